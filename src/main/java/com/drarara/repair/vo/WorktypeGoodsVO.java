/*
 * Adds a quick-search keyword to the WorktypeGoods entity; equality also compares the inherited
 * entity fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.WorktypeGoods;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工种物品视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorktypeGoodsVO对象", description = "WorktypeGoodsVO对象")
public class WorktypeGoodsVO extends WorktypeGoods {
	/**
	 * Fixed serialization version id, kept stable for compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 快捷查询关键字
	 */
	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;


}
