/*
 * Exposes worker endpoints under /worker: detail and paged lists, create and update through
 * WorkerDTO, guarded deletion, password reset, work-state changes and lists of candidate workers
 * for assigning orders. Deletion first asks IWorktypeManagerService whether any given id is a
 * worktype manager's userId and refuses the whole batch if so. The batch assignment endpoints
 * resolve order ids to worker ids, then load those workers, returning an empty list or a null page
 * when none are found. workPage picks between two paging queries from a cached system parameter.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.dto.WorkerDTO;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.WorktypeManager;
import com.drarara.repair.service.IUserService;
import com.drarara.repair.service.IWorkerService;
import com.drarara.repair.service.IWorktypeManagerService;
import com.drarara.repair.vo.WorkerVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Worker 控制器
 */
@RestController
@RequestMapping("/worker")
@PreAuth("permissionAll()")
@Api(value = "维修工表", tags = "维修工表接口")
@AllArgsConstructor
public class WorkerController extends BladeController {

	/**
	 * Handles all worker queries and writes except password reset and the manager check.
	 */
	private IWorkerService workerService;
	/**
	 * Used only by resetPassword.
	 */
	private IUserService userService;
	private IUserClient userClient;
	/**
	 * Consulted by remove to block deleting worktype managers.
	 */
	private IWorktypeManagerService worktypeManagerService;

	/**
	* 维修工表 详情
	*/
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入worker")
	public R<WorkerVO> detail(Long id) {
		// Looks up by id through the service's custom query rather than the generic getById.
		WorkerVO detail = workerService.selectByWorkerId(id);
		return R.data(detail);
	}



	/**
	* 维修工表 自定义分页
	*/
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入worker")
	public R<IPage<WorkerVO>> page(WorkerVO worker, Query query) {
		IPage<WorkerVO> pages = workerService.selectWorkerPage(Condition.getPage(query), worker);
		return R.data(pages);
	}

	/**
	* 维修工表 自定义保存
	*/
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入worker")
	public R save(@Valid @RequestBody WorkerDTO worker) {
		// Saving goes through the service's saveWorker with the whole DTO; the controller only
		// validates and reports the boolean result.
		return R.status(workerService.saveWorker(worker));
	}

	/**
	* 维修工表 自定义修改
	*/
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入worker")
	public R update(@Valid @RequestBody WorkerDTO worker) {
		return R.status(workerService.updateWorker(worker));
	}



