/*
 * REST endpoints for consumable items under /consumable: single lookup, paging, create and update,
 * a duplicate-name check, removal, listings by category, a tree, JSON export data and Excel
 * import. Create and update go through submit, which rejects a record whose category, name and
 * (when given) specification match another row. A new record has its stock total set to zero.
 * Reads, removal and export hand their request fields straight to IConsumableService. Import
 * builds a per-request listener from the current user and the injected cache, category service and
 * dictionary client, and passes it to the shared Excel import helper.
 */
package com.drarara.repair.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelImportUtils;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.listener.ConsumableTemplateReadListener;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.wrapper.ConsumableWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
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
 * 耗材物品表 控制器
 */
@RestController
@RequestMapping("/consumable")
@PreAuth("permissionAll()")
@AllArgsConstructor
@Api(value = "耗材物品表", tags = "耗材物品表接口")
@Slf4j
public class ConsumableController extends BladeController {
    private IConsumableService consumableService;
    private BladeRedis redisCache;
    private IDictClient iDictClient;
    private IConsumableCategoryService consumableCategoryService;

    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入consumable")
    public R<ConsumableVO> detail(Consumable consumable) {
        // The query is built from the bound fields of the request object, so the caller's
        // parameters must pick out at most one row; getOne returns null when none match.
        Consumable detail = consumableService.getOne(Condition.getQueryWrapper(consumable));
        return R.data(ConsumableWrapper.build().entityVO(detail));
    }

    /**
     * 分页
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入consumable")
    public R<IPage<ConsumableVO>> page(ConsumableVO consumable, Query query) {
        IPage<ConsumableVO> pages = consumableService.selectConsumablePage(Condition.getPage(query), consumable);
        return R.data(pages);
    }

    /**
     * 新增
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入consumable")
    public R save(@Valid @RequestBody Consumable consumable) {
        return R.status(consumableService.save(consumable));
    }

    /**
     * 修改
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入consumable")
    public R update(@Valid @RequestBody Consumable consumable) {
        return R.status(consumableService.updateById(consumable));
    }

    /**
     * 新增或修改
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入consumable")
    public R submit(@Valid @RequestBody Consumable consumable) {
        // A null id marks a new record; the duplicate check and the final saveOrUpdate both branch
        // on it.
        if (consumable.getId() == null) {
            int count = 0;
            // Specification joins the uniqueness key only when it is non-blank. For example,
            // category 3 and name "Glue" with a blank specification clash with any row of category
            // 3 named "Glue", whatever that row's specification is.
            if (StrUtil.isNotBlank(consumable.getSpecification())) {
                count = consumableService.count(Wrappers.<Consumable>lambdaQuery()
                        .eq(Consumable::getCategoryId, consumable.getCategoryId())
                        .eq(Consumable::getName, consumable.getName())
                        .eq(Consumable::getSpecification, consumable.getSpecification())
                );
            } else {
                count = consumableService.count(Wrappers.<Consumable>lambdaQuery()
                        .eq(Consumable::getCategoryId, consumable.getCategoryId())
                        .eq(Consumable::getName, consumable.getName())
                );
            }
            // Throwing here stops the request before anything is written.
            if (count > 0) throw new ApiException("该耗材已存在");
            // New items always start with zero stock, whatever total the client sent; stock then
            // changes through the stock-in records.
            consumable.setTotal(0);
        } else {
            // Same key rules as the insert branch, but the row being edited is left out with
            // ne(id) so that saving it with unchanged keys does not match itself.
            int count = 0;
            if (StrUtil.isNotBlank(consumable.getSpecification())) {
                count = consumableService.count(Wrappers.<Consumable>lambdaQuery()
                        .eq(Consumable::getCategoryId, consumable.getCategoryId())
                        .eq(Consumable::getName, consumable.getName())
                        .eq(Consumable::getSpecification, consumable.getSpecification())
                        .ne(Consumable::getId, consumable.getId()));
            } else {
                count = consumableService.count(Wrappers.<Consumable>lambdaQuery()
                        .eq(Consumable::getCategoryId, consumable.getCategoryId())
                        .eq(Consumable::getName, consumable.getName())
                        .ne(Consumable::getId, consumable.getId()));
            }
            if (count > 0) throw new ApiException("该耗材已存在");
        }
        // At this point the key is unique; saveOrUpdate inserts when the id is null and updates
        // otherwise.
        return R.status(consumableService.saveOrUpdate(consumable));
    }

    /**
     * 判断是否重复
     */
    @PostMapping("/checkConsumable")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "判断是否重复", notes = "传入耗材名称、类型")
    public R checkConsumable(@ApiParam(value = "耗材", required = true) @RequestBody Consumable consumable) {
        // Takes the user from the current security context, so that the tenant id limits the name
        // check to the caller's tenant.
        BladeUser bladeUser = SecureUtil.getUser();

        boolean exists = consumableService.checkConsumableByName(consumable, bladeUser.getTenantId());
        // The service reports whether a match exists, so false means the name is free and the
        // reply is a success status.
        if (!exists) {
            return R.status(true);
        } else {
            return R.fail("当前类型下已存在相同的物品");
        }
    }

    /**
     * 删除
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // ids is a comma-separated string; for example, "4,9" becomes [4, 9] before the service
        // deletes those records.
        return R.status(consumableService.deleConsumableByIds(Func.toLongList(ids)));
    }

    /**
     * 根据类id查询耗材列表
     */
    @GetMapping("/getByCategoryId/{categoryId}")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "分页", notes = "传入consumable")
    public R getByCategoryId(@PathVariable("categoryId") Long categoryId) {
        // The category id comes from the URL path; the service returns dictionary-style items for
        // that category.
        return R.data(consumableService.getDictItemsByCategoryId(categoryId));
    }

    /**
     * 根据类id查询耗材列表(带耗材型号)
     */
    @GetMapping("/getConsumableDictByCategoryId/{categoryId}")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "根据类别id获取耗材(带耗材型号)", notes = "传入categoryId")
    public R getConsumableDictByCategoryId(@PathVariable("categoryId") Long categoryId) {
        // Same category lookup as above, but the service's result includes each consumable's model
        // information.
        return R.data(consumableService.getConsumableDictByCategoryId(categoryId));
    }

    /**
     * 获取耗材列表(导出数据使用)
     */
    @GetMapping("/getExportData")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "获取耗材列表", notes = "传入consumable")
    public R list(ConsumableVO consumable) {
        // Returns the export rows as JSON; the Excel file download is served separately under
        // /exportData/consumable.
        return R.data(consumableService.getExportData(consumable));
    }
    /**
     * 树结构
     */
    @GetMapping("/getConsumbleTree")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "获取耗材树", notes = "不要传参")
    public R getConsumbleTree() {
        // Takes no parameters; the service builds the entire tree itself.
        return R.data(consumableService.getConsumbleTree());
    }

    /**
     * 导入耗材Excel
     */
    @PostMapping("/importExcel")
    public R importExcel(@RequestParam("file") MultipartFile file) {
        // Reads the user on the request thread so that the listener has it while it processes
        // rows.
        BladeUser user = SecureUtil.getUser();
        // A new listener is created for each upload, holding the user, cache, both services and
        // the dictionary client for the rows it reads.
        ConsumableTemplateReadListener listener = new ConsumableTemplateReadListener(redisCache, user, consumableService, consumableCategoryService, iDictClient);
        // The helper reads the uploaded file against the ConsumableTemplate column layout and
        // returns its R result as the response.
        return ExcelImportUtils.importExcel(file, listener, new ConsumableTemplate());
    }

}
