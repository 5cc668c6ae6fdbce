/*
 * Runs the lifecycle of repair work orders. It creates orders with a per-day serial number, moves
 * them through status actions that each write an OrderLog row, and runs scheduled jobs for
 * auto-assignment, default evaluation and overdue reminders. Most single-order actions go through
 * changeStatus, which loads the order, picks the acting user, saves the log, applies changes for
 * that action (worker, images, consumables, messages) and then updates the row. The list and page
 * queries share a preparation step that turns text filters into LIKE patterns and expands an area
 * id into its child area ids through areasClient; wrapResultOrderVO then adds the area name, age
 * and location ids to each row. Switches such as auto-assign, confirmation and evaluation mode are
 * read from system params through SysCache; the order-number counter lives in Redis under one key
 * per day.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.drarara.basedata.cache.BaseCache;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.entity.Floors;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.constant.OrderConstant;
import com.drarara.repair.constant.OrderLogConstant;
import com.drarara.repair.constant.RepairCacheConstant;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.service.IOrderEvaluateItemService;
import com.drarara.repair.custom.service.IOrderEvaluateService;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.dto.OrderChgStatusDTO;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.mapper.OrderMapper;
import com.drarara.repair.service.IConsumableOrderService;
import com.drarara.repair.service.IMessageService;
import com.drarara.repair.service.IOrderLogService;
import com.drarara.repair.service.IOrderService;
import com.drarara.repair.service.IUserService;
import com.drarara.repair.service.IWorkerService;
import com.drarara.repair.service.IWorktypeGoodsCategoryService;
import com.drarara.repair.service.IWorktypeManagerService;
import com.drarara.repair.vo.OrderAreaVO;
import com.drarara.repair.vo.OrderConfirmConfigVO;
import com.drarara.repair.vo.OrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.mp.basic.TenantBasicEntity;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Param;
import org.springblade.system.feign.ISysClient;
import org.springblade.system.user.entity.User;
import org.springframework.beans.BeanUtils;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工单表 服务实现类
 *
 */
@Service
@AllArgsConstructor
@Slf4j
public class OrderServiceImpl extends BasicServiceImpl<OrderMapper, Order> implements IOrderService {

    private IOrderLogService orderLogService;

    private IConsumableOrderService consumableOrderService;

    private IWorkerService workerService;

    private IWorktypeGoodsCategoryService worktypeGoodsCategoryService;

    private IWorktypeManagerService worktypeManagerService;

    private IUserService userService;

    private IMessageService messageService;

    /**
     * Remote area-tree client: getAreasChildrens expands an area into its descendants for
     * filtering, and getAreasChildrenIdsByName maps free text to matching area ids; both results
     * are used only when the returned R reports success.
     */
    private IAreasClient areasClient;

    /**
     * Holds the per-day order serial counter that generateOrderNo increments.
     */
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Used only by submitConfirmConfig to write the three confirmation params back to system
     * params in one remote batch.
     */
    private ISysClient sysClient;


    /**
     * Supplies every evaluation item when autoEvalute builds a multi-item default evaluation.
     */
    private IOrderEvaluateItemService orderEvaluateItemService;

    private IOrderEvaluateService orderEvaluateService;



