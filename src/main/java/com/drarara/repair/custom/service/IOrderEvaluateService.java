package com.drarara.repair.custom.service;

import com.drarara.repair.custom.entity.OrderEvaluate;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.vo.OrderVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 评价表 服务类
 *
 */
public interface IOrderEvaluateService extends BasicService<OrderEvaluate> {

	/**
	 * 获取订单评价列表
	 * @param orderEvaluate
	 * @return
	 */
	OrderVO selectOrderEvaluateList(OrderEvaluateVO orderEvaluate);

	/**
	 * 添加评价
	 *
	 * @param orderVO
	 * @return
	 */
	boolean submit(OrderVO orderVO);
	/**
	 *删除评价表
	 * @param id
	 * @return
	 */
	boolean deleteById(Long id);
}
