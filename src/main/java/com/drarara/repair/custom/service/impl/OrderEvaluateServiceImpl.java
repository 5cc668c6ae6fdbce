/*
 * Reads and submits an order's evaluation. Reading returns the order detail with its evaluation
 * rows attached. Submitting writes an evaluate-status log entry and moves the order to the
 * matching status with its remark and default flag. When new rows are given, it also replaces the
 * order's evaluation rows, all in one transaction. Order data goes through the order service and
 * log entries through the log service, while evaluation rows use this service's own mapper.
 */
package com.drarara.repair.custom.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.constant.OrderLogConstant;
import com.drarara.repair.custom.entity.OrderEvaluate;
import com.drarara.repair.custom.mapper.OrderEvaluateMapper;
import com.drarara.repair.custom.service.IOrderEvaluateService;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.service.IOrderLogService;
import com.drarara.repair.service.IOrderService;
import com.drarara.repair.vo.OrderVO;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 评价表 服务实现类
 *
 */
@Service
@Slf4j
public class OrderEvaluateServiceImpl extends BasicServiceImpl<OrderEvaluateMapper, OrderEvaluate> implements IOrderEvaluateService {
	@Lazy
	@Autowired
	private IOrderService orderService;

	@Autowired
	private IOrderLogService orderLogService;

	@Override
	public OrderVO selectOrderEvaluateList(OrderEvaluateVO orderEvaluate) {
		// The query object's order id picks the order, and the same object then filters the
		// evaluation rows.
		OrderVO orderVO = orderService.getDetailById(orderEvaluate.getOrderId());
		List<OrderEvaluateVO> orderEvaluateVOS = baseMapper.selectOrderEvaluateList(orderEvaluate);
		orderVO.setOrderEvaluateList(orderEvaluateVOS);
		return orderVO;
	}

	@Override
	@Transactional
	public boolean submit(OrderVO orderVO) {
		// The current security-context user is recorded as the log's creator and the order's
		// updater.
		Long userId = SecureUtil.getUser().getUserId();
		Order order = orderService.getById(orderVO.getId());
		// An unknown order id writes nothing and returns false.
		if (Func.isNotEmpty(order)) {
			//添加评价日志
			OrderLog orderLog = new OrderLog();
			orderLog.setStatus(OrderLogConstant.ORDER_LOG_STATUS_EVALUATE);
			orderLog.setOrderId(order.getId());
			orderLog.setCreateTime(DateUtil.now());
			orderLog.setCreateUser(userId);
			orderLogService.save(orderLog);

			order.setStatus(OrderLogConstant.convert2OrderStatus(OrderLogConstant.ORDER_LOG_STATUS_EVALUATE));
			order.setEvaluateRemark(orderVO.getEvaluateRemark());
			order.setUpdateTime(DateUtil.now());
			order.setUpdateUser(userId);
			// A missing default flag is stored as 0, not left at the order's old value.
			if (Func.isNotEmpty(orderVO.getIsEvaluateDefault())) {
				order.setIsEvaluateDefault(orderVO.getIsEvaluateDefault());
			} else {
				//不是默认评价
				order.setIsEvaluateDefault(0);
			}
			orderService.updateById(order);

			// Rows are replaced only when a list is given. All existing rows of the order are
			// deleted, then one row is saved for each item with its item id and grade. An empty or
			// absent list keeps the old rows.
			if (Func.isNotEmpty(orderVO.getOrderEvaluateList())) {
				this.remove(Wrappers.<OrderEvaluate>lambdaQuery().eq(OrderEvaluate::getOrderId, orderVO.getId()));
				List<OrderEvaluateVO> orderEvaluateList = orderVO.getOrderEvaluateList();
				orderEvaluateList.forEach(vo -> {
					OrderEvaluate orderEvaluate = new OrderEvaluate();
					orderEvaluate.setOrderId(order.getId());
					orderEvaluate.setEvaluateItemId(vo.getEvaluateItemId());
					orderEvaluate.setEvaluateGrade(vo.getEvaluateGrade());
					this.save(orderEvaluate);
				});
			}
			return true;
		}
		return false;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		return removeById(id);
	}
}
