/*
 * Holds one order field's key, display name and its visible and required flags, with
 * Lombok-generated accessors, equality and toString.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单字段配置
 *
 */
@Data
@ApiModel(value = "OrderFieldConfigVO对象", description = "订单字段配置")
public class OrderFieldConfigVO {

	@ApiModelProperty("字段键")
	private String fieldKey;

	@ApiModelProperty("字段名称")
	private String fieldName;

	/**
	 * Boxed Boolean, so it can be null when unset, unlike a primitive flag.
	 */
	@ApiModelProperty("是否显示")
	private Boolean display;

	@ApiModelProperty("是否必填")
	private Boolean required;

}
