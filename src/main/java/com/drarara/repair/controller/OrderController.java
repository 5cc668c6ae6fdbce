/*
 * Exposes the repair-order HTTP API under /order, and every handler hands its work straight to one
 * of three injected services. Each result is wrapped in R: R.data carries a returned payload and
 * R.status turns a boolean into a success or failure response. The status-changing endpoints
 * (assign, batchAssign, refuse, close, accept, complete, evalute, confirm, batchConfirm) all take
 * the same OrderChgStatusDTO body and leave the transition itself to the service. Only update
 * fills fields on the server side, and only getCurrentUserInfo edits a result before returning it.
 * The PreAuth check on the class applies to every endpoint, and the controller keeps no state
 * between requests.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.dto.OrderChgStatusDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.service.IOrderFormConfigService;
import com.drarara.repair.service.IOrderService;
import com.drarara.repair.service.IUserService;
import com.drarara.repair.vo.OrderConfirmConfigVO;
import com.drarara.repair.vo.OrderFieldConfigVO;
import com.drarara.repair.vo.OrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.user.entity.User;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 报修订单 控制器
 *
 */
@RestController
@RequestMapping("/order")
@PreAuth("permissionAll()")
@Api(value = "报修订单", tags = "报修订单接口")
@AllArgsConstructor
public class OrderController extends BladeController {


    /**
     * Receives nearly every call in this controller; it is injected with the other two fields
     * through the constructor that Lombok generates from AllArgsConstructor.
     */
    private IOrderService orderService;

    /**
     * Used only by getCurrentUserInfo, to load the caller's User record.
     */
    private IUserService userService;

    /**
     * Used only by getFieldConfig here; OrderFormConfigController exposes the same query under its
     * own path.
     */
    private IOrderFormConfigService orderFormConfigService;



    /**
    * 详情
    */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入order")
    public R detail(Order order) {
       // Only the id of the bound Order is read, so any other query parameters bound onto it have
       // no effect on the lookup.
       return R.data(orderService.getDetailById(order.getId()));
    }

    /**
    * 分页 报修订单
    */
    @GetMapping("/page")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入order")
    public R<IPage<OrderVO>> page(OrderVO order, Query query) {
        // Condition.getPage turns the paging parameters in Query into a MyBatis-Plus page object,
        // and the bound OrderVO fields go to the service as filter criteria.
        IPage<OrderVO> pages = orderService.selectOrderPage(Condition.getPage(query), order);
        return R.data(pages);
    }

