/*
 * Extends the Worker entity with a password and two id strings; equality and hash code also cover
 * the inherited Worker fields.
 */
package com.drarara.repair.dto;

import com.drarara.repair.entity.Worker;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修工 数据传输对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkerDTO extends Worker {

	private static final long serialVersionUID = 1L;

	private String password;

	private String workerAreaIds;

	private String workerWorkTypeIds;


}
