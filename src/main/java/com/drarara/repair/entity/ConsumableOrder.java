/*
 * Links a repair order to a consumable it used and records how many units were consumed; each row
 * is tenant-scoped through TenantBasicEntity. Both foreign ids are written to JSON as strings, so
 * 64-bit ids are not rounded by JavaScript clients.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 维修订单-耗材关联表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_consumable_order")
@ApiModel(value = "ConsumableOrder对象", description = "维修订单-耗材关联表")
public class ConsumableOrder extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "订单")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long orderId;

	@ApiModelProperty(value = "耗材")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long consumableId;

	/**
	 * Quantity used by this order; one row links one order to one consumable.
	 */
	@ApiModelProperty(value = "消耗数量")
	private Integer num;

}
