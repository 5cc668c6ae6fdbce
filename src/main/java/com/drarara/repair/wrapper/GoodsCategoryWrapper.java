/*
 * Turns a GoodsCategory entity into a GoodsCategoryVO by copying properties, with no extra fields
 * filled in.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.vo.GoodsCategoryVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 商品分类包装类,返回视图层所需的字段
 *
 */
public class GoodsCategoryWrapper extends BaseEntityWrapper<GoodsCategory, GoodsCategoryVO>  {

	/**
	 * Creates a new wrapper on each call; no state is kept between conversions.
	 */
	public static GoodsCategoryWrapper build() {
		return new GoodsCategoryWrapper();
 	}

	@Override
	public GoodsCategoryVO entityVO(GoodsCategory goodsCategory) {
		GoodsCategoryVO goodsCategoryVO = BeanUtil.copy(goodsCategory, GoodsCategoryVO.class);

		return goodsCategoryVO;
	}

}
