/*
 * Adds nothing to WorktypeManager; it is the view type for work-type manager rows, with equality
 * and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.WorktypeManager;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工种管理员视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorktypeManagerVO对象", description = "工种管理员")
public class WorktypeManagerVO extends WorktypeManager {

	private static final long serialVersionUID = 1L;

}
