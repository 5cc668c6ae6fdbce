/*
 * Turns Goods entities into GoodsVO views for responses. build() hands out a new wrapper each
 * time, and entityVO makes the VO by copying properties of the same name from the entity.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.Goods;
import com.drarara.repair.vo.GoodsVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 维修物品包装类,返回视图层所需的字段
 *
 */
public class GoodsWrapper extends BaseEntityWrapper<Goods, GoodsVO> {

	public static GoodsWrapper build() {
		return new GoodsWrapper();
	}

	@Override
	public GoodsVO entityVO(Goods goods) {
		return BeanUtil.copy(goods, GoodsVO.class);
	}

}
