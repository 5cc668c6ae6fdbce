/*
 * Returns the consumable categories of the caller's tenant in the dictionary format built by the
 * category service.
 */
package com.drarara.repair.api;

import com.drarara.repair.service.IConsumableCategoryService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/consumablecategory")
@PreAuth("permissionAll()")
public class ApiConsumableCategoryController extends BladeController {
	private IConsumableCategoryService consumableCategoryService;
	@ApiOperation(value = "获取耗材类别字典格式", notes = "获取耗材类别字典格式")
	@GetMapping("/getDictItems")
	public R getDictItems() {
		// The tenant id comes from the signed-in user, not from any request parameter, and the
		// service's result is returned as is.
		return R.data(consumableCategoryService.getDictItems(getUser().getTenantId()));
	}
}
