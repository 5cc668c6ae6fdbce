/*
 * Holds one pick-list entry as two strings, a display label and a value; Lombok's @Data supplies
 * the getters, setters, equality and toString.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 字典项视图实体类
 *
 */
@Data
@ApiModel(value = "DictItemVO对象", description = "字典项")
public class DictItemVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 显示名称
	 */
	@ApiModelProperty(value = "显示名称")
	private String label;
	/**
	 * 值
	 */
	@ApiModelProperty(value = "值")
	private String value;

}
