/*
 * Turns a ConsumableLog entity into a ConsumableLogVO by copying properties, through the base
 * wrapper's per-entity hook.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.vo.ConsumableLogVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 耗材操作记录表包装类,返回视图层所需的字段
 *
 */
public class ConsumableLogWrapper extends BaseEntityWrapper<ConsumableLog, ConsumableLogVO>  {

	/**
	 * Returns a new instance on each call; with no fields, instances carry no state.
	 */
	public static ConsumableLogWrapper build() {
		return new ConsumableLogWrapper();
 	}

	@Override
	public ConsumableLogVO entityVO(ConsumableLog consumableLog) {
		ConsumableLogVO consumableLogVO = BeanUtil.copy(consumableLog, ConsumableLogVO.class);

		return consumableLogVO;
	}

}
