/*
 * Maps one row of REPAIR_ORDER_EVALUATE, which links an order to one evaluation item and the grade
 * given for it. An order graded on several items therefore needs several rows. Tenant and common
 * base columns come from TenantBasicEntity.
 */
package com.drarara.repair.custom.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * OrderEvaluate实体类
 *
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("REPAIR_ORDER_EVALUATE")
@ApiModel(value = "OrderEvaluate对象", description = "OrderEvaluate对象")
public class OrderEvaluate extends TenantBasicEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "订单ID")
	@TableField("ORDER_ID")
	private Long orderId;

	@ApiModelProperty(value = "评价项ID")
	@TableField("EVALUATE_ITEM_ID")
	private Long evaluateItemId;

	/**
	 * Stored as a whole number, and nothing in this class checks it against the item's
	 * evaluateGradeRange.
	 */
	@ApiModelProperty(value = "评价等级")
	@TableField("EVALUATE_GRADE")
	private Long evaluateGrade;

}
