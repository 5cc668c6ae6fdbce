/*
 * Adds nothing to WorkerArea; it is the view type for worker–area links, with equality and hash
 * code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.WorkerArea;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修工区域视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorkerAreaVO对象", description = "维修工区域")
public class WorkerAreaVO extends WorkerArea {

	private static final long serialVersionUID = 1L;

}
