/*
 * REST endpoints under /consumableorder for the records that link consumables to orders. They
 * cover detail by path id, paging over the table or through a service query, save and update, a
 * submit that calls the service's own submit method, removal by a comma-separated id list,
 * per-order consumable lists and consumable statistics. Every endpoint delegates to
 * IConsumableOrderService and wraps the result in R, with no logic of its own here.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.service.IConsumableOrderService;
import com.drarara.repair.vo.ConsumableOrderVO;
import com.drarara.repair.vo.StatisticsParamVO;
import com.drarara.repair.wrapper.ConsumableOrderWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 耗材物品与订单表 控制器
 */
@RestController
@RequestMapping("/consumableorder")
@PreAuth("permissionAll()")
@AllArgsConstructor
@Api(value = "耗材物品与订单表", tags = "耗材物品与订单表接口")
public class ConsumableOrderController extends BladeController {

	/**
	 * Set through the generated constructor; this controller's only dependency.
	 */
	private IConsumableOrderService consumableOrderService;

	/**
	 * 详情
	 */
	@GetMapping("/detail/{id}")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入id")
	public R<ConsumableOrderVO> detail(@PathVariable("id") Long id) {
		// The id is taken from the URL path, for example /detail/12, and the service builds the
		// VO.
		return R.data(consumableOrderService.getDetailById(id));
    }

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入consumableOrder")
	public R<IPage<ConsumableOrderVO>> list(ConsumableOrder consumableOrder, Query query) {
		// Pages the table with a query built from the bound fields, then converts each entity page
		// to VOs with the wrapper.
		IPage<ConsumableOrder> pages = consumableOrderService.page(Condition.getPage(query), Condition.getQueryWrapper(consumableOrder));
		return R.data(ConsumableOrderWrapper.build().pageVO(pages));
	}

	/**
	 * 分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入consumableOrder")
	public R<IPage<ConsumableOrderVO>> page(ConsumableOrderVO consumableOrder, Query query) {
		// The service query returns VO rows directly, so no wrapper step is needed.
		IPage<ConsumableOrderVO> pages = consumableOrderService.selectConsumableOrderPage(Condition.getPage(query), consumableOrder);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入consumableOrder")
	public R save(@Valid @RequestBody ConsumableOrder consumableOrder) {
		return R.status(consumableOrderService.save(consumableOrder));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入consumableOrder")
	public R update(@Valid @RequestBody ConsumableOrder consumableOrder) {
		return R.status(consumableOrderService.updateById(consumableOrder));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入consumableOrder")
	public R submit(@Valid @RequestBody ConsumableOrder consumableOrder) {
		// Calls the service's submit instead of the generic saveOrUpdate used by the other
		// controllers' submit.
		return R.status(consumableOrderService.submit(consumableOrder));
	}

	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// For example, "3,5" is parsed into [3, 5] before the rows are removed.
		return R.status(consumableOrderService.removeByIds(Func.toLongList(ids)));
	}

	/**
	 * 获取订单耗材
	 */
	@GetMapping("/getConsumableOrderList")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "获取订单耗材", notes = "传入consumableOrder")
	public R page(ConsumableOrderVO consumableOrder) {
		// Overloads page by parameter count (one argument against two); Spring picks the handler
		// by URL path, so the two do not conflict.
		return R.data(consumableOrderService.selectConsumableOrderList(consumableOrder));
	}

	/**
	 * 根据订单id获取耗材列表
	 */
	@GetMapping("/getOrderConsumableList")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "获取订单耗材列表", notes = "传入consumableOrder")
	public R getOrderConsumableList(Long id) {
		// No annotation is present, so id is bound from the query-string parameter named "id" and
		// is null when that parameter is absent.
		return R.data(consumableOrderService.getOrderConsumableList(id));
	}

	/**
	 * 耗材统计
	 */
	@GetMapping("/getConsumableStatistics")
	@ApiOperationSupport(order = 11)
	@ApiOperation(value = "耗材统计", notes = "传入statisticsParamVO")
	public R getConsumableStatistics(StatisticsParamVO statisticsParamVO) {
		// The statistics filter is bound from the query-string parameters onto StatisticsParamVO.
		return R.data(consumableOrderService.getConsumableStatistics(statisticsParamVO));
	}

}
