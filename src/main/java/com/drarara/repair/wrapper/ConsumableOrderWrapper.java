/*
 * Builds a ConsumableOrderVO from a ConsumableOrder entity by copying properties, with build() as
 * the entry point.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.vo.ConsumableOrderVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 耗材订单包装类,返回视图层所需的字段
 *
 */
public class ConsumableOrderWrapper extends BaseEntityWrapper<ConsumableOrder, ConsumableOrderVO>  {

	public static ConsumableOrderWrapper build() {
		return new ConsumableOrderWrapper();
 	}

	@Override
	public ConsumableOrderVO entityVO(ConsumableOrder consumableOrder) {
		// Any VO field the entity lacks is left at its default, since nothing is filled in after
		// the copy.
		ConsumableOrderVO consumableOrderVO = BeanUtil.copy(consumableOrder, ConsumableOrderVO.class);

		return consumableOrderVO;
	}

}
