/*
 * Lists every goods record whose category id matches a path value, returning the entities directly
 * without paging.
 */
package com.drarara.repair.api;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.service.IGoodsService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物品 接口
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/goods")
@PreAuth("permissionAll()")
public class ApiGoodsController extends BladeController {

	private IGoodsService goodsService;


	/**
	 * 根据物品类别获取物品
	 */
	@ApiOperation(value = "根据物品类别获取物品", notes = "根据物品类别获取物品")
	@GetMapping("/getListByCategoryId/{id}")
    public R getListByCategoryId(@PathVariable("id") String id) {
		// The id stays a String and is matched against the category id column as given. A category
		// with no goods returns an empty list, in the database's order.
		return R.data(goodsService.list(Wrappers.<Goods>query().lambda().eq(Goods::getCategoryId, id)));
    }
}
