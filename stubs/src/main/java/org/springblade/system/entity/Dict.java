/*
 * Stand-in for the SpringBlade system service's Dict: a row of blade_dict, as IDictClient returns it.
 */
package org.springblade.system.entity;

import lombok.Data;

/**
 * 字典
 */
@Data
public class Dict {

	/**
	 * 字典值（键）
	 */
	private String dictKey;

	/**
	 * 字典名称（显示值）
	 */
	private String dictValue;

}
