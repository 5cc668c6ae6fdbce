/*
 * Extends the Worktype entity with string fields for the manager's name and for goods categories
 * and goods (single id, joined id list, name), plus nested string lists used when a category is
 * selected.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Worktype;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorktypeVO对象", description = "维修工种")
public class WorktypeVO extends Worktype {
	/**
	 * Fixed serialization version; if instances are serialized, changing it breaks reading
	 * previously stored forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 工种负责人
	 */
	private String workTypeManagerName;

	/**
	 * 商品分类
	 */
	private String goodsCategoryId;
	/**
	 * 商品分类ID集合
	 */
	private String goodsCategoryIds;
	/**
	 * 商品分类名称
	 */
	private String goodsCategoryName;

	/**
	 * 商品
	 */
	private String goodsId;
	/**
	 * 商品ID集合
	 */
	private String goodsIds;
	/**
	 * 商品名称
	 */
	private String goodsName;

	/**
	 * 选择分类时，后台需要取得的数据
	 */
	private List<List<String>> categoryListData;

}
