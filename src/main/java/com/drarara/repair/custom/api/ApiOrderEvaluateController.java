/*
 * Serves the mobile order evaluation API: one endpoint lists the evaluation item definitions, one
 * reads the evaluations of an order, and one submits evaluations for an order. The read and submit
 * paths first assert that an order id is present, then pass the whole object to
 * IOrderEvaluateService and wrap its result in R. Item listing goes to IOrderEvaluateItemService
 * instead, so item definitions and per-order grades are served by separate services.
 */
package com.drarara.repair.custom.api;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.service.IOrderEvaluateItemService;
import com.drarara.repair.custom.service.IOrderEvaluateService;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.vo.OrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/orderEvaluate")
@PreAuth("permissionAll()")
@Api(value = "移动端订单评价接口", tags = "订单评价接口")
public class ApiOrderEvaluateController extends BladeController {

    private IOrderEvaluateService orderEvaluateService;
    private IOrderEvaluateItemService orderEvaluateItemService;

    /**
     * 获取订单评价项列表
     */
    @GetMapping("/getOrderEvaluateList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取订单评价项列表", notes = "")
    public R<List<OrderEvaluateItem>> getOrderEvaluateList() {
        // Called with no query wrapper, so the list is neither filtered nor paged.
        List<OrderEvaluateItem> list = orderEvaluateItemService.list();
        return R.data(list);
    }

    /**
     * 根据订单id查询订单评价
     */
    @GetMapping("/selectOrderEvaluateList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取订单评价列表", notes = "传入OrderEvaluateVO")
    public R<OrderVO> selectOrderEvaluateList(OrderEvaluateVO orderEvaluate) {
        // Hutool Assert throws IllegalArgumentException with this message when the id is null, so
        // the service is never reached without an order id.
        Assert.notNull(orderEvaluate.getOrderId(), "订单ID不能为空");
        OrderVO orderVO = orderEvaluateService.selectOrderEvaluateList(orderEvaluate);
        return R.data(orderVO);
    }

    /**
     * 提交 订单评价
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "提交 订单评价", notes = "传入order")
    public R submit(@Valid @RequestBody OrderVO orderVO) {
        // The order id is read from the VO's id field rather than from an orderId field, and a
        // null id stops the request before submit runs.
        Assert.notNull(orderVO.getId(), "订单ID不能为空");
        // R.status turns the service's boolean into a success or failure response that carries no
        // payload.
        return R.status(orderEvaluateService.submit(orderVO) );
    }




}
