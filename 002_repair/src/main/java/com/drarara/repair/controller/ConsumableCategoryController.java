/*
 * REST endpoints for consumable categories: detail, paged list, create and update, a
 * name-availability check, delete and a dictionary listing. The name check and the dictionary
 * listing are scoped to the tenant of the current user. Delete hands its whole response to the
 * service, while the other writes wrap a boolean result in R.status.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.vo.ConsumableCategoryVO;
import com.drarara.repair.wrapper.ConsumableCategoryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 耗材类型表 控制器
 *
 */
@RestController
@RequestMapping("/consumablecategory")
@Api(value = "耗材类型表", tags = "耗材类型表接口")
@AllArgsConstructor
public class ConsumableCategoryController extends BladeController {

	private IConsumableCategoryService consumableCategoryService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入consumableCategory")
	public R<ConsumableCategoryVO> detail(ConsumableCategory consumableCategory) {
		// Filters on every non-null field of the bound request object and maps the single result
		// to a VO.
		ConsumableCategory detail = consumableCategoryService.getOne(Condition.getQueryWrapper(consumableCategory));
		return R.data(ConsumableCategoryWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入consumableCategory")
	public R<IPage<ConsumableCategoryVO>> page(ConsumableCategoryVO consumableCategory, Query query) {
		// The service's custom query returns VOs directly, so no wrapper conversion follows.
		IPage<ConsumableCategoryVO> pages = consumableCategoryService.selectConsumableCategoryPage(Condition.getPage(query), consumableCategory);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入consumableCategory")
	public R save(@Valid @RequestBody ConsumableCategory consumableCategory) {
		// Save, update and submit return only a success flag through R.status and set no audit
		// fields here.
		return R.status(consumableCategoryService.save(consumableCategory));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入consumableCategory")
	public R update(@Valid @RequestBody ConsumableCategory consumableCategory) {
		return R.status(consumableCategoryService.updateById(consumableCategory));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入consumableCategory")
	public R submit(@Valid @RequestBody ConsumableCategory consumableCategory) {
		return R.status(consumableCategoryService.saveOrUpdate(consumableCategory));
	}

	/**
	 * 校验耗材类名称是否已存在
	 */
	@PostMapping("/checkCategoryName")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "查询判断耗材类名称", notes = "传入name")
	public R checkCategoryName(@Valid @RequestParam String name) {
		// The current request's user supplies the tenant id, so the same name may exist in
		// different tenants.
		BladeUser user = SecureUtil.getUser();
		boolean exists = consumableCategoryService.checkCategoryName(name, user.getTenantId());
		// A true result from checkCategoryName means the name is already taken in this tenant.
		if (!exists) {
			// Reached only when exists is false, so the response always reports success and the
			// name is free.
			return R.status(!exists);
		}
		// A duplicate name returns ResultCode.FAILURE with the message that the name already
		// exists.
		return R.fail(ResultCode.FAILURE, "名称已存在");
	}

	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// The service builds the R itself, so its status and message pass through to the client
		// unchanged.
		return consumableCategoryService.deleteByIds(Func.toLongList(ids));
	}


	/**
	 * 获取耗材类别
	 */
	@ApiOperation(value = "获取耗材类别字典格式", notes = "获取耗材类别字典格式")
	@GetMapping("/getDictItems")
	public R getDictItems() {
		// Dictionary items are limited to the tenant id of the logged-in user taken from
		// BladeController.getUser().
		return R.data(consumableCategoryService.getDictItems(getUser().getTenantId()));
	}
}
