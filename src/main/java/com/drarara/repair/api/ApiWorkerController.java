/*
 * Provides two mobile lookups of workers. One lists candidates for dispatching a given order by
 * wrapping the order id in a WorkerQueryDTO. The other returns workers matching a free-text
 * search, as the worker service computes them.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Worker;
import com.drarara.repair.service.IWorkerService;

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
 * 维修工表 移动端接口
 *
 */
@RestController
@RequestMapping("/v1/api/repair/worker")
@PreAuth("permissionAll()")
@AllArgsConstructor
public class ApiWorkerController extends BladeController {

    /**
     * The worker service is injected through the Lombok-generated constructor.
     */
    private IWorkerService workerService;


    /**
     * 根据订单获取可派单的维修工 【派单】
     */
    @GetMapping("/getWorkerForAssign/{orderId}")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = " 根据订单获取维修工 派单使用", notes = "传入orderId")
    public R selectWorkerForAssign(@PathVariable("orderId") Long orderId) {
        // The query DTO carries only the order id, so candidate selection depends entirely on the
        // service's use of that order.
        WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
        workerQueryDTO.setOrderId(orderId);

        List<WorkerForAssignDTO> workerList = workerService.selectWorkerForAssign(workerQueryDTO);
        return R.data(workerList);
    }
    /**
     * 根据查询条件 获取维修工
     */
    @GetMapping("/getWorkerForSearch")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = " 根据查询条件获取维修工列表", notes = "传入WorkerVO")
    public R getWorkerForSearch(String searchQuery) {
        // searchQuery goes to the service unchanged and may be null when the parameter is absent.
        List<Worker> workerList = workerService.selectWorkerList(searchQuery);
        return R.data(workerList);
    }
}
