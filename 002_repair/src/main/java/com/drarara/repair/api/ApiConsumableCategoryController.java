/*
 * Exposes the consumable categories of the caller's tenant to the mobile client, in the dictionary
 * format that the category service builds.
 */
package com.drarara.repair.api;

import com.drarara.repair.service.IConsumableCategoryService;

import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动端接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/api/repair/consumablecategory")
public class ApiConsumableCategoryController extends BladeController {

    private IConsumableCategoryService consumableCategoryService;

    @ApiOperation(value = "获取耗材类别字典格式", notes = "获取耗材类别字典格式")
    @GetMapping("/getDictItems")
    public R getDictItems() {

        // The tenant id is taken from the current user's token, so each caller only sees the
        // categories of their own tenant.
        return R.data(consumableCategoryService.getDictItems(getUser().getTenantId()));
    }

}
