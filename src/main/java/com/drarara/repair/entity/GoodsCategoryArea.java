/*
 * Maps one row of repair_goods_category_area, pairing one goods category with one area, so a
 * category covering several areas needs several rows. Both ids are written to JSON as strings to
 * avoid precision loss on 64-bit values.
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
 * 物品类别-区域对应关系 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_goods_category_area")
@ApiModel(value = "GoodsCategoryArea对象", description = "物品类别-区域对应关系")
public class GoodsCategoryArea extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "物品类别")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long goodsCategoryId;

	@ApiModelProperty(value = "区域")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long areaId;

}
