/*
 * Exposes one mobile endpoint that returns all log entries of an order, looked up by the order id
 * in the path, wrapped in R.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.service.IOrderLogService;
import com.drarara.repair.vo.OrderLogVO;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单日志 移动端接口
 *
 */
@RestController
@RequestMapping("/v1/api/repair/orderlog")
@PreAuth("permissionAll()")
@AllArgsConstructor
public class ApiOrderLogController extends BladeController {

    /**
     * The log service is supplied through the Lombok-generated constructor.
     */
    private IOrderLogService orderLogService;

    @GetMapping("/getListByOrderId/{orderId}")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "根据订单id查询 订单日志", notes = "传入orderId")
    public R getOrderLogByOrderId(@PathVariable("orderId") Long orderId) {
        // Lookup and shaping of log entries happen entirely in the service; the list is returned
        // as produced.
        List<OrderLogVO> orderLogVOS = orderLogService.selectOrderLogByOrderId(orderId);
        return R.data(orderLogVOS);
    }
}
