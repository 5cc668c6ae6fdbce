/*
 * Maps a row of repair_goods: a named repairable item belonging to one goods category, scoped to a
 * tenant. GoodsServiceImpl builds these from imported spreadsheet rows, turning the category name
 * into categoryId.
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
 * 维修物品 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_goods")
@ApiModel(value = "Goods对象", description = "维修物品")
public class Goods extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "物品类别")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long categoryId;

	@ApiModelProperty(value = "物品名称")
	private String goodsName;

}
