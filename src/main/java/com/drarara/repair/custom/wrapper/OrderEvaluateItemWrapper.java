/*
 * Converts an order-evaluate-item entity into its view object by copying matching properties. The
 * generic entity-wrapper base gets its per-record conversion through the entityVO override.
 */
package com.drarara.repair.custom.wrapper;

import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.vo.OrderEvaluateItemVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 自定义定单评分项包装类,返回视图层所需的字段
 */
public class OrderEvaluateItemWrapper extends BaseEntityWrapper<OrderEvaluateItem, OrderEvaluateItemVO>  {

	/**
	 * Returns a fresh wrapper on each call; the wrapper keeps no state, so any instance works the
	 * same.
	 */
	public static OrderEvaluateItemWrapper build() {
		return new OrderEvaluateItemWrapper();
 	}

	@Override
	public OrderEvaluateItemVO entityVO(OrderEvaluateItem orderEvaluateItem) {
		// If the copy comes back null, requireNonNull throws NullPointerException instead of
		// handing null on.
		OrderEvaluateItemVO orderEvaluateItemVO = Objects.requireNonNull(BeanUtil.copy(orderEvaluateItem, OrderEvaluateItemVO.class));

		return orderEvaluateItemVO;
	}


}
