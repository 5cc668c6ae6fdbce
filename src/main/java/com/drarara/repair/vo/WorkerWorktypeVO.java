/*
 * Adds nothing to WorkerWorktype; it is the view type for worker–work-type links, with equality
 * and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.WorkerWorktype;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修工工种视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorkerWorktypeVO对象", description = "维修工工种")
public class WorkerWorktypeVO extends WorkerWorktype {

	private static final long serialVersionUID = 1L;

}
