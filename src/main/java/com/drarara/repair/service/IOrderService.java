/*
 * Declares the repair order service. It covers creating and resubmitting orders with a log entry,
 * and the state changes an order goes through: grab, assign, batch assign, accept, refuse,
 * complete, evaluate, cancel, close, terminate and confirm. It also covers automatic assignment,
 * evaluation and timeout handling, paged views for different roles, order numbering and
 * statistics. Each state change takes an OrderChgStatusDTO, while creation and plain updates take
 * the Order entity itself.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.dto.OrderChgStatusDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.vo.OrderConfirmConfigVO;
import com.drarara.repair.vo.OrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 维修单 服务类
 */
public interface IOrderService extends BasicService<Order> {

	IPage<OrderVO> selectOrderPage(IPage<OrderVO> page, OrderVO order);

	/**
	 * 上传订单，并添加日志
	 * @param order
	 * @return
	 */
	boolean saveOrderAndLog(Order order);

	/**
	 * 重提工单，并添加日志
	 * @param orderChgStatusDTO
	 * @return
	 */
	boolean reSave(OrderChgStatusDTO orderChgStatusDTO);

	/**
     * 订单抢单校验
     */
    int grabValidate(OrderVO order);
    /**
     * 查询抢单数(未分派,已分派,已接单)
     */
    int getGrabOrderCnt(OrderVO order);

	/**
	 * 查询待完成工单数
	 */
	int getPendOrderCnt(OrderVO order);
    /**
     * 撤单
     */
    boolean cancel(OrderChgStatusDTO order);

    /**
     * 校验该订单确认配置是否开启同意则结单
     * @return
     */
    boolean orderConfirm(OrderChgStatusDTO orderChgStatusDTO);

 	/**
     * 抢单
     */
    boolean grab(OrderChgStatusDTO order);

	/**
	 * 派工
	 */
	boolean assign(OrderChgStatusDTO order);

	/**
	 * 批量派工
	 */
	boolean batchAssign(OrderChgStatusDTO order);

	/**
     * 拒单
     */
    boolean refuse(OrderChgStatusDTO order);

	/**
	 * 关闭
	 */
	boolean close(OrderChgStatusDTO order);

	/**
	 * 终止
	 */
	boolean termination(OrderChgStatusDTO order);

	/**
     * 接单
     */
    boolean accept(OrderChgStatusDTO order);

    /**
     * 修复
     */
    boolean complete(OrderChgStatusDTO order);

    /**
     * 评价
     */
    boolean evalute(OrderChgStatusDTO order);



	OrderVO getDetailById(Long id);

	/**
	 * 订单自动分派
	 */
    boolean autoAssignSingle(Order order);

	/**
	 * 查询待分派订单
	 */
	List<Order> getNeedAssignList();

	/**
	 * Like getNeedAssignList this takes no filter; autoAssignList and autoEvalute also take no
	 * arguments and report success only as a boolean.
	 */
	List<Order> getAutoNeedAssignList();

	boolean autoAssignList();

	boolean autoEvalute();

	/**
	 * 超时处理
	 */
	boolean autoMessage();



    List<OrderVO> selectOrderList(OrderVO order);

    /**
     * The manager, worker, grab, reporter and admin manager views all share the page-plus-OrderVO
     * signature and return the same page type, so callers pick the view by method, not by a
     * parameter.
     */
    IPage<OrderVO> selectManagerPage(IPage<OrderVO> page, OrderVO order);

    boolean updateOrder(Order order);

    /**
     * 查询时间范围内的订单总数
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    Integer getOrderCountByTimeRange(String startTime,String endTime);

    /**
     * 查询报修地点种类数量
     * @return
     */
    Integer getReportAreaCount();

	IPage<OrderVO> selectWorkerPage(IPage<OrderVO> page, OrderVO order);

    IPage<OrderVO> selectGrabOrderPage(IPage<OrderVO> page, OrderVO order);

	IPage<OrderVO> selectReporterPage(IPage<OrderVO> page, OrderVO order);

    /**
     * The duration, in hours, is passed as a String.
     */
    List<Map> getOvertimeOrderList(Integer status,String duration);

    boolean repeatValidate(Order order);

    boolean checkoutTimeRoom(Order order);


    /**
     * The current time is the first argument and the creation time the second; the duration comes
     * back as a String rather than a number.
     */
    String generatorDuration(Date nowDate,Date createTime);

    /**
     * The order number is built from the Date passed in; setOrderNoBatch takes no arguments and
     * reports only success.
     */
    String generateOrderNo(Date date);

    boolean setOrderNoBatch();

    /**
     * Paired with getConfirmConfig: one stores an OrderConfirmConfigVO and the other returns one,
     * and no parameter here selects which configuration is meant.
     */
    boolean submitConfirmConfig(OrderConfirmConfigVO orderConfirmConfigVO);

    OrderConfirmConfigVO getConfirmConfig();

    IPage<OrderVO> queryAdminManagerPage(IPage<OrderVO> page, OrderVO order);

    boolean batchConfirm(OrderChgStatusDTO orderChgStatus);

    List<Map> getRepairQuery(String query);

	/**
	 * Each statistics method returns rows as string-to-string maps; only this one takes a
	 * StatisticsParamVO, and the efficiency and evaluation variants take no parameters.
	 */
	List<Map<String, String>> getOrderStatistics(StatisticsParamVO statisticsParamVO);

	List<Map<String, String>> getOrderEfficiencyStatistics();

	List<Map<String, String>> getOrderEvaluateStatistics();

	List<Map<String, String>> getMultipleEvaluateStatistics();
}
