/*
 * Adds a managerIds string to the WorktypeManager entity; equality and hash code also cover the
 * inherited fields.
 */
package com.drarara.repair.dto;

import com.drarara.repair.entity.WorktypeManager;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工种管理人员 数据传输对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorktypeManagerDTO extends WorktypeManager {
	private static final long serialVersionUID = 1L;

	private String managerIds;
}
