/*
 * Extends Goods with one display-only category name, which GoodsWrapper's property copy fills only
 * if Goods carries a property of the same name.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Goods;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修物品视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "GoodsVO对象", description = "维修物品")
public class GoodsVO extends Goods {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "物品类别名称")
	private String categoryName;

}