	/**
	* 维修工表 删除
	*/
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		//先判断是否为工种管理员，是则不能删除
		int worktypeManagerCount = worktypeManagerService.count(Wrappers.<WorktypeManager>lambdaQuery().in(WorktypeManager::getUserId, Func.toLongList(ids)));
		// One match is enough to refuse the entire batch: with ids "5,6" where only 6 is a
		// manager's userId, neither is deleted.
		if (worktypeManagerCount > 0) {
			return R.fail("删除失败，存在工种管理员");
		}
		// Reached only when none of the ids appears as a manager's userId; ids are parsed again
		// for the deletion itself.
		return R.status(workerService.realDel(Func.toLongList(ids)));
	}


	/**
	 * 维修工表 自定义分页(开启工种校验参数时按订单查询)
	 */
	@GetMapping("/workPage")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入worker")
	public R<IPage<WorkerVO>> workPage(WorkerVO worker, Query query) {
		// Only the exact string "1" turns on the order-based query; a missing parameter (null) or
		// any other value falls back to plain paging.
		String check = SysCache.getParamByKey(CommonConstant.REPAIR_ORDER_WORKER_TYPE_CHECK);
		IPage<WorkerVO> pages = null;
		if ("1".equals(check)) {
			pages = workerService.selectWorkerPageByOrderId(Condition.getPage(query), worker);
		} else {
			pages = workerService.selectWorkerPage(Condition.getPage(query), worker);
		}

		return R.data(pages);
	}


	/**
	 * 维修工表 根据订单id 获取维修工列表
	 */
	@GetMapping("/getWorkerForAssign/{orderId}")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = " 根据订单获取维修工 派单使用", notes = "传入orderId")
	public R selectWorkerForAssign(@PathVariable("orderId") Long orderId) {
		// Wraps the single path orderId in a query DTO, the same type the batch variant fills with
		// worker ids instead.
		WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
		workerQueryDTO.setOrderId(orderId);
		List<WorkerForAssignDTO> workerList = workerService.selectWorkerForAssign(workerQueryDTO);
		return R.data(workerList);
	}

	/**
	 * 维修工表 根据订单id 获取维修工列表
	 */
	@GetMapping("/getWorkerForBatchAssign")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = " 根据订单获取维修工 派单使用", notes = "传入orderId")
	public R selectWorkerForAssign(@RequestParam String orderIds) {
		// split drops trailing empty strings: "," gives an empty array and skips the lookup, while
		// an empty orderIds gives [""] and still reaches the service.
		String[] ids = orderIds.split(",");
		List<WorkerForAssignDTO> workerForAssignDTOList = new ArrayList<>();
		if (ids.length > 0) {
			//根据订单id获取维修工id
			List<Long> workerIdList = workerService.selectWorkerIdByOrderIds(ids);
			// When no worker ids come back, the empty list created above is returned rather than
			// null.
			if (workerIdList != null && workerIdList.size() > 0) {
				WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
				workerQueryDTO.setIds(workerIdList);
				workerForAssignDTOList = workerService.selectWorkerForAssign(workerQueryDTO);
				return R.data(workerForAssignDTOList);
			}
		}
		return R.data(workerForAssignDTOList);
	}

	/**
	 * 维修工表 根据订单id 自定义分页 获取维修工列表
	 */
	@GetMapping("/getWorkerForBatchAssignPage")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = " 根据订单获取维修工 派单使用", notes = "传入orderId")
	public R<IPage<WorkerForAssignDTO>> selectWorkerForAssignPage(@RequestParam String orderIds, Query query) {
		String[] ids = orderIds.split(",");
		// Unlike the list variant this starts as null, so when no worker ids are found the
		// response data is null, not an empty page.
		IPage<WorkerForAssignDTO> pages = null;
		if (ids.length > 0) {
			//根据订单id获取维修工id
			List<Long> workerIdList = workerService.selectWorkerIdByOrderIds(ids);
			if (workerIdList != null && workerIdList.size() > 0) {
				WorkerQueryDTO workerQueryDTO = new WorkerQueryDTO();
				workerQueryDTO.setIds(workerIdList);
				// The order ids only select which workers qualify; the paging in query applies to
				// those workers.
				pages = workerService.selectWorkerForAssignPage(Condition.getPage(query),workerQueryDTO);
				return R.data(pages);
			}
		}
		return R.data(pages);
	}
	/**
	 * 维修工表 初始化密码
	 */
	@PostMapping("/reset-password")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "初始化密码", notes = "传入userId集合")
	public R resetPassword(@ApiParam(value = "userId集合", required = true) @RequestParam String userIds) {
		// userIds goes to the service as the raw comma-separated string; parsing it is left to
		// resetPassword.
		return R.status(userService.resetPassword(userIds));
	}

	/**
	 * 维修工表 修改工作状态
	 */
	@PostMapping("/changeWorkState")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改工作状态", notes = "传入workerDTO")
	public R changeWorkState(@Valid @RequestBody WorkerDTO workerDTO) {
		// The body is checked with @Valid before the state change is attempted.
		return R.status(workerService.changeWorkState(workerDTO));
	}

	/**
	 * 维修工表 获取维修工字典数据
	 */
	@ApiOperation(value = "获取维修工字典格式", notes = "获取维修工字典格式")
	@GetMapping("/getDictItems")
	public R getDictItems(WorkerVO worker) {
		// Bound worker fields act as filters for the dictionary-format list built by the service.
		return R.data(workerService.getWorkerDictItems(worker));
	}

	/**
	 * 获取全部维修工
	 *
	 * @return R<List < WorkerVO>>
	 */
	@GetMapping("list")
	@ApiOperation(value = "获取所有的维修工", notes = "无参方法")
	public R<List<WorkerVO>> getWorkerList() {
		// Unpaged: returns whatever listWorker yields in one response.
		List<WorkerVO> resultList = workerService.listWorker();
		return R.data(resultList);
	}
}
