/*
 * Extends Consumable with three display strings, a category name, a units name and a label;
 * nothing in this class fills them, so whatever builds the view must set them.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Consumable;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 耗材表视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableVO对象", description = "耗材表")
public class ConsumableVO extends Consumable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "耗材类别名称")
	private String categoryName;

	@ApiModelProperty(value = "单位名称")
	private String unitsName;

	@ApiModelProperty(value = "显示名称")
	private String label;

}
