/*
 * Maps a Consumable entity onto a ConsumableVO for the view layer by property copying.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.Consumable;
import com.drarara.repair.vo.ConsumableVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 耗材包装类,返回视图层所需的字段
 *
 */
public class ConsumableWrapper extends BaseEntityWrapper<Consumable, ConsumableVO>  {

	public static ConsumableWrapper build() {
		return new ConsumableWrapper();
 	}

	/**
	 * Overrides the base wrapper's per-entity conversion, the place to add any derived consumable
	 * view fields.
	 */
	@Override
	public ConsumableVO entityVO(Consumable consumable) {
		ConsumableVO consumableVO = BeanUtil.copy(consumable, ConsumableVO.class);

		return consumableVO;
	}

}
