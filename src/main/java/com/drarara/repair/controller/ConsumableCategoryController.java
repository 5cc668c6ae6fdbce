/*
 * REST endpoints under /consumablecategory for managing consumable categories: detail, custom
 * paging, save, update, submit, a name-availability check, removal and a dictionary listing.
 * Category names are checked for duplicates only in submit and in checkCategoryName; save and
 * update write whatever they receive. checkCategoryName and getDictItems scope their work by the
 * current user's tenant id. Removal leaves the whole response, success or failure, to the
 * service's deleteByIds.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.vo.ConsumableCategoryVO;
import com.drarara.repair.wrapper.ConsumableCategoryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 耗材类型表 控制器
 *
 */
@RestController
@RequestMapping("/consumablecategory")
@PreAuth("permissionAll()")
@Api(value = "耗材类型表", tags = "耗材类型表接口")
@AllArgsConstructor
public class ConsumableCategoryController extends BladeController {

    private IConsumableCategoryService consumableCategoryService;



    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入consumableCategory")
    public R<ConsumableCategoryVO> detail(ConsumableCategory consumableCategory) {
        // Looks up one row matching the fields bound from the request and converts it through
        // ConsumableCategoryWrapper.
        ConsumableCategory detail = consumableCategoryService.getOne(Condition.getQueryWrapper(consumableCategory));
        return R.data(ConsumableCategoryWrapper.build().entityVO(detail));
    }

    /**
     * 自定义分页 耗材类型表
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入consumableCategory")
    public R<IPage<ConsumableCategoryVO>> page(ConsumableCategoryVO consumableCategory, Query query) {
        // The service's custom paged query already returns VOs, so the page goes back unwrapped.
        IPage<ConsumableCategoryVO> pages = consumableCategoryService.selectConsumableCategoryPage(Condition.getPage(query), consumableCategory);
        return R.data(pages);
    }

    /**
     * 新增 耗材类型表
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入consumableCategory")
    public R save(@Valid @RequestBody ConsumableCategory consumableCategory) {
        // Writes without the duplicate-name check that submit performs.
        return R.status(consumableCategoryService.save(consumableCategory));
    }

    /**
     * 修改 耗材类型表
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入consumableCategory")
    public R update(@Valid @RequestBody ConsumableCategory consumableCategory) {
        return R.status(consumableCategoryService.updateById(consumableCategory));
    }

    /**
     * 新增或修改 耗材类型表
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入consumableCategory")
    public R submit(@Valid @RequestBody ConsumableCategory consumableCategory) {
		// Counts other rows that use the requested name; any match rejects the request before
		// anything is written.
		int count=0;
    	// When an id is present the row itself is excluded, so keeping its own name passes: id 5
    	// saved as "Paper" counts 0 unless another row, say id 8, is also "Paper", which gives 1
    	// and throws.
    	if(Func.isNotEmpty(consumableCategory.getId())){
			count = consumableCategoryService.count(Wrappers.<ConsumableCategory>lambdaQuery()
					.eq(ConsumableCategory::getName, consumableCategory.getName()).ne(ConsumableCategory::getId, consumableCategory.getId()));
		}else {
    		// With no id this is a new row, so any existing row with the same name blocks the
    		// insert.
    		count = consumableCategoryService.count(Wrappers.<ConsumableCategory>lambdaQuery()
						.eq(ConsumableCategory::getName, consumableCategory.getName()));
		}
		if(count>0){
			// Thrown as an exception rather than returned as R.fail, so the framework's error
			// handling builds the response.
			throw new ApiException("该耗材类别名称已存在");
		}
        return R.status(consumableCategoryService.saveOrUpdate(consumableCategory));
    }

    /**
     * 查询判断耗材类名称
     */
    @PostMapping("/checkCategoryName")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "查询判断耗材类名称", notes = "传入name")
    public R checkCategoryName(@Valid @RequestParam String name) {

        // The tenant id of the logged-in user is passed so the name check runs within that tenant.
        BladeUser user = SecureUtil.getUser();
        boolean exists = consumableCategoryService.checkCategoryName(name, user.getTenantId());
        // exists is true when the name is already taken, which returns a failure. A free name
        // returns a success status.
        if (!exists) {
            // In this branch exists is false, so this always returns a success status.
            return R.status(!exists);
        } else {
            return R.fail(ResultCode.FAILURE, "名称已存在");
        }
    }

    /**
     * 删除 耗材类型表
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // The service builds and returns the R itself, so its success flag and message come
        // straight from deleteByIds.
        return consumableCategoryService.deleteByIds(Func.toLongList(ids));
    }

	/**
	 * Returns the categories in dictionary form for the current user's tenant, read through
	 * BladeController's getUser.
	 */
	@ApiOperation(value = "获取耗材类别字典格式", notes = "获取耗材类别字典格式")
	@GetMapping("/getDictItems")
	public R  getDictItems(){
		return R.data(consumableCategoryService.getDictItems(getUser().getTenantId()));
	}

}
