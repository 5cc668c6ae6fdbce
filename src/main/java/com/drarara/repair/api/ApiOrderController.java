/*
 * Serves the mobile order API for reporters, workers and managers: paged order lists per role,
 * order creation and editing, status changes, pending-work counts and form configuration. Most
 * list and count handlers overwrite filter fields on the query object with the logged-in user's id
 * or tenant, or with a fixed status set. They then pass it, with a page built from the request's
 * Query, to IOrderService and wrap the result in R. Edit and cancel load the stored order first
 * and reject it unless the caller owns it and its status is wait-assign, pending or refused.
 * Assign, refuse, close, terminate, accept, complete, evaluate and confirm hand the DTO straight
 * to the service with no ownership or status check in this class.
 */
package com.drarara.repair.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.constant.OrderConstant;
import com.drarara.repair.dto.OrderChgStatusDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.service.IOrderFormConfigService;
import com.drarara.repair.service.IOrderService;
import com.drarara.repair.vo.OrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单表 移动端接口
 *
 */

@RestController
@RequestMapping("/v1/api/repair/order")
@PreAuth("permissionAll()")
@Api(value = "移动端订单接口", tags = "订单接口")
@AllArgsConstructor
public class ApiOrderController extends BladeController {

    /**
     * Both services are set through the constructor Lombok generates, so Spring injects them by
     * constructor.
     */
    private IOrderService orderService;
    private IOrderFormConfigService orderFormConfigService;


