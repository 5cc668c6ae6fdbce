/*
 * Records one status event in a repair order's history: the order it belongs to, the status code
 * it reached, a free-text remark and a reason for the action. Rows are tenant-scoped through
 * TenantBasicEntity, and orderId is written to JSON as a string.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 订单日志实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_order_log")
@ApiModel(value = "OrderLog对象", description = "订单日志")
public class OrderLog extends TenantBasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 订单id
	 */
	@ApiModelProperty(value = "订单id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long orderId;
	/**
	 * 日志状态(10已提交,15重新提交,20派单,30接单,0取消,99拒绝,40完成,49终止,50评价,60关闭,70确认)
	 */
	@ApiModelProperty(value = "日志状态")
	private Integer status;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注")
	private String remark;
	/**
	 * 操作原因
	 */
	@ApiModelProperty(value = "操作原因")
	private String handleReason;

}
