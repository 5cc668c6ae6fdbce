/*
 * Maps a row of repair_consumable: one consumable item with its category, name, specification,
 * model, unit and stock count. Each row is scoped to a tenant through TenantBasicEntity, and
 * because of callSuper = true, equals and hashCode include the inherited fields.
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
 * 耗材表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_consumable")
@ApiModel(value = "Consumable对象", description = "耗材表")
public class Consumable extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Category reference, serialized as a string so the Long keeps its precision in JSON.
	 */
	@ApiModelProperty(value = "耗材类别")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long categoryId;

	@ApiModelProperty(value = "耗材名称")
	private String name;

	@ApiModelProperty(value = "耗材规格")
	private String specification;

	@ApiModelProperty(value = "耗材型号")
	private String consumableType;

	/**
	 * 单位（字典 consumable_units 的键）
	 */
	@ApiModelProperty(value = "单位")
	private String units;

	@ApiModelProperty(value = "库存")
	private Integer total;

	@ApiModelProperty(value = "排序")
	private Integer sort;

	@ApiModelProperty(value = "备注")
	private String remark;

}
