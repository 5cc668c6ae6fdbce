/*
 * Provides create, read, update, delete and lookup endpoints for order log records under /orderlog
 * through IOrderLogService, with R wrapping each result. Two read styles sit side by side. detail
 * and list query the entity directly and convert it to OrderLogVO with OrderLogWrapper, while page
 * and getListByOrderId call service queries that already return VOs. Writes pass the validated
 * body straight through.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.OrderLog;
import com.drarara.repair.service.IOrderLogService;
import com.drarara.repair.vo.OrderLogVO;
import com.drarara.repair.wrapper.OrderLogWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单记录表 控制器
 *
 */
@RestController
@RequestMapping("/orderlog")
@PreAuth("permissionAll()")
@Api(value = "订单记录表", tags = "订单记录表接口")
@AllArgsConstructor
public class OrderLogController extends BladeController {

    /**
     * This is the only dependency, supplied through the Lombok all-args constructor.
     */
    private IOrderLogService orderLogService;

    /**
    * 详情
    */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入orderLog")
    public R<OrderLogVO> detail(OrderLog orderLog) {
        // The bound OrderLog's fields form the query conditions; if more than one row matches,
        // MyBatis-Plus getOne raises an exception instead of picking one.
        OrderLog detail = orderLogService.getOne(Condition.getQueryWrapper(orderLog));
        return R.data(OrderLogWrapper.build().entityVO(detail));
    }

    /**
    * 分页 订单记录表
    */
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入orderLog")
    public R<IPage<OrderLogVO>> list(OrderLog orderLog, Query query) {
        // Filters by entity fields and pages the entities; pageVO then converts each record to
        // OrderLogVO while keeping the page's totals and size.
        IPage<OrderLog> pages = orderLogService.page(Condition.getPage(query), Condition.getQueryWrapper(orderLog));
        return R.data(OrderLogWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页 订单记录表
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入orderLog")
    public R<IPage<OrderLogVO>> page(OrderLogVO orderLog, Query query) {
        // Unlike list, this filters with an OrderLogVO and relies on a custom service query that
        // returns VOs directly.
        IPage<OrderLogVO> pages = orderLogService.selectOrderLogPage(Condition.getPage(query), orderLog);
        return R.data(pages);
    }

    /**
    * 新增 订单记录表
    */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入orderLog")
    public R save(@Valid @RequestBody OrderLog orderLog) {
        return R.status(orderLogService.save(orderLog));
    }

    /**
    * 修改 订单记录表
    */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入orderLog")
    public R update(@Valid @RequestBody OrderLog orderLog) {
        return R.status(orderLogService.updateById(orderLog));
    }

    /**
    * 新增或修改 订单记录表
    */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入orderLog")
    public R submit(@Valid @RequestBody OrderLog orderLog) {
        // saveOrUpdate inserts when the body's id is absent or not found and updates otherwise.
        return R.status(orderLogService.saveOrUpdate(orderLog));
    }

    /**
    * 删除 订单记录表
    */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // Uses removeByIds after splitting the comma-separated ids into Longs; whether rows are
        // deleted physically or logically depends on how OrderLog is mapped in MyBatis-Plus.
        return R.status(orderLogService.removeByIds(Func.toLongList(ids)));
    }

    /**
     * 根据订单id 获取 订单记录表
     */
    @GetMapping("/getListByOrderId/{orderId}")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "根据订单id查询 订单日志", notes = "传入orderId")
    public R getOrderLogByOrderId(@PathVariable("orderId") Long orderId) {
        // orderId comes from the URL path; for example, /orderlog/getListByOrderId/42 returns the
        // logs for order 42, and a non-numeric segment fails Long conversion before this method
        // runs.
        List<OrderLogVO> orderLogVOS = orderLogService.selectOrderLogByOrderId(orderId);
        return R.data(orderLogVOS);
    }
}
