package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 确认订单配置视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "OrderConfirmConfigVO对象", description = "确认订单配置")
public class OrderConfirmConfigVO {
	// 是否启用
	@ApiModelProperty(value = "是否启用")
	private Boolean enabled;
	// 确认方
	@ApiModelProperty(value = "确认方")
	private String confirmParty;
	// 申请限制
	@ApiModelProperty(value = "申请限制")
	private String applyConfine;
	// 订单评价配置
	@ApiModelProperty(value = "订单评价配置")
	private String evaluateConfine;
}