    /**
     * No user or tenant filter is added here; the filter object is passed to the service exactly
     * as the client bound it.
     */
    @GetMapping("/managerPage")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "工种管理员查询", notes = "传入order")
    public R<IPage<OrderVO>> managerPage(OrderVO order, Query query) {
        // Condition.getPage turns the request's paging parameters into the MyBatis-Plus page that
        // the service fills.
        IPage<OrderVO> pages = orderService.selectManagerPage(Condition.getPage(query), order);
        return R.data(pages);
    }

    /**
     * Like managerPage, the client's filter reaches the service unchanged, here through
     * queryAdminManagerPage.
     */
    @GetMapping("/adminPage")
    @ApiOperation(value = "系统管理员查询订单页面", notes = "传入查询条件")
    public R<IPage<OrderVO>> adminManagerPage(OrderVO orderVO, Query query){
        IPage<OrderVO> resultPage = orderService.queryAdminManagerPage(Condition.getPage(query), orderVO);
        return R.data(resultPage);
    }

    @GetMapping("/workerPage")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "维修工查询", notes = "传入order")
    public R<IPage<OrderVO>> workerPage(OrderVO order, Query query) {

        // Replaces any repairUser the client sent with the caller's id, so the filter is tied to
        // the current worker.
        order.setRepairUser(getUser().getUserId());
        IPage<OrderVO> pages = orderService.selectWorkerPage(Condition.getPage(query), order);
        return R.data(pages);
    }


    @GetMapping("/grabOrderPage")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "维修工抢单列表", notes = "传入order")
    public R<IPage<OrderVO>> grabOrderPage(OrderVO order, Query query) {
        // Sets the grab pool to the caller as a possible repairer within their own tenant. It
        // fixes the status to wait-assign, replacing any status list the client supplied.
        order.setCanRepairUser(getUser().getUserId());
        order.setTenantId(getUser().getTenantId());
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN};
        order.setStatusAry(statusAry);
        IPage<OrderVO> pages = orderService.selectGrabOrderPage(Condition.getPage(query), order);
        return R.data(pages);
    }


    @GetMapping("/reporterPage")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "报修人查询", notes = "传入order")
    public R<IPage<OrderVO>> reportPage(OrderVO order, Query query) {
        // Any createUser in the request is replaced with the caller, limiting the filter to orders
        // they reported.
        order.setCreateUser(getUser().getUserId());
        IPage<OrderVO> pages = orderService.selectReporterPage(Condition.getPage(query), order);
        return R.data(pages);
    }

    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入order")
    public R<OrderVO> detail(Order order) {
        // Only the id of the bound Order is used. No ownership check is made, so any caller with
        // the id gets the details.
        return R.data(orderService.getDetailById(order.getId()));
    }

    @GetMapping("/handling")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "处理中", notes = "传入order")
    public R<IPage<OrderVO>> handling(OrderVO order, Query query) {
        // Open orders from the reporter's view are those waiting for assignment, pending, being
        // handled or refused. They go through the same reporter query, scoped to the caller.
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN, OrderConstant.ORDER_STATUS_PENDING, OrderConstant.ORDER_STATUS_HANDLING, OrderConstant.ORDER_STATUS_REFUSE_HANDLE};
        order.setCreateUser(getUser().getUserId());
        order.setStatusAry(statusAry);
        IPage<OrderVO> pages = orderService.selectReporterPage(Condition.getPage(query), order);
        return R.data(pages);
    }


    /**
     * 新增
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入order")
    public R save(@Valid @RequestBody Order order) {
        // Runs the room and visit-time check before the duplicate check, so a clash with a
        // roommate's request is reported first.
        boolean flag = orderService.checkoutTimeRoom(order);
        if (!flag) {
            return R.fail("同一上门时间，已有同寝室友提交过报修申请");
        }
        // A true result from repeatValidate means the order may be saved; false is treated as a
        // duplicate submission.
        boolean resBol = orderService.repeatValidate(order);
        if (resBol) {
            // saveOrderAndLog writes the order and its log; R.status maps its boolean to a success
            // or failure response.
            return R.status(orderService.saveOrderAndLog(order));
        } else {
            return R.fail("订单重复提交");
        }
    }

    /**
     * 修改未处理订单
     */
    @PostMapping("/reSave")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改未处理订单", notes = "传入order")
    public R reSave(@Valid @RequestBody Order order) {
//        只允许待分配、待接单和拒单状态的订单修改
        OrderVO vo = orderService.getDetailById(order.getId());
        // A missing order gives a null vo, which isOwnOrder rejects, so an unknown id fails here
        // with the ownership message.
        if (!isOwnOrder(vo)) {
            return R.fail("只能修改本人的订单");
        }
        // Only wait-assign, pending and refused orders pass; any other status, including null, is
        // rejected.
        if (!OrderConstant.ORDER_STATUS_WAIT_ASSIGN.equals(vo.getStatus()) && !OrderConstant.ORDER_STATUS_PENDING.equals(vo.getStatus()) && !OrderConstant.ORDER_STATUS_REFUSE_HANDLE.equals(vo.getStatus())){
            return R.fail("订单正在处理中，不可修改");
        }
        // The edited order goes back to wait-assign with repairUser set to null before the update
        // is written.
        order.setStatus(OrderConstant.ORDER_STATUS_WAIT_ASSIGN);
        order.setRepairUser(null);
        boolean flag = orderService.updateById(order);
        // The service's reSave step runs only when updateById succeeded, and it receives only the
        // order id.
        if (flag){
            OrderChgStatusDTO dto = new OrderChgStatusDTO();
            dto.setOrderId(order.getId());
            orderService.reSave(dto);
        }
        // The response reflects updateById alone; the outcome of orderService.reSave is not
        // returned.
        return R.status(flag);
    }
    /**
     * 修改
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入order")
    public R update(@Valid @RequestBody Order order) {
        // Unlike reSave, only ownership is checked, so an order in any status can be edited here.
        if (!isOwnOrder(orderService.getById(order.getId()))) {
            return R.fail("只能修改本人的订单");
        }
        return R.status(orderService.updateById(order));
    }


    /**
     * 删除
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // 报修人只删本人的订单，系统管理员不限
        return R.status(orderService.remove(Wrappers.<Order>lambdaQuery().in(Order::getId, Func.toLongList(ids))
                .eq(!SecureUtil.isAdministrator(), Order::getCreateUser, getUser().getUserId())));
    }

    /**
     * 取消
     */
    @PostMapping("/cancel")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "取消未处理订单", notes = "传入orderChgStatus")
    public R cancel(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
//        只允许待分配、待接单和拒单状态的订单取消
        OrderVO vo = orderService.getDetailById(orderChgStatus.getOrderId());
        // A null vo from an unknown id fails the ownership check, as in reSave.
        if (!isOwnOrder(vo)) {
            return R.fail("只能取消本人的订单");
        }
        // The same three editable statuses decide whether the order may still be cancelled.
        if (!OrderConstant.ORDER_STATUS_WAIT_ASSIGN.equals(vo.getStatus()) && !OrderConstant.ORDER_STATUS_PENDING.equals(vo.getStatus()) && !OrderConstant.ORDER_STATUS_REFUSE_HANDLE.equals(vo.getStatus())){
            return R.fail("订单正在处理中，不可取消");
        }

        return R.status(orderService.cancel(orderChgStatus));
    }

    /**
     * 抢单
     */
    @PostMapping("/grab")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "抢单", notes = "传入orderChgStatus")
    public R grab(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // The caller's token supplies both the tenant for the check and, later, the worker id.
        BladeUser user = getUser();
        OrderVO order = new OrderVO();
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN};
        order.setStatusAry(statusAry);
        order.setId(orderChgStatus.getOrderId());
        order.setTenantId(user.getTenantId());
        // The check matches the requested id in the caller's tenant, with status limited to
        // wait-assign.
        int resCnt = orderService.grabValidate(order);
        // Only a count of exactly 1 proceeds; 0, or any other count, returns 抢单失败. The worker id
        // comes from the token, overriding any value in the request body.
        if (resCnt == 1) {
            orderChgStatus.setWorkerId(user.getUserId());
            return R.status(orderService.grab(orderChgStatus));
        } else {
            return R.fail("抢单失败");
        }
    }

    /**
     * 派单
     */
    @PostMapping("/assign")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "派单", notes = "传入orderChgStatus")
    public R assign(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // The DTO goes to the service unchanged; this endpoint checks no role or order status
        // itself.
        return R.status(orderService.assign(orderChgStatus));
    }

    /**
     * 拒绝
     */
    @PostMapping("/refuse")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "拒接", notes = "传入orderChgStatus")
    public R refuse(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Refusal is passed straight to the service with no controller-side checks.
        return R.status(orderService.refuse(orderChgStatus));
    }

    /**
     * 关闭
     */
    @PostMapping("/close")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "关闭", notes = "传入orderChgStatus")
    public R close(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Closing is handled entirely by the service.
        return R.status(orderService.close(orderChgStatus));
    }

    /**
     * 终止
     */
    @PostMapping("/termination")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "终止", notes = "传入orderChgStatus")
    public R termination(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Termination is handled entirely by the service.
        return R.status(orderService.termination(orderChgStatus));
    }

    /**
     * 接单
     */
    @PostMapping("/accept")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "接单", notes = "传入orderChgStatus")
    public R accept(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Acceptance is handled entirely by the service.
        return R.status(orderService.accept(orderChgStatus));
    }

    /**
     * 完工
     */
    @PostMapping("/complete")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "完工", notes = "传入orderChgStatus")
    public R complete(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Completion is handled entirely by the service.
        return R.status(orderService.complete(orderChgStatus));
    }

    /**
     * 评价
     */
    @PostMapping("/evalute")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "评价", notes = "传入orderChgStatus")
    public R evalute(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // The evaluation goes straight to the service; ownership of the order is not checked here.
        return R.status(orderService.evalute(orderChgStatus));
    }

    /**
     * 需要派单的订单
     */
    @GetMapping("/needAssign")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "需要派单的订单", notes = "传入order")
    public R<IPage<OrderVO>> needAssign(OrderVO order, Query query) {
        // Orders needing dispatch are the ones still unassigned or refused by a worker. They are
        // listed through the manager query with the status list overwritten.
        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN, OrderConstant.ORDER_STATUS_REFUSE_HANDLE};
        order.setStatusAry(statusAry);
        IPage<OrderVO> pages = orderService.selectManagerPage(Condition.getPage(query), order);
        return R.data(pages);
    }

    /**
     * 抢单界面提醒，待抢单的订单数
     */
    @GetMapping("/getGrabOrderCnt")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "待抢单订单数量", notes = "")
    public R getGrabOrderCnt() {
        // Uses the same repairer, tenant and wait-assign filter as grabOrderPage, so the count
        // matches that list's scope.
        OrderVO order = new OrderVO();
        order.setCanRepairUser(getUser().getUserId());
        order.setTenantId(getUser().getTenantId());

        Integer[] statusAry = {OrderConstant.ORDER_STATUS_WAIT_ASSIGN};
        order.setStatusAry(statusAry);
        int resCnt = orderService.getGrabOrderCnt(order);
        // The count is sent as a string, e.g. 3 becomes "3".
        return R.data(String.valueOf(resCnt));

    }

    /**
     * 待接单的订单数
     */
    @GetMapping("/getPendOrderCnt")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "待接单订单数量", notes = "")
    public R getPendOrderCnt() {
        OrderVO order = new OrderVO();
        // Counts only pending orders assigned to the caller within their tenant.
        order.setRepairUser(getUser().getUserId());
        order.setTenantId(getUser().getTenantId());
        order.setStatus(OrderConstant.ORDER_STATUS_PENDING);    //待接单
        int resCnt = orderService.getPendOrderCnt(order);
        return R.data(String.valueOf(resCnt));

    }


    /**
     * 订单确认
     */
    @PostMapping("/confirm")
    @ApiOperation(value = "订单确认", notes = "传入订单id")
    public R<String> confirm(@RequestBody OrderChgStatusDTO orderChgStatus) {
        // The confirmation DTO goes straight to orderConfirm.
        return R.status(orderService.orderConfirm(orderChgStatus));
    }

    /**
     * 获取字段配置项
     */
    @GetMapping("/getFieldConfig")
    @ApiOperationSupport(order = 20)
    @ApiOperation(value = "获取订单字段配置", notes = "啥都不传")
    public R getFieldConfig() {
        // Returns the field configuration list from the form-config service without parameters.
        return R.data(orderFormConfigService.queryFieldConfigList());
    }

    /**
     * 获取确认项配置
     */
    @GetMapping("/getConfirmConfig")
    @ApiOperationSupport(order = 20)
    @ApiOperation(value = "获取订单确认配置", notes = "啥都不传")
    public R getConfirmConfig() {
        // Confirmation-item configuration comes from the order service.
        return R.data(orderService.getConfirmConfig());
    }

    @GetMapping("/getRepairQuery")
    @ApiOperationSupport(order = 20)
    @ApiOperation(value = "获取指定查询条件关联报修人/报修物品", notes = "传入searchQuery")
    public R getRepairQuery(String searchQuery) {
        // searchQuery is passed through as given and may be null when the client omits it.
        return R.data(orderService.getRepairQuery(searchQuery));
    }

    /**
     * 订单是否由当前用户报修，系统管理员可改动任何订单
     */
    private boolean isOwnOrder(Order order) {
        // A null order is rejected even for administrators. Otherwise the caller must be its
        // creator or an administrator, compared with equals on the user ids.
        return order != null && (getUser().getUserId().equals(order.getCreateUser()) || SecureUtil.isAdministrator());
    }
}
