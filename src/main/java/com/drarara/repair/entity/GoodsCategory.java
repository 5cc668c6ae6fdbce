/*
 * Maps a row of repair_goods_category, a tenant-scoped category of repairable items known by its
 * name. GoodsServiceImpl creates new ones during import when a spreadsheet names a category it
 * does not know.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 维修物品类别 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_goods_category")
@ApiModel(value = "GoodsCategory对象", description = "维修物品类别")
public class GoodsCategory extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "类别名称")
	private String categoryName;

}
