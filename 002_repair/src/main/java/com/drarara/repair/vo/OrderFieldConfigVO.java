/*
 * Describes one order field by key and display name, with flags for whether it is shown and
 * whether it must be filled; either flag may be null.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "OrderFieldConfigVO对象", description = "订单字段配置")
public class OrderFieldConfigVO {

	@ApiModelProperty("字段键")
	private String fieldKey;

	@ApiModelProperty("字段名称")
	private String fieldName;

	@ApiModelProperty("是否显示")
	private Boolean display;

	@ApiModelProperty("是否必填")
	private Boolean required;

}
