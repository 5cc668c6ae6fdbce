/*
 * Holds whether order confirmation is enabled and which party confirms, as a plain Lombok bean
 * with no parent class.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "OrderConfirmConfigVO对象", description = "确认订单配置")
public class OrderConfirmConfigVO {

	@ApiModelProperty("是否启用")
	private Boolean enabled;

	@ApiModelProperty("确认方")
	private String confirmParty;

}