    /**
     * Changes the passed OrderVO in place before querying, so the caller's object comes back
     * holding the LIKE patterns and the parsed dates. Rows are then enriched one by one by
     * wrapResultOrderVO and attached to the same page object the mapper filled.
     */
    @Override
    public IPage<OrderVO> selectOrderPage(IPage<OrderVO> page, OrderVO order) {

        // Unlike the manager, worker, grab and reporter pages, the query text here is only wrapped
        // for LIKE and is not also matched against area names.
        if (StrUtil.isNotBlank(order.getQuery())) {
            order.setQuery("%" + order.getQuery() + "%");
        }

        // reportDateRange must be "start,end" in yyyy-MM-dd form; a value with no comma throws
        // ArrayIndexOutOfBoundsException at index 1. The start is padded to 00:00:00 and the end
        // to 23:59:59, so the whole end day is included.
        if (StringUtils.isNotBlank(order.getReportDateRange())) {
            String startDateStr = order.getReportDateRange().split(",")[0];
            String endDateStr = order.getReportDateRange().split(",")[1];
            order.setReportDateStart(DateUtil.parse(startDateStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
            order.setReportDateEnd(DateUtil.parse(endDateStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
        }


        if (StrUtil.isNotBlank(order.getGoodsName())) {
            order.setGoodsName("%" + order.getGoodsName() + "%");
        }
        if (StrUtil.isNotBlank(order.getRepairUserName())) {
            order.setRepairUserName("%" + order.getRepairUserName() + "%");
        }
        if (StrUtil.isNotBlank(order.getCreateUserName())) {
            order.setCreateUserName("%" + order.getCreateUserName() + "%");
        }
        if (StrUtil.isNotBlank(order.getOrderNo())) {
            order.setOrderNo("%" + order.getOrderNo() + "%");
        }

        // Expands the chosen area into its child ids so orders anywhere below it can match; if the
        // remote call fails or returns no children, areaIds is left as it was and only areaId
        // reaches the mapper.
        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }

        List<OrderVO> orderVOList = baseMapper.selectOrderPage(page, order);

        orderVOList.forEach(this::wrapResultOrderVO);
        return page.setRecords(orderVOList);
    }


    /**
     * 保存订单和订单日志
     *
     * @param order 订单
     * @return boolean
     */
    @Override
    @Transactional
    public boolean saveOrderAndLog(Order order) {

        // Needs a logged-in user whose record userService can find. deptId may be a
        // comma-separated list, and only its first entry becomes createDept, e.g. "12,34" gives
        // 12.
        BladeUser user = SecureUtil.getUser();
        String deptId = userService.getById(user.getUserId()).getDeptId();
        if (StringUtils.isNotBlank(deptId)) {
            order.setCreateDept(Func.toLongList(deptId).iterator().next());
        }

        // 设置房间、楼层、单位id
        Areas area = baseMapper.queryAreas(order.getAreaId());
        // The incoming areaId may name a unit, a floor or a room. A unit is kept as is. A floor id
        // moves to floorId, and any other id is treated as a room whose floor is looked up. In
        // both of those cases areaId is replaced by the unit that owns the floor. Example: room
        // 501 gives roomId 501, floorId = floor of 501, areaId = unit of that floor.
        if (area == null) {
            Floors floor = baseMapper.queryFloor(order.getAreaId());
            if (floor == null) {
                order.setRoomId(order.getAreaId());
                order.setFloorId(baseMapper.getFloorId(order.getRoomId()));
            } else {
                order.setFloorId(order.getAreaId());
            }
            order.setAreaId(baseMapper.getAreaIdByFloor(order.getFloorId()));
        }

        // 默认申请状态
        order.setStatus(OrderLogConstant.convert2OrderStatus(OrderLogConstant.ORDER_LOG_STATUS_APPLY));
        // 生成订单编号
        order.setOrderNo(generateOrderNo(DateUtil.now()));
        // The order number must be set before save, and save must run before the log is built,
        // because the log takes the order id assigned by the insert.
        this.save(order);

        // 订单日志记录表
        OrderLog orderLog = new OrderLog();
        orderLog.setStatus(OrderLogConstant.ORDER_LOG_STATUS_APPLY);
        orderLog.setOrderId(order.getId());
        orderLog.setCreateTime(order.getCreateTime());
        orderLog.setCreateUser(user.getUserId());

        orderLogService.save(orderLog);

        // The grab notice goes out only when AUTO_ASSIGN equals the "no" constant; a missing param
        // (null) sends nothing, the same as when auto-assign is on.
        String configAutoAssign = SysCache.getParamByKey(CommonConstant.AUTO_ASSIGN);
        // 未开启自动派单时，发送抢单消息
        if (CommonConstant.AUTO_ASSIGN_NO.equals(configAutoAssign)) {
            messageService.sendGrabMsg(order);
        }
        return Boolean.TRUE;
    }


    /**
     * 重新保存订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    public boolean reSave(OrderChgStatusDTO orderChgStatus) {

        // The RESAVE branch of changeStatus clears repairUser, so a re-submitted order returns
        // without a worker.
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_RESAVE);
    }

    /**
     * 判断订单是否能抢单
     *
     * @param order 订单
     * @return int
     */
    @Override
    public int grabValidate(OrderVO order) {

        // Counts orders that match the id, still have no repair user, are in one of the statuses
        // in statusAry and belong to the tenant. If the VO has no tenantId, the current user's
        // tenant is used. A result of 1 means the order can still be grabbed, and 0 means it
        // cannot.
        return baseMapper.selectCount(Wrappers.<Order>query().lambda()
                .eq(Order::getId, order.getId())
                .isNull(Order::getRepairUser)
                .in(Order::getStatus, order.getStatusAry())
                .eq(TenantBasicEntity::getTenantId, Func.toStr(order.getTenantId(), SecureUtil.getUser().getTenantId())));
    }

    /**
     * 获取抢单订单数量
     *
     * @param order 订单
     * @return int
     */
    @Override
    public int getGrabOrderCnt(OrderVO order) {
        return baseMapper.getGrabOrderCnt(order);
    }

    /**
     * 获取待处理订单数量
     *
     * @param order 订单
     * @return int
     */
    @Override
    public int getPendOrderCnt(OrderVO order) {
        return baseMapper.getPendOrderCnt(order);
    }

    /**
     * 取消订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean cancel(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_CANCEL);
    }

    /**
     * 抢单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean grab(OrderChgStatusDTO orderChgStatus) {
        // Uses the same ACCEPT code as accept; the ACCEPT branch of changeStatus records the
        // worker and marks the order as grabbed only when no repair user is set yet.
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_ACCEPT);
    }

    /**
     * 指派
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean assign(OrderChgStatusDTO orderChgStatus) {

        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_ASSIGN);
    }


    /**
     * 批量指派
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean batchAssign(OrderChgStatusDTO orderChgStatus) {

        // orderIds is a comma-separated id string and must be non-null; ids matching no order are
        // silently absent from orderList.
        String orderIds = orderChgStatus.getOrderIds();

        List<Order> orderList = this.list(Wrappers.<Order>lambdaQuery().in(Order::getId, orderIds.split(",")));

        Long userId = SecureUtil.getUser().getUserId();
        List<OrderLog> orderLogList = new ArrayList<OrderLog>();

        if (orderList != null && orderList.size() > 0) {
            // Each order gets its own log row, the ASSIGN status, the manual assignment category
            // and the single workerId from the request. The assign message is sent inside the
            // loop, before any log or order row is written.
            orderList.forEach(order -> {
                // 记录日志
                OrderLog orderLog = new OrderLog();
                orderLog.setStatus(OrderLogConstant.ORDER_LOG_STATUS_ASSIGN);
                orderLog.setOrderId(order.getId());
                orderLog.setCreateTime(DateUtil.now());
                orderLog.setCreateUser(userId);
                orderLog.setRemark(orderChgStatus.getRemark());
                orderLogList.add(orderLog);

                // 刷新订单
                order.setStatus(OrderLogConstant.convert2OrderStatus(OrderLogConstant.ORDER_LOG_STATUS_ASSIGN));
                order.setAssignmentCategory(OrderConstant.ASSIGNMENT_CATEGORY_MANUAL);
                order.setRepairUser(orderChgStatus.getWorkerId());
                // 发送指派消息
                messageService.sendAssignMsg(order);
                order.setUpdateTime(DateUtil.now());
                order.setUpdateUser(userId);
            });

            // Logs and orders are each written in one batch after the loop; when no order matched,
            // nothing is written and FALSE is returned.
            orderLogService.saveBatch(orderLogList);

            updateBatchById(orderList);
            return Boolean.TRUE;
        } else {
            log.error("未找到订单信息 orderChgStatus:{}", orderChgStatus);
        }

        return Boolean.FALSE;
    }


    /**
     * 拒绝订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean refuse(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_REFUSE);
    }

    /**
     * 关闭订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean close(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_CLOSE);
    }

    /**
     * 终止订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    public boolean termination(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_TERMINATION);
    }

    /**
     * 接单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean accept(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_ACCEPT);
    }

    /**
     * 完成订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean complete(OrderChgStatusDTO orderChgStatus) {

        // A blank completeStatus is treated as a normal completion, so callers may omit it; e.g.
        // null becomes COMPLETE_STATUS_NORMAL and takes the COMPLETE path.
        if (StrUtil.isBlank(orderChgStatus.getCompleteStatus())) {
            // 完成
            orderChgStatus.setCompleteStatus(OrderConstant.COMPLETE_STATUS_NORMAL);
        }

        // 01 为完成，其余按终止处理
        if (OrderConstant.COMPLETE_STATUS_NORMAL.equals(orderChgStatus.getCompleteStatus())) {
            return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_COMPLETE);
        }

        // Every other completeStatus value takes the TERMINATION path, which still stores that
        // completeStatus and the repair images on the order.
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_TERMINATION);
    }

    /**
     * 评价订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    @Transactional
    public boolean evalute(OrderChgStatusDTO orderChgStatus) {
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_EVALUATE);
    }

    /**
     * 获取详情
     *
     * @param id 订单id
     * @return OrderVO
     */
    @Override
    public OrderVO getDetailById(Long id) {
        // Returns null when the id matches no order; otherwise duration holds the whole minutes
        // since creation, as computed by generatorDuration.
        OrderVO orderVO = baseMapper.getDetailById(id);
        if (orderVO == null) {
            return null;
        }
        if (Func.notNull(orderVO.getCreateTime())) {
            String duration = generatorDuration(DateUtil.now(), orderVO.getCreateTime());
            orderVO.setDuration(duration);
        }

        // A goods category may be mapped to several work types; the first non-deleted mapping the
        // list returns is taken, with no ordering applied.
        if (Func.isNotEmpty(orderVO.getGoodsCategoryId())) {
            List<WorktypeGoodsCategory> list = worktypeGoodsCategoryService.list(Wrappers.<WorktypeGoodsCategory>lambdaQuery()
                    .eq(WorktypeGoodsCategory::getGoodsCategoryId, orderVO.getGoodsCategoryId())
                    .eq(BasicEntity::getIsDeleted, "0"));
            if (Func.isNotEmpty(list) && list.size() > 0) {
                orderVO.setWorkTypeId(list.get(0).getWorkTypeId());
            }
        }

        // Location ids are resolved from the most specific level present: a room first, else a
        // floor, else the areaId read as a unit and, if no unit matches, as a building. If none of
        // the three ids is set, the empty VO copies null into all four fields; if a lookup returns
        // null, the fields are left unchanged.
        OrderAreaVO vo = new OrderAreaVO();
        if (orderVO.getRoomId() != null) {
            vo = baseMapper.queryRoomAreas(orderVO.getRoomId());
        }
        if (orderVO.getRoomId() == null && orderVO.getFloorId() != null) {
            vo = baseMapper.queryFloorAreas(orderVO.getFloorId());
        }
        if (orderVO.getRoomId() == null && orderVO.getFloorId() == null && orderVO.getAreaId() != null) {
            vo = baseMapper.queryUnitAreas(orderVO.getAreaId());
            if (vo == null) {
                vo = baseMapper.queryBuildingAreas(orderVO.getAreaId());
            }
        }
        if (vo != null) {
            orderVO.setCampusId(vo.getCampusId());
            orderVO.setParkId(vo.getParkId());
            orderVO.setBuildingId(vo.getBuildingId());
            orderVO.setUnitId(vo.getUnitId());
        }

        return orderVO;
    }

    /**
     * 自动指派
     *
     * @param order 订单
     * @return boolean
     */
    @Override
    public boolean autoAssignSingle(Order order) {
        // Only the order id goes into the worker query, so which workers qualify is decided
        // entirely by selectWorkerForAssign. With no candidate the method logs and returns FALSE,
        // and the order stays unassigned.
        List<WorkerForAssignDTO> workerList;
        WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
        workerQueryDTO.setOrderId(order.getId());
        // 查询可指派的维修工
        workerList = workerService.selectWorkerForAssign(workerQueryDTO);
        if (workerList == null || workerList.size() == 0){
            log.info("派单失败，未找到（正常接单的）维修工，order:{}", order);
            return Boolean.FALSE;
        }
        // 多个维修工时，按处理中与待处理数量之和、再按待处理数量排序，取最小的指派
        if (workerList.size() == 1) {
            // Marking the DTO autoAssign makes changeStatus act as the configured auto-assign
            // account and store the AUTO assignment category.
            OrderChgStatusDTO orderChgStatusDTO = new OrderChgStatusDTO();
            orderChgStatusDTO.setOrderId(order.getId());
            orderChgStatusDTO.setWorkerId(workerList.get(0).getId());
            orderChgStatusDTO.setAutoAssign(Boolean.TRUE);

            this.assign(orderChgStatusDTO);
        } else {
            // Sorts ascending by handling + pending and breaks ties by pending alone. Example: A
            // (2 handling, 1 pending) and B (1, 2) both total 3, so A wins on pending 1 < 2, ahead
            // of C with total 4.
            List<WorkerForAssignDTO> workerListSort = workerList.stream().sorted((w1, w2) -> {
                Integer w1Total = w1.getHandling() + w1.getPending();
                Integer w2Total = w2.getHandling() + w2.getPending();

                if (w1Total > w2Total) {
                    return 1;
                }
                if (w1Total < w2Total) {
                    return -1;
                }
                if (w1.getPending() > w2.getPending()) {
                    return 1;
                }
                if (w1.getPending() < w2.getPending()) {
                    return -1;
                }
                return 0;
            }).collect(Collectors.toList());
            OrderChgStatusDTO orderChgStatusDTO = new OrderChgStatusDTO();
            orderChgStatusDTO.setOrderId(order.getId());
            orderChgStatusDTO.setWorkerId(workerListSort.get(0).getId());
            orderChgStatusDTO.setAutoAssign(Boolean.TRUE);
            this.assign(orderChgStatusDTO);

        }
        // TRUE here means a worker was chosen; the boolean returned by assign is not passed on.
        return Boolean.TRUE;
    }

    /**
     * 获取需要指派订单列表（待指派+拒绝）
     *
     * @return List<Order>
     */
    @Override
    public List<Order> getNeedAssignList() {
        // Returns both waiting orders and orders a worker refused, whereas the auto-assign job
        // below uses only the waiting status.
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN, OrderConstant.ORDER_STATUS_REFUSE_HANDLE};
        return this.list(Wrappers.<Order>lambdaQuery()
                .in(Order::getStatus, statusAry));
    }


    /**
     * 获取待指派订单列表
     * @return List<Order>
     */
    @Override
    public List<Order> getAutoNeedAssignList() {
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN};
        return this.list(Wrappers.<Order>lambdaQuery()
                .in(Order::getStatus, statusAry));
    }


    /**
     * 自动指派（待指派订单）
     *
     * @return boolean
     */
    @Override
    public boolean autoAssignList() {

        // Runs only when AUTO_ASSIGN equals the "yes" constant. Orders are assigned one at a time
        // and the log reports the total count against the success count. Any exception is rethrown
        // as an ApiException that carries only its message.
        try {
            String configByCode = SysCache.getParamByKey(CommonConstant.AUTO_ASSIGN);
            if (CommonConstant.AUTO_ASSIGN_YES.equals(configByCode)) {
                log.info("自动派单执行 begin");
                // 获取需要指派订单列表
                List<Order> orderList = this.getAutoNeedAssignList();
                if (orderList == null || orderList.size() == 0) {
                    log.info("未查询到需要派单的订单");
                    return Boolean.TRUE;
                }
                int totalNum = orderList.size();
                int successNum = 0;
                for (Order order : orderList) {
                    if (this.autoAssignSingle(order)) {
                        successNum++;
                    }
                }
                log.info("共" + totalNum + "条，成功派单" + successNum + "条");

                log.info("自动派单执行 end");
            } else {
                log.info("自动派单未开启，AUTO_ASSIGN={}", configByCode);
            }
        } catch (Exception e) {
            throw new ApiException(e.getMessage());
        }

        return Boolean.TRUE;
    }

    /**
     * 订单默认评价定时任务
     *
     * @return boolean
     */
    @Override
    public boolean autoEvalute() {
        // Looks for completed orders older than the evaluation timeout. Depending on the
        // confirmation config, each one is confirmed and then evaluated, only evaluated, or
        // skipped. Any failure, including a non-numeric param, is rethrown as an ApiException.
        try {
            log.info("订单默认评价定时任务执行 begin");
            // 系统参数，评价默认超时时间 天
            String duration = SysCache.getParamByKey(CommonConstant.EVALUATION_OVERTIME_DAYS);
            // The timeout is kept in days and defaults to 7 when the param is missing; it is
            // turned into hours for getOvertimeOrderList, e.g. 7 becomes "168".
            duration = (duration != null ? duration : "7");
            // 将持续天数转为小时
            duration = String.valueOf(Integer.parseInt(duration) * 24);

            // 获取超过评价时间的已完成订单
            List<Map> listOrder = this.getOvertimeOrderList(OrderConstant.ORDER_STATUS_COMPLETED, duration);
            // One DTO is reused for every order and only its orderId changes. It carries the
            // default text and score, the auto flag, so actions are logged under the auto-assign
            // account, and the default-evaluation mark 1.
            OrderChgStatusDTO orderChgStatus = new OrderChgStatusDTO();
            // 系统参数，报修订单默认评价内容
            orderChgStatus.setEvaluate(SysCache.getParamByKey(CommonConstant.EVALUATION_DEFAULT_CONTENT));
            // 系统参数，报修订单默认评价分数
            orderChgStatus.setScore(Integer.valueOf(SysCache.getParamByKey(CommonConstant.EVALUATION_DEFAULT_SCORE)));
            orderChgStatus.setAutoAssign(Boolean.TRUE);
            orderChgStatus.setIsEvaluateDefault(1);
            // Read once for the whole run. If the evaluate-confine param is blank, neither the
            // single nor the multiple branch matches and no order is touched.
            OrderConfirmConfigVO confirmConfig = getConfirmConfig();

            for (int i = 0; i < listOrder.size(); i++) {
                long id = Long.parseLong(listOrder.get(i).get("ORDER_ID").toString());
                orderChgStatus.setOrderId(id);
                //处理单级评价 0
                if (confirmConfig != null && CommonConstant.EVALUATION_DEFAULT.equals(confirmConfig.getEvaluateConfine())) {
                    //订单自动确认
                    if (confirmConfig != null && confirmConfig.getEnabled() && CommonConstant.REPAIR_ORDER_RULE_REPORTER.equals(confirmConfig.getConfirmParty())) {
                        this.orderConfirm(orderChgStatus);
                        log.info("订单自动确认 - 订单Id: " + id);
                        this.evalute(orderChgStatus);
                        log.info("订单默认评价 - 订单Id: " + id);

                    } else if (confirmConfig != null && !confirmConfig.getEnabled()) {
                        this.evalute(orderChgStatus);
                        log.info("订单默认评价 - 订单Id: " + id);
                    }
                }
                //处理多级评价 1
                if (confirmConfig != null && CommonConstant.EVALUATION_MULTIPLE.equals(confirmConfig.getEvaluateConfine())) {
                    // In multiple mode, each existing evaluation item gets one entry with the
                    // default score, so with three items the submitted VO holds three grades of
                    // the same value.
                    OrderVO orderVO = new OrderVO();
                    orderVO.setId(id);

                    // 系统参数，默认报修评价
                    orderVO.setEvaluateRemark(SysCache.getParamByKey(CommonConstant.EVALUATION_DEFAULT_CONTENT));

                    //从已有的评价项中获取评价项集合
                    List<OrderEvaluateItem> evaluateItemList = orderEvaluateItemService.list();
                    List<OrderEvaluateVO> orderEvaluateList = new ArrayList<OrderEvaluateVO>();
                    // 系统参数，默认评价分数
                    Long score = Long.parseLong(SysCache.getParamByKey(CommonConstant.EVALUATION_DEFAULT_SCORE));
                    evaluateItemList.forEach(vo -> {
                        OrderEvaluateVO orderEvaluateVO = new OrderEvaluateVO();
                        orderEvaluateVO.setEvaluateItemId(vo.getId());
                        orderEvaluateVO.setEvaluateGrade(score);
                        orderEvaluateList.add(orderEvaluateVO);
                    });

                    orderVO.setOrderEvaluateList(orderEvaluateList);
                    orderVO.setIsEvaluateDefault(1);
                    //自动确认
                    if (confirmConfig != null && confirmConfig.getEnabled() && CommonConstant.REPAIR_ORDER_RULE_REPORTER.equals(confirmConfig.getConfirmParty())) {
                        this.orderConfirm(orderChgStatus);
                        log.info("订单自动确认 - 订单Id: " + id);
                        orderEvaluateService.submit(orderVO);
                        log.info("订单默认评价 - 订单Id: " + id);
                    } else if (confirmConfig != null && !confirmConfig.getEnabled()) {
                        orderEvaluateService.submit(orderVO);
                        log.info("订单默认评价 - 订单Id: " + id);
                    }

                }
            }
            log.info("订单默认评价定时任务执行 end");
        } catch (Exception e) {
            throw new ApiException(e.getMessage());
        }
        return Boolean.TRUE;
    }

    /**
     * 查询订单列表（多条件）
     *
     * @param order 订单信息
     * @return List<OrderVO>
     */
    @Override
    public List<OrderVO> selectOrderList(OrderVO order) {

        // Same filter preparation as selectOrderPage except that the query text is not wrapped,
        // and the result is returned unpaged.
        if (StringUtils.isNotBlank(order.getReportDateRange())) {
            String startDateStr = order.getReportDateRange().split(",")[0];
            String endDateStr = order.getReportDateRange().split(",")[1];

            order.setReportDateStart(DateUtil.parse(startDateStr + " 00:00:00", "yyyy-MM-dd HH:mm:ss"));
            order.setReportDateEnd(DateUtil.parse(endDateStr + " 23:59:59", "yyyy-MM-dd HH:mm:ss"));
        }

        if (StrUtil.isNotBlank(order.getGoodsName())) {
            order.setGoodsName("%" + order.getGoodsName() + "%");
        }
        if (StrUtil.isNotBlank(order.getRepairUserName())) {
            order.setRepairUserName("%" + order.getRepairUserName() + "%");
        }
        if (StrUtil.isNotBlank(order.getCreateUserName())) {
            order.setCreateUserName("%" + order.getCreateUserName() + "%");
        }
        if (StrUtil.isNotBlank(order.getOrderNo())) {
            order.setOrderNo("%" + order.getOrderNo() + "%");
        }
        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }

        List<OrderVO> orderVOList = baseMapper.selectOrderList(order);

        orderVOList.forEach(this::wrapResultOrderVO);
        return orderVOList;

    }

