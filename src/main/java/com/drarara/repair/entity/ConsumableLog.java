/*
 * Maps one row of the repair_consumable_log table through MyBatis-Plus and inherits the fields of
 * TenantBasicEntity. Both id fields are written to JSON as strings by ToStringSerializer. Large
 * Long ids therefore keep their exact digits in JavaScript clients, whose numbers lose precision
 * above 2^53.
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
 * 耗材物品表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_consumable_log")
@ApiModel(value = "ConsumableLog对象", description = "耗材物品表")
public class ConsumableLog extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	//耗材物品类别
	@ApiModelProperty(value = "耗材物品类别")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long consumableCategoryId;

	//耗材物品
	@ApiModelProperty(value = "耗材物品")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long consumableId;

	//耗材入库数量
	@ApiModelProperty(value = "耗材入库数量")
	private Integer num;

	@ApiModelProperty(value = "备注")
	private String remark;


}
