/*
 * Adds nothing to GoodsCategoryArea; it is the view type for category–area links, with equality
 * and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.GoodsCategoryArea;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物品类别-区域对应关系视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "GoodsCategoryAreaVO对象", description = "物品类别-区域对应关系")
public class GoodsCategoryAreaVO extends GoodsCategoryArea {

	private static final long serialVersionUID = 1L;

}
