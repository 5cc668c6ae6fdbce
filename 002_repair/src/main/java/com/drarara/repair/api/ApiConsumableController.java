/*
 * Gives the mobile client the consumables of one category in dictionary form, through a read-only
 * GET endpoint.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.service.IConsumableService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动端接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/consumable")
public class ApiConsumableController extends BladeController {

	private IConsumableService consumableService;

	@GetMapping("/getByCategoryId/{categoryId}")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入consumable")
	public R getByCategoryId( @PathVariable("categoryId")Long categoryId) {
		// Spring converts the path segment to a Long before this method runs, so a non-numeric
		// category id fails binding and never reaches the service.
		return R.data(consumableService.getDictItemsByCategoryId((categoryId )));
	}

}
