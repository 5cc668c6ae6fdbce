/*
 * Declares order-log access on BaseMapper, with a paged query and a lookup of log rows by order.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.vo.OrderLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 工单记录表 Mapper 接口
 *
 */
public interface OrderLogMapper extends BaseMapper<OrderLog> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param orderLog
	 * @return
	 */
	List<OrderLogVO> selectOrderLogPage(IPage page, OrderLogVO orderLog);

	List<OrderLogVO> selectOrderLogByOrderId(@Param("orderId") Long orderId);
}
