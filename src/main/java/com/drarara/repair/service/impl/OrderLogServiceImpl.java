/*
 * Reads order logs, either paged or for one order. For the per-order list it clears fields that
 * belong to other statuses, so each entry carries only the data its own status produced.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.constant.OrderLogConstant;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.mapper.OrderLogMapper;
import com.drarara.repair.service.IOrderLogService;
import com.drarara.repair.vo.OrderLogVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 服务实现类
 *
 */
@Service
public class OrderLogServiceImpl extends ServiceImpl<OrderLogMapper, OrderLog> implements IOrderLogService {

	@Override
	public IPage<OrderLogVO> selectOrderLogPage(IPage<OrderLogVO> page, OrderLogVO orderLog) {
		return page.setRecords(baseMapper.selectOrderLogPage(page, orderLog));
	}

	@Override
	public List<OrderLogVO> selectOrderLogByOrderId(Long orderId) {
		// The expected visit time is kept only for APPLY and RESAVE entries. Evaluation text and
		// score are kept only for EVALUATE entries, and repair images only for COMPLETE entries.
		// Every other entry has these fields set to null.
		List<OrderLogVO> orderLogVOS = baseMapper.selectOrderLogByOrderId(orderId);
		orderLogVOS.forEach(orderLogVO->{
			if (OrderLogConstant.ORDER_LOG_STATUS_APPLY.compareTo(orderLogVO.getStatus()) != 0
				&& OrderLogConstant.ORDER_LOG_STATUS_RESAVE.compareTo(orderLogVO.getStatus()) != 0){
				orderLogVO.setExpectVisitTimeName(null);
			}
			if (OrderLogConstant.ORDER_LOG_STATUS_EVALUATE.compareTo(orderLogVO.getStatus()) != 0){
				orderLogVO.setEvaluate(null);
				orderLogVO.setScore(null);
			}
			if (OrderLogConstant.ORDER_LOG_STATUS_COMPLETE.compareTo(orderLogVO.getStatus()) != 0){
				orderLogVO.setRepairImgs(null);
			}
		});
		return orderLogVOS;
	}

}