    @Override
    public IPage<OrderVO> selectManagerPage(IPage<OrderVO> page, OrderVO order) {

        // Scopes the page to the current user as manager; whatever managerId overwrites on the
        // incoming VO is lost.
        BladeUser user = SecureUtil.getUser();
        order.setManagerId(user.getUserId());

        if (StrUtil.isNotBlank(order.getQuery())) {
            // 按名称查询匹配的区域id
            R<List<Long>> areasIdsR = areasClient.getAreasChildrenIdsByName(order.getQuery());
            if (areasIdsR.isSuccess()) {
                List<Long> areasIds = areasIdsR.getData();
                if (areasIds.size() > 0) {
                    order.setLikeAreaIds(areasIds);
                }
            }

            order.setQuery("%" + order.getQuery() + "%");
        }
        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }
        List<OrderVO> orderVOList = baseMapper.selectManagerPage(page, order);
        orderVOList.forEach(this::wrapResultOrderVO);
        // Adds workTypeId to each row with one worktype-category query per row that has a goods
        // category, using the same first-mapping rule as getDetailById.
        orderVOList.forEach(orderVO -> {
            if (Func.isNotEmpty(orderVO.getGoodsCategoryId())) {
                List<WorktypeGoodsCategory> list = worktypeGoodsCategoryService.list(Wrappers.<WorktypeGoodsCategory>lambdaQuery()
                        .eq(WorktypeGoodsCategory::getGoodsCategoryId, orderVO.getGoodsCategoryId())
                        .eq(BasicEntity::getIsDeleted, "0"));
                if (Func.isNotEmpty(list) && list.size() > 0) {
                    orderVO.setWorkTypeId(list.get(0).getWorkTypeId());
                }
            }
        });
        return page.setRecords(orderVOList);
    }

    @Override
    public boolean updateOrder(Order order) {
        // Resolves a unit, floor or room id into areaId, floorId and roomId the same way
        // saveOrderAndLog does before writing.
        Areas area = baseMapper.queryAreas(order.getAreaId());
        //1、如果返回值为null，说明不是单位,走下面的查询是否楼层
        if (area == null) {
            Floors floor = baseMapper.queryFloor(order.getAreaId());
            //2、如果返回值为null，说明不是楼层,是房间
            if (floor == null) {
                order.setRoomId(order.getAreaId());
                order.setFloorId(baseMapper.getFloorId(order.getRoomId()));
            } else {
                order.setFloorId(order.getAreaId());
            }
            //3、设置单位areaId
            order.setAreaId(baseMapper.getAreaIdByFloor(order.getFloorId()));
        }
        // Updates by id only; retBool gives true when at least one row was affected.
        return retBool(baseMapper.update(order, Wrappers.<Order>lambdaUpdate()
                .eq(Order::getId, order.getId())));

    }

    @Override
    public Integer getOrderCountByTimeRange(String startTimeStr, String endTimeStr) {

        // Both strings must be in yyyy-MM-dd HH:mm:ss form; the count is limited to the current
        // user's tenant.
        Date startTime = DateUtil.parse(startTimeStr, "yyyy-MM-dd HH:mm:ss");
        Date endTime = DateUtil.parse(endTimeStr, "yyyy-MM-dd HH:mm:ss");

        return baseMapper.getOrderCountByTimeRange(startTime, endTime, SecureUtil.getUser().getTenantId());
    }

    @Override
    public Integer getReportAreaCount() {
        return baseMapper.getReportAreaCount(SecureUtil.getUser().getTenantId());
    }

    @Override
    public IPage<OrderVO> selectWorkerPage(IPage<OrderVO> page, OrderVO order) {

        // Uses the same text and area filter preparation as the manager page.
        if (StrUtil.isNotBlank(order.getQuery())) {
            // 按名称查询匹配的区域id
            R<List<Long>> areasIdsR = areasClient.getAreasChildrenIdsByName(order.getQuery());
            if (areasIdsR.isSuccess()) {
                List<Long> areasIds = areasIdsR.getData();
                if (areasIds.size() > 0) {
                    order.setLikeAreaIds(areasIds);
                }
            }
            order.setQuery("%" + order.getQuery() + "%");
        }

        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }
        List<OrderVO> orderVOList = baseMapper.selectWorkerPage(page, order);
        // Only the age in minutes is added here; unlike the other pages, rows skip
        // wrapResultOrderVO, so areaName and the campus, park, building and unit ids are not
        // filled.
        orderVOList.forEach(orderVO -> {
            if (Func.notNull(orderVO.getCreateTime())) {
                String duration = generatorDuration(DateUtil.now(), orderVO.getCreateTime());
                orderVO.setDuration(duration);
            }
        });

        return page.setRecords(orderVOList);
    }

    @Override
    public IPage<OrderVO> selectGrabOrderPage(IPage<OrderVO> page, OrderVO order) {

        // Same area-name lookup, LIKE wrapping and child-area expansion as the manager page,
        // followed by full enrichment of each row.
        if (StrUtil.isNotBlank(order.getQuery())) {
            // 按名称查询匹配的区域id
            R<List<Long>> areasIdsR = areasClient.getAreasChildrenIdsByName(order.getQuery());
            if (areasIdsR.isSuccess()) {
                List<Long> areasIds = areasIdsR.getData();
                if (areasIds.size() > 0) {
                    order.setLikeAreaIds(areasIds);
                }
            }
            order.setQuery("%" + order.getQuery() + "%");
        }
        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }

        List<OrderVO> orderVOList = baseMapper.selectGrabOrderPage(page, order);
        orderVOList.forEach(this::wrapResultOrderVO);
        return page.setRecords(orderVOList);
    }

    @Override
    public IPage<OrderVO> selectReporterPage(IPage<OrderVO> page, OrderVO order) {
        // Same preparation as the grab page; which reporter's orders are returned is left to the
        // selectReporterPage mapper query.
        if (StrUtil.isNotBlank(order.getQuery())) {
            // 按名称查询匹配的区域id
            R<List<Long>> areasIdsR = areasClient.getAreasChildrenIdsByName(order.getQuery());
            if (areasIdsR.isSuccess()) {
                List<Long> areasIds = areasIdsR.getData();
                if (areasIds.size() > 0) {
                    order.setLikeAreaIds(areasIds);
                }
            }
            order.setQuery("%" + order.getQuery() + "%");

        }
        if (order.getAreaId() != null) {
            R<List<Areas>> areasChildrensR = areasClient.getAreasChildrens(order.getAreaId());
            if (areasChildrensR.isSuccess()) {
                List<Areas> areasList = areasChildrensR.getData();
                List<Long> areaIds = areasList.stream().map(areas -> areas.getId()).collect(Collectors.toList());
                if (areaIds != null && areaIds.size() > 0) {
                    order.setAreaIds(areaIds);
                }
            }
        }
        List<OrderVO> orderVOList = baseMapper.selectReporterPage(page, order);

        orderVOList.forEach(this::wrapResultOrderVO);
        return page.setRecords(orderVOList);
    }

    /**
     * 状态改变
     *
     * @param orderChgStatus 订单状态改变对象
     * @param actionCode     该操作日志编码
     * @return boolean
     */
    private boolean changeStatus(OrderChgStatusDTO orderChgStatus, Integer actionCode) {
        // The acting user is resolved before the null check on the order, so the auto-assign
        // account lookup happens even for a missing order. In auto mode, an unknown
        // AUTO_ASSIGN_USER account leaves userId null and the log and update are written without a
        // user.
        Order order = baseMapper.selectById(orderChgStatus.getOrderId());
        // The confirmation flag is read for every action but only the COMPLETE and CONFIRM
        // branches use it.
        boolean isConfirm = getConfirmConfig().getEnabled();
        Long userId = null;
        if (!orderChgStatus.getAutoAssign()) {
            userId = SecureUtil.getUser().getUserId();
        } else {
            String account = SysCache.getParamByKey(CommonConstant.AUTO_ASSIGN_USER);
            User user = userService.getByAccount(account);
            if (user != null) {
                userId = user.getId();
            } else {
                log.warn("自动派单未获取到用户信息，account={}", account);
            }
        }
        if (order != null) {
            // 记录日志
            OrderLog orderLog = new OrderLog();
            orderLog.setStatus(actionCode);
            orderLog.setOrderId(order.getId());
            orderLog.setCreateTime(DateUtil.now());
            orderLog.setCreateUser(userId);
            orderLog.setRemark(orderChgStatus.getRemark());
            orderLog.setHandleReason(orderChgStatus.getHandleReason());
            // The log row is saved before the order row, with the remark and handle reason taken
            // straight from the request.
            orderLogService.save(orderLog);

            // 刷新订单
            order.setStatus(OrderLogConstant.convert2OrderStatus(actionCode));

            // Records the manual or auto assignment category, sets the requested worker and
            // notifies the worker. The worker id is not checked here.
            if (OrderLogConstant.ORDER_LOG_STATUS_ASSIGN.compareTo(actionCode) == 0) {
                if (orderChgStatus.getAutoAssign()) {
                    order.setAssignmentCategory(OrderConstant.ASSIGNMENT_CATEGORY_AUTO);
                } else {
                    order.setAssignmentCategory(OrderConstant.ASSIGNMENT_CATEGORY_MANUAL);
                }
                order.setRepairUser(orderChgStatus.getWorkerId());
                // 发送指派消息
                messageService.sendAssignMsg(order);

            } else if (OrderLogConstant.ORDER_LOG_STATUS_REFUSE.compareTo(actionCode) == 0) {
                // 维修人拒绝订单
                order.setRepairUser(null);
                // The refuse notice is sent with repairUser already null, i.e. the order object no
                // longer names the worker who refused.
                messageService.sendRefuseMsg(order);

            } else if (OrderLogConstant.ORDER_LOG_STATUS_CANCEL.compareTo(actionCode) == 0) {
                // 取消
            } else if (OrderLogConstant.ORDER_LOG_STATUS_RESAVE.compareTo(actionCode) == 0) {
                // 重新发起
                order.setRepairUser(null);
            } else if (OrderLogConstant.ORDER_LOG_STATUS_COMPLETE.compareTo(actionCode) == 0) {
                // 完成
                order.setRepairImgs(orderChgStatus.getRepairImgs());
                order.setCompleteStatus(orderChgStatus.getCompleteStatus());
                order.setCompleteRemark(orderChgStatus.getCompleteRemark());
                // 耗材消耗表 批量登记
                if (orderChgStatus.getConsumeList() != null && orderChgStatus.getConsumeList().size() > 0) {
                    orderChgStatus.getConsumeList().forEach(consumeOrder -> {
                        consumeOrder.setOrderId(order.getId());
                    });

                    consumableOrderService.consume(orderChgStatus.getConsumeList());

                }

                // 非订单确认，发送评价消息；订单确认发送方在订单确认后发送评价消息
                if (!isConfirm) {
                    messageService.sendEvaluateMsg(order);
                }

            } else if (OrderLogConstant.ORDER_LOG_STATUS_TERMINATION.compareTo(actionCode) == 0) {
                // 终止
                order.setCompleteStatus(orderChgStatus.getCompleteStatus());
                order.setRepairImgs(orderChgStatus.getRepairImgs());
            } else if (OrderLogConstant.ORDER_LOG_STATUS_CONFIRM.compareTo(actionCode) == 0) {
                // 确认，开启订单确认时发送评价消息
                if(isConfirm){
                    messageService.sendEvaluateMsg(order);
                }

            } else if (OrderLogConstant.ORDER_LOG_STATUS_EVALUATE.compareTo(actionCode) == 0) {
                // 评价
                order.setEvaluate(orderChgStatus.getEvaluate());
                order.setScore(orderChgStatus.getScore());
                // A missing isEvaluateDefault is stored as 0, marking the evaluation as given by a
                // user; autoEvalute passes 1.
                if (Func.isNotEmpty(orderChgStatus.getIsEvaluateDefault())){
                    order.setIsEvaluateDefault(orderChgStatus.getIsEvaluateDefault());
                }else {
                    order.setIsEvaluateDefault(0);
                }
            } else if (OrderLogConstant.ORDER_LOG_STATUS_ACCEPT.compareTo(actionCode) == 0) {
                // 接单
                if (order.getRepairUser() == null && orderChgStatus.getWorkerId() != null) {
                    order.setAssignmentCategory(OrderConstant.ASSIGNMENT_CATEGORY_GRAB);
                    order.setRepairUser(orderChgStatus.getWorkerId());
                }

            }
            order.setUpdateTime(DateUtil.now());
            order.setUpdateUser(userId);

            // The entity update leaves null fields out under MyBatis-Plus's default field
            // strategy, so this conditional set is what writes NULL to repair_user after REFUSE or
            // RESAVE cleared it; without it the old worker would stay on the row.
            update(order, Wrappers.<Order>lambdaUpdate().eq(Order::getId, order.getId()).set(order.getRepairUser() == null, Order::getRepairUser, null));

            return Boolean.TRUE;
        }

        log.error("未找到订单信息 orderChgStatus:{}", orderChgStatus);
        return Boolean.FALSE;
    }


    /**
     * 获取超时的订单列表
     *
     * @param status   订单状态
     * @param duration 持续时间（小时）
     * @return 超时订单列表
     */
    @Override
    public List<Map> getOvertimeOrderList(Integer status, String duration) {
        // duration is a whole number of hours as a string; the mapper gets now minus that many
        // hours, e.g. "6" gives the moment six hours ago. A non-numeric value throws
        // NumberFormatException.
        Map query = new HashMap();
        query.put("status", status);

        DateTime offset = cn.hutool.core.date.DateUtil.offset(DateUtil.now(), DateField.HOUR, -Integer.valueOf(duration));
        query.put("durationDate", offset.toJdkDate());

        return baseMapper.getOvertimeOrderList(query);
    }

    /**
     * 订单重复验证
     *
     * @param order 订单
     * @return boolean
     */
    @Override
    public boolean repeatValidate(Order order) {

        // The duplicate window is the last minute: only orders created after now minus 60 seconds
        // count.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, -1);
        // Fills in a missing areaId on the passed order, from floorId or else from the room's
        // floor, so the equality on areaId below has a value; the caller's order keeps this
        // areaId.
        if (order.getAreaId() == null) {
            Long floorId = order.getFloorId();
            if (order.getFloorId() == null) {
                floorId = baseMapper.getFloorId(order.getRoomId());
            }
            order.setAreaId(baseMapper.getAreaIdByFloor(floorId));

        }

        // Category, area, the waiting status and the current user as creator must always match.
        // Goods, floor, room, address, description and expected visit time are compared only when
        // the new order sets them. Example: the same user sending the same report 30 seconds later
        // gives a count of 1.
        int resCnt = baseMapper.selectCount(Wrappers.<Order>query().lambda()
                .eq(Order::getGoodsCategoryId, order.getGoodsCategoryId())
                .eq(order.getGoodsId() != null, Order::getGoodsId, order.getGoodsId())
                .eq(Order::getAreaId, order.getAreaId())
                .eq(order.getFloorId() != null, Order::getFloorId, order.getFloorId())
                .eq(order.getRoomId() != null, Order::getRoomId, order.getRoomId())
                .eq(order.getAddr() != null, Order::getAddr, order.getAddr())
                .eq(order.getDescription() != null, Order::getDescription, order.getDescription())
                .eq(StrUtil.isNotBlank(order.getExpectVisitTime()), Order::getExpectVisitTime, order.getExpectVisitTime())
                .eq(Order::getStatus, OrderConstant.ORDER_STATUS_WAIT_ASSIGN)
                .eq(BasicEntity::getCreateUser, SecureUtil.getUser().getUserId())
                .gt(BasicEntity::getCreateTime, now.getTime()));


        // FALSE signals a duplicate; TRUE means the order may be saved.
        if (resCnt > 0) {
            return false;
        }

        return true;
    }

    /**
     * 房间报修限制验证
     *
     * @param order 订单信息
     * @return boolean
     */
    @Override
    public boolean checkoutTimeRoom(Order order) {
        // 系统参数，房间报修限制
        String applyConfine = SysCache.getParamByKey(CommonConstant.REPAIR_ORDER_APPLY_CONFINE);
        //限制报修  把进行中的订单都要查出来
        if ("1".equals(applyConfine)) {
            // With the limit on ("1"), any matching order counted for this room and goods blocks a
            // new one; any other param value, including a missing one, lets it through.
            Integer count = baseMapper.queryOrderCount(order.getRoomId(), order.getGoodsId());

            if (count > 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * 设置持续时间
     *
     * @param nowDate    当前日期
     * @param createTime 创建日期
     * @return 持续分钟数
     */
    @Override
    public String generatorDuration(Date nowDate, Date createTime) {
        // Returns whole minutes between the two dates as a string; Hutool's between gives the
        // absolute difference, e.g. created 90.5 minutes ago gives "90".
        return cn.hutool.core.date.DateUtil.between(createTime, nowDate, DateUnit.MINUTE) + "";
    }

    /**
     * 生成订单号
     *
     * @param currentDate 订单日期
     * @return java.lang.String
     */
    @Override
    public String generateOrderNo(Date currentDate) {
        // The Redis key carries the yyyyMMdd day, so each day counts from 1 on its own key.
        String today = DateUtil.format(currentDate, "yyyyMMdd");
        String key = RepairCacheConstant.ORDER_SERIAL_NO_CACHE + today;
        // setIfAbsent seeds the counter with "0" and a one-day expiry without overwriting a key
        // another caller created after the hasKey check; increment is atomic, so concurrent calls
        // get distinct serials.
        if (!stringRedisTemplate.hasKey(key)) {
            stringRedisTemplate.opsForValue().setIfAbsent(key, "0", 1, TimeUnit.DAYS);
        }
        Long increment = stringRedisTemplate.opsForValue().increment(key);
        // Pads to at least four digits: serial 7 gives "<yyyyMMdd>0007". From 10000 on the serial
        // simply gets longer.
        String serial = String.format("%04d", increment);

        String orderNo = today + serial;

        // 订单号已存在时，取当天最大订单号加一，流水号计数也跟到这里，免得下一单再取到同一个号
        int count = count(Wrappers.<Order>lambdaQuery().eq(Order::getOrderNo, orderNo));
        // If the number is already stored, the highest number with today's prefix (by descending
        // string order) plus one is used instead. The counter is then reset to that serial, e.g. a
        // stored maximum ending 0042 gives 0043 and the counter becomes 43, so the next increment
        // continues after it.
        if (count > 0) {
            List<Order> list = list(Wrappers.<Order>lambdaQuery().likeRight(Order::getOrderNo, today).orderByDesc(Order::getOrderNo));
            if (Func.isNotEmpty(list)) {
                long num = Long.parseLong(list.get(0).getOrderNo());
                num = num + 1;
                orderNo = String.valueOf(num);
                stringRedisTemplate.opsForValue().set(key, String.valueOf(Long.parseLong(orderNo.substring(today.length()))), 1, TimeUnit.DAYS);
            }
        }

        return orderNo;
    }

    /**
     * 为没有订单号的订单批量补订单号
     */
    @Override
    public boolean setOrderNoBatch() {
        // Each number is generated from the order's own creation day, so backfilled orders draw on
        // that day's counter; orders with no createTime keep a null number.
        List<Order> noOrderNoList = this.list(Wrappers.<Order>lambdaQuery().isNull(Order::getOrderNo));
        if (noOrderNoList == null || noOrderNoList.isEmpty()) {
            return Boolean.TRUE;
        }

        noOrderNoList.forEach(o -> {
            if (Func.notNull(o.getCreateTime())) {
                o.setOrderNo(generateOrderNo(o.getCreateTime()));
            }
        });

        this.updateBatchById(noOrderNoList);

        return Boolean.TRUE;
    }

    /**
     * 获取超时的订单数量
     *
     * @param status     订单状态
     * @param duration   持续时间
     * @param workTypeId 工作类型id
     * @return int
     */
    public int getOvertimeOrderCnt(Integer status, String duration, String workTypeId) {
        // Same time cut-off as getOvertimeOrderList, with a work type added so the count can be
        // made per manager.
        Map query = new HashMap();
        query.put("status", status);

        DateTime offset = cn.hutool.core.date.DateUtil.offset(DateUtil.now(), DateField.HOUR, -Integer.valueOf(duration));
        query.put("durationDate", offset.toJdkDate());
        query.put("workTypeId", workTypeId);
        return baseMapper.getOvertimeOrderCnt(query);
    }

    /**
     * 自动消息发布
     *
     * @return boolean
     */
    @Override
    public boolean autoMessage() {

        // Each manager row must carry WORK_TYPE_ID and ACCOUNT. For each row, waiting and handling
        // orders older than the threshold, which defaults to 6 hours, are counted for that work
        // type, and a reminder is sent only when a count is above zero.
        List<Map> listManager = worktypeManagerService.selectAllManager();
        String hours = SysCache.getParamByKey(CommonConstant.ORDER_OVERTIME_HOURS);
        hours = hours != null ? hours : "6";
        for (Map mapManager : listManager) {
            String workTypeId = mapManager.get("WORK_TYPE_ID").toString();
            int cnt = getOvertimeOrderCnt(OrderConstant.ORDER_STATUS_WAIT_ASSIGN, hours, workTypeId);
            if (cnt > 0) {
                messageService.sendToAssignMsg(mapManager.get("ACCOUNT").toString(), cnt);
            }


            cnt = getOvertimeOrderCnt(OrderConstant.ORDER_STATUS_HANDLING, hours, workTypeId);

            if (cnt > 0) {
                messageService.sendToConfirmMsg(mapManager.get("ACCOUNT").toString(), cnt);
            }
        }


        // Also reminds the account on each overdue handling order to finish it; rows without
        // ACCOUNT are skipped and a missing goods name is sent as "".
        List<Map> listOrder = getOvertimeOrderList(OrderConstant.ORDER_STATUS_HANDLING, hours);
        String goodsName = "";
        for (Map mapOrder : listOrder) {
            if (mapOrder.get("ACCOUNT") != null) {
                goodsName = mapOrder.get("GOODS_NAME") != null ? mapOrder.get("GOODS_NAME").toString() : "";
                messageService.sendToCompleteMsg(mapOrder.get("ACCOUNT").toString(), goodsName, mapOrder.get("ORDER_ID").toString());
            }
        }
        return Boolean.TRUE;
    }

    /**
     * 确认订单
     *
     * @param orderChgStatus 订单状态改变对象
     * @return boolean
     */
    @Override
    public boolean orderConfirm(OrderChgStatusDTO orderChgStatus) {
        // The CONFIRM branch changes only the status and, when confirmation is enabled, sends the
        // evaluate notice.
        return changeStatus(orderChgStatus, OrderLogConstant.ORDER_LOG_STATUS_CONFIRM);
    }
    @Override
    public boolean submitConfirmConfig(OrderConfirmConfigVO configVO) {
        // Encodes enabled and party as "flag,party", e.g. enabled with party p gives "1,p". A null
        // configVO stores all three params as empty strings.
        String configStr = "";
        String applyConfine = "";
        String evaluateConfine = "";
        if (configVO != null) {
            configStr += configVO.getEnabled() ? "1" : "0";
            configStr += ",";
            configStr += configVO.getConfirmParty();
            applyConfine = configVO.getApplyConfine();
            evaluateConfine = configVO.getEvaluateConfine();
        }
        List<Param> paramList = new ArrayList<Param>();
        Param param = new Param();
        param.setParamKey(CommonConstant.REPAIR_ORDER_CONFIRM_CONFIG);
        param.setParamValue(configStr);
        Param applyConfineParam = new Param();
        applyConfineParam.setParamKey(CommonConstant.REPAIR_ORDER_APPLY_CONFINE);
        applyConfineParam.setParamValue(applyConfine);
        Param evaluateConfineParam = new Param();
        evaluateConfineParam.setParamKey(CommonConstant.REPAIR_ORDER_EVALUATE_CONFINE);
        evaluateConfineParam.setParamValue(evaluateConfine);
        paramList.add(param);
        paramList.add(applyConfineParam);
        paramList.add(evaluateConfineParam);
        // The three params go out in one remote call; TRUE only when the returned R reports
        // success.
        R<Boolean> resR = sysClient.saveOrUpdateParamBatch(paramList);

        if (resR.isSuccess()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
    @Override
    public OrderConfirmConfigVO getConfirmConfig() {
        // Builds a new VO on every call, so callers never get null. A blank config leaves enabled
        // and confirmParty unset on the VO.
        String configStr = SysCache.getParamByKey(CommonConstant.REPAIR_ORDER_CONFIRM_CONFIG);

        String applyConfine = SysCache.getParamByKey(CommonConstant.REPAIR_ORDER_APPLY_CONFINE);
        String evaluateConfine = SysCache.getParamByKey(CommonConstant.REPAIR_ORDER_EVALUATE_CONFINE);

        OrderConfirmConfigVO confirmConfigVO = new OrderConfirmConfigVO();
        if (StrUtil.isNotBlank(configStr)) {
            String[] configAry = configStr.split(",");
            // The party is read only when enabled, so "0,p" gives an empty party. An enabled value
            // must have a party after the comma, since "1" alone fails at index 1.
            boolean enabled = configAry[0].equals("1");
            String confirmParty = "";
            if (enabled) {
                confirmParty = configAry[1];
            }
            confirmConfigVO.setEnabled(enabled);
            confirmConfigVO.setConfirmParty(confirmParty);
        }

        if (StrUtil.isNotBlank(applyConfine)) {
            confirmConfigVO.setApplyConfine(applyConfine);

        }

        if (StrUtil.isNotBlank(evaluateConfine)) {
            confirmConfigVO.setEvaluateConfine(evaluateConfine);
        }


        return confirmConfigVO;
    }

    @Override
    public IPage<OrderVO> queryAdminManagerPage(IPage<OrderVO> page, OrderVO orderVO) {
        // Same preparation and mapper query as selectManagerPage, but no managerId is forced from
        // the current user and workTypeId is not added to rows.
        if (StrUtil.isNotBlank(orderVO.getQuery())) {
            // 按名称查询匹配的区域id
            R<List<Long>> areasIdsR = areasClient.getAreasChildrenIdsByName(orderVO.getQuery());
            if (areasIdsR.isSuccess()) {
                List<Long> areasIds = areasIdsR.getData();
                if (areasIds.size() > 0) {
                    orderVO.setLikeAreaIds(areasIds);
                }
            }
            orderVO.setQuery("%" + orderVO.getQuery() + "%");
        }
        if (orderVO.getAreaId() != null) {
            R<List<Areas>> areasChildrenR = areasClient.getAreasChildrens(orderVO.getAreaId());
            if (areasChildrenR.isSuccess()) {
                List<Areas> areasList = areasChildrenR.getData();
                List<Long> areaIds = areasList.stream().map(BasicEntity::getId).collect(Collectors.toList());
                if (CollUtil.isNotEmpty(areaIds)) {
                    orderVO.setAreaIds(areaIds);
                }
            }
        }
        List<OrderVO> orderVOList = baseMapper.selectManagerPage(page, orderVO);

        orderVOList.forEach(this::wrapResultOrderVO);
        return page.setRecords(orderVOList);
    }

    /**
     * 返回订单数据类，包装后的
     * @param orderVO 订单数据
     */
    private void wrapResultOrderVO(OrderVO orderVO) {
        // The name starts from the cached unit name and appends the floor and room names with
        // commas, e.g. "A" + "3F" + "301" gives "A,3F,301". If the cache has no name, areaName is
        // left unchanged even when floor and room names exist.
        String areaName = BaseCache.getAreaName (orderVO.getAreaId());
        if (StrUtil.isNotBlank(areaName)){
            if (StrUtil.isNotBlank(orderVO.getFloorName()) ){
                areaName = areaName + "," + orderVO.getFloorName();
            }
            if (StrUtil.isNotBlank(orderVO.getRoomName())){
                areaName = areaName + "," + orderVO.getRoomName();
            }
            orderVO.setAreaName(areaName);
        }


        if (Func.notNull(orderVO.getCreateTime())) {
            String duration = generatorDuration(DateUtil.now(), orderVO.getCreateTime());
            orderVO.setDuration(duration);
        }

        // Same most-specific-first location lookup as getDetailById, costing one or two mapper
        // queries per row.
        OrderAreaVO vo = new OrderAreaVO();
        if (orderVO.getRoomId() != null){
            vo = baseMapper.queryRoomAreas(orderVO.getRoomId());
        }
        if (orderVO.getRoomId() == null && orderVO.getFloorId() != null){
            vo = baseMapper.queryFloorAreas(orderVO.getFloorId());
        }
        if (orderVO.getRoomId() == null && orderVO.getFloorId() == null && orderVO.getAreaId() != null){
            vo = baseMapper.queryUnitAreas(orderVO.getAreaId());
            if (vo == null){
                vo = baseMapper.queryBuildingAreas(orderVO.getAreaId());
            }
        }
        if (vo != null) {
            orderVO.setCampusId(vo.getCampusId());
            orderVO.setParkId(vo.getParkId());
            orderVO.setBuildingId(vo.getBuildingId());
            orderVO.setUnitId(vo.getUnitId());
        }
    }
    @Override
    @Transactional
    public boolean batchConfirm(OrderChgStatusDTO orderChgStatus) {
        // Confirms several orders in one step, writing both completion and confirmation logs.
        // orderIds is a comma-separated string, and throws a ServiceException when no order
        // matches at all.
        Long workerId = orderChgStatus.getWorkerId();
        BladeUser currentUser = SecureUtil.getUser();
        String[] orderIdArray = orderChgStatus.getOrderIds().split(",");
        List<Order> orderList = this.listByIds(CollUtil.toList(orderIdArray));
        if (CollUtil.isEmpty(orderList)) {
            throw new ServiceException ("获取订单信息失败");
        }
        // 每个订单记录完成和确认两条日志
        List<OrderLog> orderLogList = new ArrayList<> (orderList.size() * 2);
        // 已确认的订单跳过，不再改动
        List<Long> confirmIds = new ArrayList<>();
        for (Order order : orderList) {
            // Null entries and orders already in the confirmed status are skipped, so re-running
            // the same ids writes no new logs or updates for them.
            if (Objects.isNull(order) || Objects.equals(order.getStatus(), OrderConstant.ORDER_STATUS_CONFIRM)) {
                continue;
            }
            OrderLog completeLog = new OrderLog();
            OrderLog confirmLog = new OrderLog();

            completeLog.setOrderId(order.getId());
            completeLog.setStatus(OrderLogConstant.ORDER_LOG_STATUS_COMPLETE);
            completeLog.setCreateUser(currentUser.getUserId());
            completeLog.setCreateTime(new Date());
            completeLog.setIsDeleted(0);

            // The confirmation log copies order id, user and flags from the completion log and
            // then gets its own status and time.
            BeanUtils.copyProperties(completeLog, confirmLog);

            confirmLog.setStatus(OrderLogConstant.ORDER_LOG_STATUS_CONFIRM);
            confirmLog.setCreateTime(new DateTime());

            orderLogList.add(confirmLog);
            orderLogList.add(completeLog);
            confirmIds.add(order.getId());
            // 推送评价消息
            messageService.sendEvaluateMsg(order);
        }

        if (CollUtil.isNotEmpty(orderLogList)) {
            orderLogService.saveBatch(orderLogList);
        }


        // If every order was skipped, nothing is updated and the result is still true.
        if (CollUtil.isEmpty(confirmIds)) {
            return true;
        }
        // One bulk update sets status, repairUser, updater and time for all confirmed ids; set
        // writes workerId even when it is null, so a request without a worker clears repair_user
        // on those orders.
        LambdaUpdateWrapper<Order> updateWrapper = Wrappers.<Order>lambdaUpdate()
                .in(Order::getId, confirmIds)
                .set(Order::getStatus, OrderConstant.ORDER_STATUS_CONFIRM)
                .set(Order::getRepairUser, workerId)
                .set(Order::getUpdateUser, currentUser.getUserId())
                .set(Order::getUpdateTime, new Date());
        this.update(updateWrapper);
        return true;
    }

    @Override
    public List<Map> getRepairQuery(String query) {
        // Wraps non-blank text for LIKE; blank or null text is passed to the mapper unchanged.
        if (StrUtil.isNotBlank(query)) {
            query = "%" + query + "%";
        }
        return baseMapper.getRepairQuery(query);
    }

    @Override
    public List<Map<String, String>> getOrderStatistics(StatisticsParamVO statisticsParamVO) {

        // dateRange must be "start,end"; unlike the order queries, the two parts are passed on as
        // plain strings with no time-of-day added.
        if (StringUtils.isNotBlank(statisticsParamVO.getDateRange())) {
            String startDateStr = statisticsParamVO.getDateRange().split(",")[0];
            String endDateStr = statisticsParamVO.getDateRange().split(",")[1];

            statisticsParamVO.setStartDate(startDateStr);
            statisticsParamVO.setEndDate(endDateStr);
        }

        return baseMapper.getOrderStatistics(statisticsParamVO);
    }

    /**
     * 获取订单效率统计
     *
     * @return List<Map < String, String>>
     */
    @Override
    public List<Map<String, String>> getOrderEfficiencyStatistics() {
        return baseMapper.getOrderEfficiencyStatistics();
    }

    /**
     * 获取报修订单评价统计
     *
     * @return List<Map < String, String>>
     */
    @Override
    public List<Map<String, String>> getOrderEvaluateStatistics() {
        return baseMapper.getOrderEvaluateStatistics();
    }

    /**
     * 获取报修订单评价结果成员统计
     *
     * @return List<Map < String, String>>
     */
    @Override
    public List<Map<String, String>> getMultipleEvaluateStatistics() {
        return baseMapper.getMultipleEvaluateStatistics();
    }
}
