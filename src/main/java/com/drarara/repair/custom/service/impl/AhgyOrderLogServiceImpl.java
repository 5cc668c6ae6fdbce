/*
 * Loads an order's log entries through the log mapper and trims each entry so it keeps only the
 * fields its status uses. Apply and re-apply entries keep the expected visit time, evaluate
 * entries keep the evaluation, and complete entries keep the repair images. Evaluate entries also
 * get their evaluation rows from the evaluation mapper, with one query for each such entry.
 */
package com.drarara.repair.custom.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.constant.OrderLogConstant;
import com.drarara.repair.custom.mapper.OrderEvaluateMapper;
import com.drarara.repair.custom.service.IAhgyOrderLogService;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.mapper.OrderLogMapper;
import com.drarara.repair.vo.OrderLogVO;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;

/**
 * 订单日志操作表 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class AhgyOrderLogServiceImpl extends ServiceImpl<OrderLogMapper, OrderLog> implements IAhgyOrderLogService {
	/**
	 * Set through the Lombok-generated constructor and used only for evaluate-status entries.
	 */
	private OrderEvaluateMapper orderEvaluateMapper;

	@Override
	public List<OrderLogVO> selectOrderLogByOrderId(Long orderId) {
		List<OrderLogVO> orderLogVOS = baseMapper.selectOrderLogByOrderId(orderId);
		orderLogVOS.forEach(orderLogVO -> {
			if (OrderLogConstant.ORDER_LOG_STATUS_APPLY.compareTo(orderLogVO.getStatus()) != 0 &&
					OrderLogConstant.ORDER_LOG_STATUS_RESAVE.compareTo(orderLogVO.getStatus()) != 0) {
				// 不是申请和再次申请，期待维修时间清空
				orderLogVO.setExpectVisitTimeName(null);
			}

			if (OrderLogConstant.ORDER_LOG_STATUS_EVALUATE.compareTo(orderLogVO.getStatus()) != 0) {
				// 不是评价状态，分数和评价清空
				orderLogVO.setEvaluate(null);
				orderLogVO.setScore(null);
			}else {
				// 是评价状态，查询评价列表
				OrderEvaluateVO orderEvaluateVO = new OrderEvaluateVO();
				orderEvaluateVO.setOrderId(orderLogVO.getOrderId());
				// The query filters by order id, not log id, so several evaluate entries of one
				// order each receive the same list.
				List<OrderEvaluateVO> orderEvaluateVOS = orderEvaluateMapper.selectOrderEvaluateList(orderEvaluateVO);
				orderLogVO.setOrderEvaluateVOList(orderEvaluateVOS);
			}

			if (OrderLogConstant.ORDER_LOG_STATUS_COMPLETE.compareTo(orderLogVO.getStatus()) != 0) {
				// 不是完成状态，维修照片清空
				orderLogVO.setRepairImgs(null);
			}
		});
		return orderLogVOS;
	}
}
