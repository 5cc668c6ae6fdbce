/*
 * Maps an OrderLog entity to an OrderLogVO for the view layer by copying properties; build()
 * supplies a new wrapper.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.vo.OrderLogVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 工单日志表包装类,返回视图层所需的字段
 *
 */
public class OrderLogWrapper extends BaseEntityWrapper<OrderLog, OrderLogVO>  {

	public static OrderLogWrapper build() {
		return new OrderLogWrapper();
 	}

	@Override
	public OrderLogVO entityVO(OrderLog orderLog) {
		// Nothing beyond the copy is done, so the VO holds only the properties copied from the
		// entity.
		OrderLogVO orderLogVO = BeanUtil.copy(orderLog, OrderLogVO.class);

		return orderLogVO;
	}

}
