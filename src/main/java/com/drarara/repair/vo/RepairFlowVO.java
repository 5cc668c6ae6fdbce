/*
 * Adds nothing to RepairFlow; it is the view type for flow records, with equality and hash code
 * covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.RepairFlow;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报修流程视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "RepairFlowVO对象", description = "报修流程")
public class RepairFlowVO extends RepairFlow {

	private static final long serialVersionUID = 1L;

}
