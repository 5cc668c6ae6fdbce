/*
 * Passes a consumable-and-order check to the consumable order service and returns its R result
 * unchanged.
 */
package com.drarara.repair.api;

import cn.hutool.core.lang.Assert;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.service.IConsumableOrderService;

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
@RequestMapping("/v1/api/repair/consumableorder")
@PreAuth("permissionAll()")
public class ApiConsumableOrderController extends BladeController {
	private IConsumableOrderService consumableOrderService;

	@GetMapping("/consumableJudge")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "消耗品判断", notes = "传入consumableOrder")
	public R consumableJudge(ConsumableOrder consumableOrder) {
		// Hutool's Assert throws IllegalArgumentException with this message if the entity is null.
		// Spring binds the GET query parameters onto a new instance, so the rule is that a bound
		// entity must be present before the service is called.
		Assert.notNull(consumableOrder, "耗材物品与订单实体不能为空");
		return consumableOrderService.consumableJudge(consumableOrder);
	}
}
