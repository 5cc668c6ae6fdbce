/*
 * Converts a ConsumableCategory entity into a ConsumableCategoryVO for the view layer by copying
 * properties.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.vo.ConsumableCategoryVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 工单耗材分类包装类,返回视图层所需的字段
 *
 */
public class ConsumableCategoryWrapper extends BaseEntityWrapper<ConsumableCategory, ConsumableCategoryVO>  {

	public static ConsumableCategoryWrapper build() {
		return new ConsumableCategoryWrapper();
	}

	@Override
	public ConsumableCategoryVO entityVO(ConsumableCategory consumableCategory) {
		// The VO gets only what BeanUtil copies from the entity; nothing is added or derived, so
		// any new view field needs code here.
		ConsumableCategoryVO consumableCategoryVO = BeanUtil.copy(consumableCategory, ConsumableCategoryVO.class);

		return consumableCategoryVO;
	}

}
