/*
 * Exposes the goods categories of the caller's tenant to the mobile client, in the dictionary
 * format that the category service builds.
 */
package com.drarara.repair.api;

import com.drarara.repair.service.IGoodsCategoryService;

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
@RequestMapping("/v1/api/repair/goodscategory")
public class ApiGoodsCategoryController extends BladeController {

    private IGoodsCategoryService goodsCategoryService;

    @ApiOperation(value = "获取物品类别字典格式", notes = "获取物品类别字典格式")
    @GetMapping("/getDictItems")
    public R getDictItems() {

        // The tenant id comes from the current user's token, which limits the dictionary to that
        // tenant's categories.
        return R.data(goodsCategoryService.getDictItems(getUser().getTenantId()));
    }

}
