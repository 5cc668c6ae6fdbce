/*
 * Converts an order-evaluate entity into its view object by copying matching properties. The
 * generic entity-wrapper base gets its per-record conversion through the entityVO override.
 */
package com.drarara.repair.custom.wrapper;

import com.drarara.repair.custom.entity.OrderEvaluate;
import com.drarara.repair.custom.vo.OrderEvaluateVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 自定义定单评分包装类,返回视图层所需的字段
 */
public class OrderEvaluateWrapper extends BaseEntityWrapper<OrderEvaluate, OrderEvaluateVO>  {

	/**
	 * Builds a new stateless wrapper on every call.
	 */
	public static OrderEvaluateWrapper build() {
		return new OrderEvaluateWrapper();
 	}

	@Override
	public OrderEvaluateVO entityVO(OrderEvaluate orderEvaluate) {
		// A null copy result makes requireNonNull throw NullPointerException rather than return
		// null.
		OrderEvaluateVO orderEvaluateVO = Objects.requireNonNull(BeanUtil.copy(orderEvaluate, OrderEvaluateVO.class));

		return orderEvaluateVO;
	}


}
