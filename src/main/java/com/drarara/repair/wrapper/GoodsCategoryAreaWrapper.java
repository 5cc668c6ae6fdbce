/*
 * Converts a GoodsCategoryArea relation record into a GoodsCategoryAreaVO by copying its
 * properties; build() creates the wrapper and entityVO performs each conversion.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.GoodsCategoryArea;
import com.drarara.repair.vo.GoodsCategoryAreaVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 商品分类与校区关系包装类,返回视图层所需的字段
 *
 */
public class GoodsCategoryAreaWrapper extends BaseEntityWrapper<GoodsCategoryArea, GoodsCategoryAreaVO>  {

	public static GoodsCategoryAreaWrapper build() {
		return new GoodsCategoryAreaWrapper();
 	}

	@Override
	public GoodsCategoryAreaVO entityVO(GoodsCategoryArea goodsCategoryArea) {
		// Only copied properties reach the VO; related category or area details are not looked up
		// here.
		GoodsCategoryAreaVO goodsCategoryAreaVO = BeanUtil.copy(goodsCategoryArea, GoodsCategoryAreaVO.class);

		return goodsCategoryAreaVO;
	}

}
