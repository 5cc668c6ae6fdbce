/*
 * Adds nothing to ConsumableCategory; it is the view type for category responses, with equality
 * and hash code covering the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.ConsumableCategory;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 耗材类别表视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableCategoryVO对象", description = "耗材类别表")
public class ConsumableCategoryVO extends ConsumableCategory {

	private static final long serialVersionUID = 1L;

}
