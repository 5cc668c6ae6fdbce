/*
 * Declares an order-log service over OrderLog that adds a lookup of log view objects by order id.
 */
package com.drarara.repair.custom.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.vo.OrderLogVO;

import java.util.List;

/**
 * 订单日志操作表 服务类
 *
 */
public interface IAhgyOrderLogService extends IService<OrderLog> {

	List<OrderLogVO> selectOrderLogByOrderId(Long id);
}
