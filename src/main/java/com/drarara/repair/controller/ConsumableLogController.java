/*
 * REST endpoints for consumable stock-in records under /consumablelog. Save stamps the creation
 * time, creator and tenant from the current user, rejects a non-positive quantity and then calls
 * the service's increase, not a plain insert. Update clears the quantity before writing, so that
 * an edit never changes the recorded amount. Detail and the unpaged list share
 * selectConsumableLogList; /list and /page are two paging paths, over the table and over a service
 * query that returns VO rows.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.service.IConsumableLogService;
import com.drarara.repair.vo.ConsumableLogVO;
import com.drarara.repair.wrapper.ConsumableLogWrapper;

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
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 耗材入库表 控制器
 */
@RestController
@RequestMapping("/consumablelog")
@PreAuth("permissionAll()")
@AllArgsConstructor
@Api(value = "耗材入库表", tags = "耗材入库表接口")
public class ConsumableLogController extends BladeController {

	/**
	 * Set through the generated constructor; every endpoint uses it.
	 */
	private IConsumableLogService consumableLogService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入consumableLog")
	public R<ConsumableLogVO> detail(ConsumableLogVO consumableLog) {
		// Detail reuses the list query with the same filter object and takes the first match.
		List<ConsumableLogVO> consumableLogList = consumableLogService.selectConsumableLogList(consumableLog);
		ConsumableLogVO consumableLogVO = null;
		// An empty or null list leaves the value null, so the response carries no data and no
		// error is raised.
		if (consumableLogList != null && consumableLogList.size() > 0) {
			consumableLogVO = consumableLogList.get(0);
		}
		return R.data(consumableLogVO);
    }

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入consumableLog")
	public R<IPage<ConsumableLogVO>> list(ConsumableLog consumableLog, Query query) {
		// Pages the table directly with a query built from the bound fields, then converts each
		// entity to a VO.
		IPage<ConsumableLog> pages = consumableLogService.page(Condition.getPage(query), Condition.getQueryWrapper(consumableLog));
		return R.data(ConsumableLogWrapper.build().pageVO(pages));
	}

	/**
	 * 分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入consumableLog")
	public R<IPage<ConsumableLogVO>> page(ConsumableLogVO consumableLog, Query query) {
		// Unlike /list, the service query builds VO rows itself, so no wrapper conversion is
		// needed.
		IPage<ConsumableLogVO> pages = consumableLogService.selectConsumableLogPage(Condition.getPage(query), consumableLog);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入consumableLog")
	public R save(@Valid @RequestBody ConsumableLog consumableLog) {
		// These stamps come from the authenticated user, so any creator, tenant or time values in
		// the request body are overwritten.
		BladeUser user = getUser();
		consumableLog.setCreateTime(DateUtil.now());
		consumableLog.setCreateUser(user.getUserId());
		consumableLog.setTenantId(user.getTenantId());
		// The quantity must be at least 1; 0 or -5 is rejected with an error, and nothing is
		// saved.
		if(consumableLog.getNum()<=0){
			throw new ApiException("入库数量必须大于0");
		}
		// Goes through increase instead of save so that the service handles the stock-in as a
		// whole.
		return R.status(consumableLogService.increase(consumableLog));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入consumableLog")
	public R update(@Valid @RequestBody ConsumableLog consumableLog) {
		// 入库数量不随修改更新
		consumableLog.setNum(null);
		// With the default MyBatis-Plus update strategy, null fields are left out of the UPDATE,
		// so the stored quantity keeps its value.
		return R.status(consumableLogService.updateById(consumableLog));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入consumableLog")
	public R submit(@Valid @RequestBody ConsumableLog consumableLog) {
		// Writes the body as sent through saveOrUpdate, without the stamping, the quantity check
		// or increase that save applies.
		return R.status(consumableLogService.saveOrUpdate(consumableLog));
	}

	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		return R.status(consumableLogService.removeByIds(ids));
	}

	/**
	 * 获取耗材入库列表
	 */
	@GetMapping("/getConsumableLogList")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "获取耗材入库列表", notes = "传入consumableLog")
	public R getConsumableLogList(ConsumableLogVO consumableLog) {
		// Same query as detail, but returns every match, unpaged.
		return R.data(consumableLogService.selectConsumableLogList(consumableLog));
	}

}
