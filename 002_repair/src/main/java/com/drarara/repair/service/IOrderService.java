package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.dto.OrderChgStatusDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.vo.OrderConfirmConfigVO;
import com.drarara.repair.vo.OrderVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;

/**
 * 服务类
 *
 */
public interface IOrderService extends BasicService<Order> {

	/**
	 * Paged query; selectOrderList takes the same filter unpaged.
	 */
	IPage<OrderVO> selectOrderPage(IPage<OrderVO> page, OrderVO order);

    /**
     * 保存订单及其详情
     *
     * @param order
     * @return
     */
    boolean saveOrderAndLog(Order order);

    /**
     * 拒绝接单后，重新发布
     *
     * @param orderChgStatusDTO
     * @return
     */
    boolean reSave(OrderChgStatusDTO orderChgStatusDTO);

    /**
     * 抢单验证
     *
     * @param orderVO
     * @return
     */
    int grabValidate(OrderVO orderVO);

    /**
     * 查询当前报修区域 当前报修类型下 状态为待抢单 且尚未过期的工单数
     *
     * @param orderVO
     * @return
     */
    int getGrabOrderCnt(OrderVO orderVO);

    /**
     * 工单撤销
     *
     * @param orderChgStatusDTO
     * @return
     */
    boolean cancel(OrderChgStatusDTO orderChgStatusDTO);

    /**
     * Status changes below all take OrderChgStatusDTO and report success only as a boolean.
     */
    boolean grab(OrderChgStatusDTO orderChgStatusDTO);

    boolean assign(OrderChgStatusDTO orderChgStatusDTO);

    /**
     * Like assign, but for several orders carried in one DTO.
     */
    boolean batchAssign(OrderChgStatusDTO orderChgStatusDTO);

    boolean refuse(OrderChgStatusDTO orderChgStatusDTO);

    boolean close(OrderChgStatusDTO orderChgStatusDTO);

    boolean accept(OrderChgStatusDTO orderChgStatusDTO);

    boolean complete(OrderChgStatusDTO orderChgStatusDTO);

    boolean evalute(OrderChgStatusDTO orderChgStatusDTO);

    /**
     * 获取工单详情
     *
     * @param id
     * @return
     */
    OrderVO getDetailById(Long id);

    /**
     * Works on a single Order entity rather than a status DTO.
     */
    boolean autoAssignSingle(Order order);

    /**
     * Both lists are built from current data with no arguments.
     */
    List<Order> getNeedAssignList();

    List<Order> getAutoNeedAssignList();

    /**
     * These jobs take no arguments and report only success, so they can be run on a schedule
     * without input.
     */
    boolean autoAssignList();

    boolean autoEvalute();

    boolean autoMessage();

    List<OrderVO> selectOrderList(OrderVO orderVO);

    IPage<OrderVO> selectManagerPage(IPage<OrderVO> page, OrderVO orderVO);

    /**
     * Updates from the Order entity, not from a status DTO.
     */
    boolean updateOrder(Order order);

    /**
     * 根据报修起止时间获取报修数量
     * @param startTime
     * @param endTime
     * @return
     */
    Integer getOrderCountByTimeRange(String startTime, String endTime);

    /**
     * 查询进行报修的宿舍楼数量
     * @return
     */
    Integer getReportAreaCount();

    /**
     * 我的工单
     * @param page
     * @param orderVO
     * @return
     */
    IPage<OrderVO> selectWorkerPage(IPage<OrderVO> page, OrderVO orderVO);

    /**
     * 抢单大厅
     * @param page
     * @param orderVO
     * @return
     */
    IPage<OrderVO> selectGrabOrderPage(IPage<OrderVO> page, OrderVO orderVO);

    /**
     * 报修人工单列表
     * @param page
     * @param orderVO
     * @return
     */
    IPage<OrderVO> selectReporterPage(IPage<OrderVO> page, OrderVO orderVO);

    /**
     * 获取超时工单列表
     * @param type 超时类型 1指派超时 2抢单超时 3接受超时 4处理超时
     * @return
     */
    List<Map> getOvertimeOrderList(Integer status, String duration);

    /**
     * Validates a whole order; the result is only true or false, with no reason returned.
     */
    boolean repeatValidate(Order order);

    /**
     * 计算时间差，并转为string
     * @param endDate 开始日期
     * @param nowDate 结束日期
     * @return
     */
    String generatorDuration(Date nowDate ,Date createTime);

    /**
     * 生成工单编号
     * @return
     */
    String generateOrderNo(Date date);

    /**
     * Fills order numbers in bulk, with no arguments; see generateOrderNo for the number for one
     * date.
     */
    boolean setOrderNoBatch();

    /**
     * Confirms one order; batchConfirm does the same for several orders in one DTO.
     */
    boolean orderConfirm(OrderChgStatusDTO orderChgStatusDTO);

    /**
     * 确认规则配置
     * @param orderConfirmConfigVO
     * @return
     */
    boolean submitConfirmConfig(OrderConfirmConfigVO orderConfirmConfigVO);

    /**
     * 获取确认规则配置
     * @return
     */
    OrderConfirmConfigVO getConfirmConfig();

    /**
     * 管理员查询工单
     * @param page
     * @param orderVO
     * @return
     */
    IPage<OrderVO> queryAdminManagerPage(IPage<OrderVO> page, OrderVO orderVO);

    /**
     * Several orders in one DTO, as batchAssign is for assignment.
     */
    boolean batchConfirm(OrderChgStatusDTO dto);
}
