/*
 * Exposes REST endpoints that read, create, edit and delete goods categories through
 * IGoodsCategoryService, plus two list endpoints. Both detail and page bind request parameters
 * straight into objects that become query filters, and page also forces the caller's tenant id. Of
 * the write paths, only submit rejects a category name that is already taken; save and update
 * write without that check. getDictItems scopes its result by the current user's tenant, while
 * getGoodsCategoryList passes no tenant argument.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.service.IGoodsCategoryService;
import com.drarara.repair.vo.GoodsCategoryVO;
import com.drarara.repair.wrapper.GoodsCategoryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  控制器
 */
@RestController
@RequestMapping("/goodscategory")
@PreAuth("permissionAll()")
@Api(value = "维修物品类别", tags = "维修物品类别接口")
@AllArgsConstructor
public class GoodsCategoryController extends BladeController {

    private IGoodsCategoryService goodsCategoryService;

    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入goodsCategory")
    public R<GoodsCategoryVO> detail(GoodsCategory goodsCategory) {
        // Condition.getQueryWrapper builds the query from the fields bound on goodsCategory, so
        // whatever parameters the caller sends act as the lookup filter.
        GoodsCategory detail = goodsCategoryService.getOne(Condition.getQueryWrapper(goodsCategory));
        return R.data(GoodsCategoryWrapper.build().entityVO(detail));
    }

    /**
     * 分页 
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入goodsCategory")
    public R<IPage<GoodsCategoryVO>> page(GoodsCategoryVO goodsCategory, Query query) {
        // 只查当前用户所在租户的数据
        goodsCategory.setTenantId(getUser().getTenantId());
        // Condition.getPage turns the Query's paging values into the page object that the service
        // fills.
        IPage<GoodsCategoryVO> pages = goodsCategoryService.selectGoodsCategoryPage(Condition.getPage(query), goodsCategory);
        return R.data(pages);
    }

    /**
     * 新增 
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入goodsCategory")
    public R save(@Valid @RequestBody GoodsCategory goodsCategory) {
        // Nothing here checks for a duplicate name before saving; only submit does.
        return R.status(goodsCategoryService.save(goodsCategory));
    }

    /**
     * 修改 
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入goodsCategory")
    public R update(@Valid @RequestBody GoodsCategory goodsCategory) {
        // Like save, this writes by id with no duplicate-name check.
        return R.status(goodsCategoryService.updateById(goodsCategory));
    }

    /**
     * 新增或修改 
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入goodsCategory")
    public R submit(@Valid @RequestBody GoodsCategory goodsCategory) {
        int count=0;
        // A non-empty id means an existing row is being edited.
        if (Func.isNotEmpty(goodsCategory.getId())) {
            // Rows with the same name are counted while this row's own id is excluded, so saving
            // id 5 with its unchanged name gives 0 and passes. If id 8 already holds that name,
            // the count is 1 and the call fails.
            count = goodsCategoryService.count(Wrappers.<GoodsCategory>lambdaQuery().eq(GoodsCategory::getCategoryName, goodsCategory.getCategoryName()).ne(BasicEntity::getId,goodsCategory.getId()));
        }else {
            // For a new category, any existing row with the same name counts as a clash.
            count = goodsCategoryService.count(Wrappers.<GoodsCategory>lambdaQuery().eq(GoodsCategory::getCategoryName, goodsCategory.getCategoryName()));
        }
        if (count > 0) {
            // Throwing here stops the method before saveOrUpdate, so a clashing name writes
            // nothing.
            throw new ApiException("该物品类别名称已存在");
        }
        // The write runs only after the duplicate check passes. It inserts or updates depending on
        // whether an id is present.
        return R.status(goodsCategoryService.saveOrUpdate(goodsCategory));
    }

    
    /**
     * 删除 
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // Func.toLongList splits the comma-separated ids, so "3,7" becomes [3, 7]. The result of
        // deleteByIds is returned as the response as-is, not converted from a boolean as the other
        // writes do.
        return goodsCategoryService.deleteByIds(Func.toLongList(ids));
    }

    @ApiOperation(value = "获取物品类别字典格式", notes = "获取物品类别字典格式")
    @GetMapping("/getDictItems")
    public R getDictItems() {
        // The current user's tenant id is passed to the service, which builds the dictionary-style
        // list.
        return R.data(goodsCategoryService.getDictItems(getUser().getTenantId()));
    }

    @ApiOperation(value = "获取物品类别集合", notes = "获取物品类别集合")
    @GetMapping("/getGoodsCategoryList")
    public R getGoodsCategoryList() {
        // No tenant id or other filter is passed here; the result depends only on the service.
        return R.data(goodsCategoryService.getGoodsCategoryList());
    }
}
