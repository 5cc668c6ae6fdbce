/*
 * Adds nothing to GoodsCategory; it is the view type for goods-category responses, with equality
 * and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.GoodsCategory;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维修物品类别视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "GoodsCategoryVO对象", description = "维修物品类别")
public class GoodsCategoryVO extends GoodsCategory {

	private static final long serialVersionUID = 1L;

}
