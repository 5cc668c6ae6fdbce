/*
 * Converts an OrderFormConfig entity into an OrderFormConfigVO by property copying, failing fast
 * if the copy yields null.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.OrderFormConfig;
import com.drarara.repair.vo.OrderFormConfigVO;

import java.util.Objects;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 工单表单配置包装类,返回视图层所需的字段
 *
 */
public class OrderFormConfigWrapper extends BaseEntityWrapper<OrderFormConfig, OrderFormConfigVO>  {

	public static OrderFormConfigWrapper build() {
		return new OrderFormConfigWrapper();
 	}

	@Override
	public OrderFormConfigVO entityVO(OrderFormConfig orderFormConfig) {
		// requireNonNull throws NullPointerException here when BeanUtil.copy returns null, instead
		// of handing a null VO back to the caller.
		OrderFormConfigVO orderFormConfigVO = Objects.requireNonNull(BeanUtil.copy(orderFormConfig, OrderFormConfigVO.class));

		return orderFormConfigVO;
	}

}
