/*
 * Declares repair-order data access: BaseMapper CRUD plus mapped queries for role-specific paged
 * lists, order detail, counts and overtime lookups, with filters passed as an OrderVO or a raw Map
 * named "query".
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Order;
import com.drarara.repair.vo.OrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 工单 Mapper 接口
 *
 */
public interface OrderMapper extends BaseMapper<Order> {

    /**
	 * 自定义分页
	 *
	 * @param page
	 * @param order
	 * @return
	 */
	List<OrderVO> selectOrderPage(IPage page, @Param("query")OrderVO order);

	List<OrderVO> selectOrderList(@Param("query") OrderVO order);

	OrderVO getDetailById(@Param("id") Long orderId);

	/**
	 * 根据时间范围得出该时间范围内的工单总量
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	Integer getOrderCountByTimeRange(@Param("startTime") Date startTime,
									 @Param("endTime") Date endTime,
									 @Param("tenantId") String tenantId);

	Integer getReportAreaCount(@Param("tenantId") String tenantId);

	Integer getGrabOrderCnt(@Param("query") OrderVO oAddress);

	/**
	 * Each role-specific page method takes the same IPage and OrderVO filter, so they differ only
	 * in the mapped SQL behind each method name.
	 */
	List<OrderVO> selectManagerPage(IPage page, @Param("query") OrderVO order);

	List<OrderVO> selectWorkerPage(IPage page, @Param("query") OrderVO order);

	List<OrderVO> selectGrabOrderPage(IPage page, @Param("query") OrderVO order);

	/**
	 * Yields an Integer from the mapped statement rather than a boolean, so the caller decides how
	 * to interpret the count.
	 */
	Integer grabValidate(@Param("query") OrderVO order);

	List<OrderVO> selectReporterPage(IPage page, @Param("query") OrderVO order);

	/**
	 * Map results are raw column-to-value rows, so their keys follow the SQL column names or
	 * aliases rather than any typed field.
	 */
	List<Map> getOvertimeOrderList(@Param("query") Map map);

	List<Map> getManagerByOrderId(@Param("query") Map map);

	Integer getOvertimeOrderCnt(@Param("query") Map map);
}
