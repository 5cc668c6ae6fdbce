/*
 * Maps one row of REPAIR_ORDER_EVALUATE_ITEM, an evaluation criterion that OrderEvaluate rows
 * reference through evaluateItemId. Tenant and base columns are inherited from TenantBasicEntity.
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
 * OrderEvaluateItem实体类
 *
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("REPAIR_ORDER_EVALUATE_ITEM")
@ApiModel(value = "OrderEvaluateItem对象", description = "OrderEvaluateItem对象")
public class OrderEvaluateItem extends TenantBasicEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "评价项名称")
	@TableField("EVALUATE_ITEM_NAME")
	private String evaluateItemName;

	/**
	 * Held as a Long, and the class places no bound on it or on the grades recorded against this
	 * item.
	 */
	@ApiModelProperty(value = "评价等级范围")
	@TableField("EVALUATE_GRADE_RANGE")
	private Long evaluateGradeRange;


}
