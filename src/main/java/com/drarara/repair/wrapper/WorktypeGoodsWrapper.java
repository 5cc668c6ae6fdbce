/*
 * Turns WorktypeGoods entities into WorktypeGoodsVO objects by copying matching properties, with
 * build() supplying a new wrapper.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.WorktypeGoods;
import com.drarara.repair.vo.WorktypeGoodsVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 维修工种-商品关系表包装类,返回视图层所需的字段
 */
public class WorktypeGoodsWrapper extends BaseEntityWrapper<WorktypeGoods, WorktypeGoodsVO> {

    public static WorktypeGoodsWrapper build() {
		return new WorktypeGoodsWrapper();
	}

	@Override
	public WorktypeGoodsVO entityVO(WorktypeGoods worktypeGoods) {
		// requireNonNull throws NullPointerException when the copy yields null, so callers never
		// receive a null view object.
		WorktypeGoodsVO worktypeGoodsVO = Objects.requireNonNull(BeanUtil.copy(worktypeGoods, WorktypeGoodsVO.class));

		return worktypeGoodsVO;
	}

	
}