    /**
    * 系统管理员 查询 报修订单 列表
    */
    @GetMapping("admin/managerPage")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "系统管理员查询订单页面", notes = "传入查询条件")
    public R<IPage<OrderVO>> adminManagerPage(OrderVO orderVO, Query query) {
        // Has the same request shape as page but goes to a separate service query, so the two
        // endpoints can return different rows for the same filter.
        IPage<OrderVO> resultPage = orderService.queryAdminManagerPage(Condition.getPage(query), orderVO);
        return R.data(resultPage);
    }

    /**
    * 新增 报修订单
    */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入order")
    public R save(@Valid @RequestBody Order order) {
        // Bean validation on the body runs before this call; a false result from the service
        // becomes a failure status rather than an exception.
        return R.status(orderService.saveOrderAndLog(order));
    }

    /**
    * 修改 报修订单
    */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入order")
    public R update(@Valid @RequestBody Order order) {
        // getUser reads the authenticated caller from the current request, and the next two lines
        // overwrite the update user and time, so any values the client sent for them are
        // discarded.
        BladeUser user=getUser();
        order.setUpdateUser(user.getUserId());
        order.setUpdateTime(DateUtil.now());
        return R.status(orderService.updateOrder(order));
    }



    /**
    * 删除 报修订单
    */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // ids is a comma-separated string; for example "3,7" becomes the list [3, 7] through
        // Func.toLongList before the rows are removed.
        return R.status(orderService.removeByIds(Func.toLongList(ids)));
    }



    /**
     * 派单
     */
    @PostMapping("/assign")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "派单", notes = "传入orderChgStatus")
    public R assign(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // The controller checks nothing beyond bean validation; whether the order may change state
        // is up to the service, and its boolean becomes the response status.
        return R.status(orderService.assign(orderChgStatus));
    }

    /**
     * Takes the same body type and API label as assign but calls the batch variant of the service.
     */
    @PostMapping("/batchAssign")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "派单", notes = "传入orderChgStatus")
    public R batchAssign(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        return R.status(orderService.batchAssign(orderChgStatus));
    }


    /**
     * 拒接
     */
    @PostMapping("/refuse")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "拒接", notes = "传入orderChgStatus")
    public R refuse(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        // Like the other transition endpoints, it performs no state check itself and only relays
        // the service's boolean.
        return R.status(orderService.refuse(orderChgStatus));
    }

    /**
     * 关闭
     */

    @PostMapping("/close")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "关闭", notes = "传入orderChgStatus")
    public R close(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        return R.status(orderService.close(orderChgStatus));
    }

    /**
     * 接单
     */

    @PostMapping("/accept")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "接单", notes = "传入orderChgStatus")
    public R accept(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        return R.status(orderService.accept(orderChgStatus));
    }

    /**
     * 完工
     */
    @PostMapping("/complete")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "完工", notes = "传入orderChgStatus")
    public R complete(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        return R.status(orderService.complete(orderChgStatus));
    }

    /**
     * 评价
     */
    @PostMapping("/evalute")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "评价", notes = "传入orderChgStatus")
    public R evalute(@Valid @RequestBody OrderChgStatusDTO orderChgStatus) {
        return R.status(orderService.evalute(orderChgStatus));
    }


    /**
     * 获取需要分配的订单
     */
    @GetMapping("/getNeedAssignList")
    @ApiOperationSupport(order = 14)
    @ApiOperation(value = "获取需要分配的订单", notes = "啥也不要传")
    public R getNeedAssignList() {
        // Takes no input; which orders count as needing assignment is decided entirely by the
        // service.
        return R.data(orderService.getNeedAssignList());
    }

    /**
     * 获取订单列表
     */
    @GetMapping("/getOrderList")
    @ApiOperationSupport(order = 15)
    @ApiOperation(value = "获取订单列表", notes = "传入order")
    public R page(OrderVO order) {
        // Unpaged counterpart of page: the same OrderVO filter returns a full List, through an
        // overload of the page method name with its own URL.
        List<OrderVO> orderList = orderService.selectOrderList(order);
        return R.data(orderList);
    }

    /**
     * 自动派单
     */

    @PostMapping("/autoAssign")
    @ApiOperationSupport(order = 16)
    @ApiOperation(value = "自动派单", notes = "啥也不用传")
    public R autoAssign() {
        // Nothing comes from the request, so the set of orders handled is chosen by the service.
        return R.status(orderService.autoAssignList());
    }


    /**
     * 订单默认评价
     */
    @PostMapping("/autoEvalute")
    @ApiOperationSupport(order = 17)
    @ApiOperation(value = "订单默认评价", notes = "")
    public R autoEvalute() {
        return R.status(orderService.autoEvalute());
    }

    /**
     * Carries no API documentation annotations, unlike its neighbours, so it gets no order or
     * description in the generated docs.
     */
    @PostMapping("/autoMessage")
    public R autoMessage() {
        return R.status(orderService.autoMessage());
    }

    @PostMapping("/setOrderNoBatch")
    @ApiOperationSupport(order = 18)
    @ApiOperation(value = "批量设置没有订单号的订单", notes = "啥也不传")
    public R setOrderNoBatch() {
        // Uses R.data rather than R.status, so whatever the service returns is sent back as the
        // payload.
        return R.data(orderService.setOrderNoBatch());
    }


    /**
     * 获取订单字段配置
     */
    @GetMapping("/getFieldConfig")
    @ApiOperationSupport(order = 19)
    @ApiOperation(value = "获取订单字段配置", notes = "啥都不传")
    public R<List<OrderFieldConfigVO>> getFieldConfig() {
        // Field configuration comes from the form-config service, not the order service.
        return R.data(orderFormConfigService.queryFieldConfigList());
    }



    /**
     * 订单确认
     */
    @PostMapping("confirm")
    @ApiOperationSupport(order = 20)
    @ApiOperation(value = "订单确认",notes = "传入订单id")
    public R<String> confirm(@RequestBody OrderChgStatusDTO orderChgStatus) {
        // Unlike the other status endpoints, the body is not marked @Valid, so constraint
        // annotations on OrderChgStatusDTO are not checked before the service runs.
        return R.status(orderService.orderConfirm(orderChgStatus));
    }


    /**
     * 获取订单确认配置
     */
    @GetMapping("/getConfirmConfig")
    @ApiOperationSupport(order = 21)
    @ApiOperation(value = "获取订单确认配置", notes = "啥都不传")
    public R getConfirmConfig() {
        return R.data(orderService.getConfirmConfig());
    }

    /**
     * 提交订单字段配置
     */
    @PostMapping("/submitConfirmConfig")
    @ApiOperationSupport(order = 22)
    @ApiOperation(value = "提交订单字段配置",notes = "配置列表")
    public R submitConfirmConfig(@RequestBody OrderConfirmConfigVO orderConfirmConfigVO) {
        // The service result is returned as data rather than as a status flag.
        return R.data(orderService.submitConfirmConfig(orderConfirmConfigVO));
    }


    /**
     * 批量确认
     */
    @PostMapping("batchConfirm")
    @ApiOperationSupport(order = 23)
    @ApiOperation(value = "批量确认",notes = "传入订单id和维修工id")
    public R<String> batchConfirm(@RequestBody OrderChgStatusDTO orderChgStatus) {
        // Also not @Valid; the service result is held in a local so the DTO can be written to
        // standard output before the status is returned.
        boolean result = orderService.batchConfirm(orderChgStatus);
        System.out.println(orderChgStatus);
        return R.status(result);
    }

    /**
     * 获取当前用户信息
     */
    @GetMapping("/getCurrentUserInfo")
    @ApiOperationSupport(order = 24)
    @ApiOperation(value = "获取当前用户信息",notes="啥也不传")
    public R<User> getCurrentUserInfo() {
        // Loads the full User for the id in the security context, then nulls the password on the
        // returned object so it is not serialised into the response.
        User detail = userService.getById(SecureUtil.getUser().getUserId());
        detail.setPassword(null);
        return R.data(detail);
    }

    /**
     * StatisticsParamVO is bound from query parameters and passed to the service unchanged.
     */
    @GetMapping("/getOrderStatistics")
    @ApiOperationSupport(order = 25)
    @ApiOperation(value = "订单统计",notes="")
    public R getOrderStatistics(StatisticsParamVO statisticsParamVO) {
        return R.data(orderService.getOrderStatistics(statisticsParamVO));
    }

    @GetMapping("/getOrderEfficiencyStatistics")
    @ApiOperationSupport(order = 26)
    @ApiOperation(value = "订单效率统计",notes="")
    public R getOrderEfficiencyStatistics() {
        return R.data(orderService.getOrderEfficiencyStatistics());
    }
}
