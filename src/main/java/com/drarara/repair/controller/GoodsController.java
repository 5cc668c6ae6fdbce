/*
 * Exposes REST endpoints that read, create, edit and delete goods, a lookup of goods by category,
 * and an Excel import. The redis cache, category service and dictionary client are used only in
 * importExcel, where they are passed with the current user into a GoodsTemplateReadListener.
 * ExcelImportUtils then reads the uploaded file with that listener. Only submit rejects a goods
 * name already used within the same category; save and update write without that check.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelImportUtils;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.excel.listener.GoodsTemplateReadListener;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.service.IGoodsCategoryService;
import com.drarara.repair.service.IGoodsService;
import com.drarara.repair.vo.GoodsVO;
import com.drarara.repair.wrapper.GoodsWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.basic.BasicEntity;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.feign.IDictClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 *  控制器
 */
@RestController
@RequestMapping("/goods")
@PreAuth("permissionAll()")
@Api(value = "维修物品", tags = "维修物品接口")
@AllArgsConstructor
@Slf4j
public class GoodsController extends BladeController {

    private IGoodsService goodsService;

    /**
     * This cache is not used directly here; it is only handed to the import listener.
     */
    private BladeRedis redisCache;

    private IGoodsCategoryService goodsCategoryService;

    private IDictClient dictClient;

    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入goods")
    public R<GoodsVO> detail(Goods goods) {
        // The bound goods fields become the query filter for a single lookup.
        Goods detail = goodsService.getOne(Condition.getQueryWrapper(goods));
        return R.data(GoodsWrapper.build().entityVO(detail));
    }

    /**
     * 分页 
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入goods")
    public R<IPage<GoodsVO>> page(GoodsVO goods, Query query) {
        // 只查当前用户所在租户的数据
        goods.setTenantId(getUser().getTenantId());
        // Condition.getPage converts the paging parameters, and the service fills the returned
        // page.
        IPage<GoodsVO> pages = goodsService.selectGoodsPage(Condition.getPage(query), goods);
        return R.data(pages);
    }

    /**
     * 新增 
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入goods")
    public R save(@Valid @RequestBody Goods goods) {
        // This saves without the name-within-category check that submit performs.
        return R.status(goodsService.save(goods));
    }

    /**
     * 修改 
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入goods")
    public R update(@Valid @RequestBody Goods goods) {
        // This updates by id with no duplicate check.
        return R.status(goodsService.updateById(goods));
    }

    /**
     * 新增或修改 
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入goods")
    public R submit(@Valid @RequestBody Goods goods) {
        int count=0;
        if (Func.isNotEmpty(goods.getId())) {
            // When editing, a clash means another row with the same category and name, with this
            // row's id excluded. For example, goods 12 named "Bulb" in category 3 may keep that
            // name, but if goods 15 already holds it, the count is 1.
            count = goodsService.count(Wrappers.<Goods>lambdaQuery().eq(Goods::getCategoryId, goods.getCategoryId()).eq(Goods::getGoodsName, goods.getGoodsName()).ne(BasicEntity::getId,goods.getId()));
        }else {
            // When creating, any existing row with the same category and name is a clash. The same
            // name under a different category is allowed.
            count = goodsService.count(Wrappers.<Goods>lambdaQuery().eq(Goods::getCategoryId, goods.getCategoryId()).eq(Goods::getGoodsName, goods.getGoodsName()));
        }
        if (count > 0) {
            // The exception stops the method before any write happens.
            throw new ApiException("该物品名称已存在");
        }
        // Reached only when no clash was found; the write inserts or updates depending on whether
        // an id is present.
        return R.status(goodsService.saveOrUpdate(goods));
    }

    
    /**
     * 删除 
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // Func.toLongList turns "3,7" into [3, 7] before the batch removal by id.
        return R.status(goodsService.removeByIds(Func.toLongList(ids)));
    }

    @ApiOperation(value = "根据物品类别获取物品", notes = "根据物品类别获取物品")
    @GetMapping("/getListByCategoryId/{id}")
    public R getListByCategoryId(@PathVariable("id") String id) {
        // The path id is compared with categoryId as given, and an unknown category simply yields
        // an empty list.
        return R.data(goodsService.list(Wrappers.<Goods>query().lambda().eq(Goods::getCategoryId, id)));

    }

    // Excel导入 ------------------------------------------------------------


    /**
     * <p>功能描述：Excel模板导入</p>
     * @return org.springblade.core.tool.api.R
     */
    @PostMapping("/importExcel")
    public R importExcel(@RequestParam("file") MultipartFile file) {
        // The user is read from the request's security context here, because the listener needs it
        // during the import.
        BladeUser user =  SecureUtil.getUser();
        // A new listener is built on every request, so no state from one import carries over into
        // the next. It receives the cache, the user, both services and the dictionary client.
        GoodsTemplateReadListener goodsTemplateReadListener = new GoodsTemplateReadListener(redisCache, user, goodsService,
        goodsCategoryService,dictClient);

        // The empty GoodsTemplate tells the utility which row type to read, and the utility's
        // result is returned as the response.
        return ExcelImportUtils.importExcel(file,goodsTemplateReadListener,new GoodsTemplate());
    }

    // Excel导入 结束 ------------------------------------------------------------
}
