/*
 * Admin-side management of evaluation item definitions, plus a lookup of one order's evaluations.
 * Detail and page build MyBatis-Plus queries from the bound request object through SpringBlade's
 * Condition helper, and detail converts the entity with OrderEvaluateItemWrapper. Removal goes id
 * by id through deleteById and counts the outcomes instead of failing the whole batch. Items that
 * cannot be deleted are therefore reported in the response message rather than as an error.
 */
package com.drarara.repair.custom.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.service.IOrderEvaluateItemService;
import com.drarara.repair.custom.service.IOrderEvaluateService;
import com.drarara.repair.custom.vo.OrderEvaluateItemVO;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.custom.wrapper.OrderEvaluateItemWrapper;
import com.drarara.repair.vo.OrderVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单评价项表 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/orderevaluateitem")
@PreAuth("permissionAll()")
@Api(value = "", tags = "接口")
public class OrderEvaluateItemController extends BladeController {

	private final IOrderEvaluateItemService orderEvaluateItemService;
	private final IOrderEvaluateService orderEvaluateService;

	/**
	 * 详情 
	 */
	@ApiLog("详情 ")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入orderEvaluateItem")
	public R<OrderEvaluateItemVO> detail(OrderEvaluateItem orderEvaluateItem) {
		// Condition.getQueryWrapper turns the non-null fields of the bound object into conditions,
		// and getOne expects at most one matching row. With no parameters set, the wrapper has no
		// conditions.
		OrderEvaluateItem detail = orderEvaluateItemService.getOne(Condition.getQueryWrapper(orderEvaluateItem));
		return R.data(OrderEvaluateItemWrapper.build().entityVO(detail));
	}

	/**
	 * 自定义分页 
	 */
	@ApiLog("自定义分页 ")
	@GetMapping("/page")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入orderEvaluateItem")
	public R<IPage<OrderEvaluateItemVO>> page(OrderEvaluateItemVO orderEvaluateItem, Query query) {
		// Condition.getPage converts the Query paging parameters into a MyBatis-Plus page. The
		// filtering itself is done by the service's custom page query.
		IPage<OrderEvaluateItemVO> pages = orderEvaluateItemService.selectOrderEvaluateItemPage(Condition.getPage(query), orderEvaluateItem);
		return R.data(pages);
	}

	/**
	 * 评价项列表
	 */
	@ApiLog("评价项列表 ")
	@GetMapping("/list")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "评价项列表", notes = "")
	public R<List<OrderEvaluateItem>> list() {
		List<OrderEvaluateItem> list = orderEvaluateItemService.list();
		return R.data(list);
	}

	/**
	 * 新增或修改 
	 */
	@ApiLog("新增或修改 ")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入orderEvaluateItem")
	public R submit(@Valid @RequestBody OrderEvaluateItem orderEvaluateItem) {
		// MyBatis-Plus saveOrUpdate inserts when the id is null and otherwise updates the row with
		// that id.
		return R.status(orderEvaluateItemService.saveOrUpdate(orderEvaluateItem));
	}

	/**
	 * 删除 
	 */
	@ApiLog("删除 ")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String evaluateIds){
		// These counters let one request delete some items while others are refused, and both
		// totals are reported.
		int cntSuccess = 0;
		int cntFail = 0;
		// Func.toLongList splits the comma-separated string into Long ids, so "3,5,9" becomes [3,
		// 5, 9].
		List<Long> idList = Func.toLongList(evaluateIds);
		for (Long id:idList) {
			// A false result is counted as a failure and the loop moves on to the next id. Nothing
			// here undoes deletions that already succeeded.
			boolean res = orderEvaluateItemService.deleteById(id);
			if (res){
				cntSuccess++;
			}
			else{
				cntFail++;
			}
		}
		// The response is a success even when every delete fails. For example, ids "3,5,9" with 5
		// refused read 删除2条，失败1条. The fixed reason text is added whatever the failure count.
		return R.success(StrUtil.format("操作成功，删除{}条，失败{}条 ({})", cntSuccess, cntFail,"数据已被使用，不可删除"));
	}
	/**
	 * 根据订单id查询订单评价
	 */
	@GetMapping("/selectOrderEvaluateList")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "获取订单评价列表", notes = "传入OrderEvaluateVO")
	public R<OrderVO> selectOrderEvaluateList(OrderEvaluateVO orderEvaluate) {
		// Same null check and service call as the mobile endpoint, so a null orderId throws before
		// the service is reached.
		Assert.notNull(orderEvaluate.getOrderId(), "订单ID不能为空");
		OrderVO orderVO = orderEvaluateService.selectOrderEvaluateList(orderEvaluate);
		return R.data(orderVO);
	}


}
