/*
 * Lists the consumables of one category for the app. It queries them by category id in ascending
 * sort order, converts them to view objects through ConsumableWrapper, and copies each name into
 * the label field before returning the list.
 */
package com.drarara.repair.api;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.wrapper.ConsumableWrapper;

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

@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/consumable")
@PreAuth("permissionAll()")
public class ApiConsumableController extends BladeController {
	private IConsumableService consumableService;

	@GetMapping("/getByCategoryId/{categoryId}")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入consumable")
	public R getByCategoryId(@PathVariable("categoryId") Long categoryId) {
		// An unknown category id yields an empty list, not an error. Rows with equal sort values
		// come back in whatever order the database gives them.
		List<Consumable> list =
			consumableService.list(Wrappers.<Consumable>lambdaQuery().eq(Consumable::getCategoryId, categoryId).orderByAsc(Consumable::getSort));
		List<ConsumableVO> consumableVOS = ConsumableWrapper.build().listVO(list);
		// Every view object gets its label set to its name, so a client reading label sees the
		// consumable's name.
		consumableVOS.forEach(vo -> vo.setLabel(vo.getName()));
		return R.data(consumableVOS);
	}
}
