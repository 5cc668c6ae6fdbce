/*
 * Carries one worker who could take an order: identity and contact fields, plus how many of their
 * orders are pending and how many are in progress. The id is written to JSON as a string, so large
 * Long values keep their precision in JavaScript clients.
 */
package com.drarara.repair.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.io.Serializable;

import lombok.Data;

/**
 * 可派单维修工 数据传输对象
 *
 */
@Data
public class WorkerForAssignDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 维修工id(即用户id)
	 */
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	/**
	 * 工号
	 */
	private String jobNo;
	/**
	 * 姓名
	 */
	private String name;
	/**
	 * 手机
	 */
	private String phone;
	/**
	 * 待处理订单数量
	 */
	private Integer pending;
	/**
	 * 处理中订单数量
	 */
	private Integer handling;

}
