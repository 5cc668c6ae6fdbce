/*
 * Adds nothing to WorktypeGoodsCategory; it is the view type for work-type–goods-category links,
 * with equality and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.WorktypeGoodsCategory;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工种物品类别视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorktypeGoodsCategoryVO对象", description = "工种物品类别")
public class WorktypeGoodsCategoryVO extends WorktypeGoodsCategory {

	private static final long serialVersionUID = 1L;

}
