/*
 * A MyBatis-Plus IService for OrderLog. It adds a paged OrderLogVO query and a list of OrderLogVO
 * entries for one order id.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.vo.OrderLogVO;

import java.util.List;

/**
 * 服务类
 *
 */
public interface IOrderLogService extends IService<OrderLog> {

	IPage<OrderLogVO> selectOrderLogPage(IPage<OrderLogVO> page, OrderLogVO orderLog);

    List<OrderLogVO> selectOrderLogByOrderId(Long orderId);
}
