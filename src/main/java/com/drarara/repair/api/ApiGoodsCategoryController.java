/*
 * Returns the goods categories of the caller's tenant as dictionary items built by the category
 * service.
 */
package com.drarara.repair.api;

import com.drarara.repair.service.IGoodsCategoryService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物品分类 接口
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/goodscategory")
@PreAuth("permissionAll()")
public class ApiGoodsCategoryController extends BladeController {

	private IGoodsCategoryService goodsCategoryService;

	/**
	 * 获取物品类别下拉选项
	 */
	@ApiOperation(value = "获取物品类别字典格式", notes = "获取物品类别字典格式")
	@GetMapping("/getDictItems")
	public R getDictItems() {
		// The tenant id is read from the signed-in user through BladeController, so callers cannot
		// choose a tenant.
		return R.data(goodsCategoryService.getDictItems(getUser().getTenantId()));
	}
}
