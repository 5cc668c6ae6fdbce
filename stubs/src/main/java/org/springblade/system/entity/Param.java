/*
 * Stand-in for the SpringBlade system service's Param: a row of blade_param, as ISysClient takes it.
 */
package org.springblade.system.entity;

import lombok.Data;

/**
 * 参数
 */
@Data
public class Param {

	/**
	 * 参数键
	 */
	private String paramKey;

	/**
	 * 参数值
	 */
	private String paramValue;

}
