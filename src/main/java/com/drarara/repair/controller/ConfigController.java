/*
 * REST endpoints under /config that read, page, create, update and delete system configuration
 * rows, delegating each call to IConfigService and wrapping the outcome in R. The class-level
 * @PreAuth check covers every endpoint. Update, submit and remove clear CONFIG_CACHE before
 * writing so later cached reads reload from storage; save writes without clearing it. Detail and
 * list convert entities through ConfigWrapper, page returns the service's VOs as they come, and
 * the code lookup returns the raw entity.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.constant.RepairCacheConstant;
import com.drarara.repair.entity.Config;
import com.drarara.repair.service.IConfigService;
import com.drarara.repair.vo.ConfigVO;
import com.drarara.repair.wrapper.ConfigWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统参数配置表 控制器
 *
 */
@RestController
@RequestMapping("/config")
@PreAuth("permissionAll()")
@Api(value = "系统参数配置表", tags = "系统参数配置表接口")
@AllArgsConstructor
public class ConfigController extends BladeController {

    private IConfigService configService;


    /**
     * 详情
     */
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入config")
    public R<ConfigVO> detail(Config config) {
        // Condition.getQueryWrapper builds equality conditions from the fields bound on config,
        // and getOne expects at most one matching row.
        Config detail = configService.getOne(Condition.getQueryWrapper(config));
        return R.data(ConfigWrapper.build().entityVO(detail));
    }

    /**
     * 分页 系统参数配置表
     */
    @GetMapping("/list")
    @ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入config")
    public R<IPage<ConfigVO>> list(Config config, Query query) {
        // Condition.getPage turns the paging parameters in query into a MyBatis-Plus page, which
        // is filled by a wrapper-driven query and then mapped to VOs.
        IPage<Config> pages = configService.page(Condition.getPage(query), Condition.getQueryWrapper(config));
        return R.data(ConfigWrapper.build().pageVO(pages));
    }

    /**
     * 自定义分页 系统参数配置表
     */
    @GetMapping("/page")
    @ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入config")
    public R<IPage<ConfigVO>> page(ConfigVO config, Query query) {
        // Uses the service's own paged query, which already yields ConfigVO, so no wrapper
        // conversion follows.
        IPage<ConfigVO> pages = configService.selectConfigPage(Condition.getPage(query), config);
        return R.data(pages);
    }

    /**
     * 新增 系统参数配置表
     */
    @PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入config")
    public R save(@Valid @RequestBody Config config) {
	    // Audit fields are set on the server from the clock and the logged-in user, replacing any
	    // values sent in the body.
	    config.setCreateTime(LocalDateTime.now());
	    config.setCreateUser(getUser().getUserId());
        return R.status(configService.save(config));
    }

    /**
     * 修改 系统参数配置表
     */
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入config")
    public R update(@Valid @RequestBody Config config) {
		//修改系统配置时，需要清除配置缓存
        CacheUtil.clear(RepairCacheConstant.CONFIG_CACHE);
		// The cache is cleared before this update runs, so it is emptied even when updateById
		// fails.
		config.setUpdateTime(LocalDateTime.now());
		config.setUpdateUser(getUser().getUserId());
        return R.status(configService.updateById(config));
    }

    /**
     * 新增或修改 系统参数配置表
     */
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入config")
    public R submit(@Valid @RequestBody Config config) {
		//修改系统配置时，需要清除配置缓存
        CacheUtil.clear(RepairCacheConstant.CONFIG_CACHE);
        // saveOrUpdate inserts when the id is empty and updates otherwise; unlike save and update,
        // no audit fields are filled here.
        return R.status(configService.saveOrUpdate(config));
    }


    /**
     * 删除 系统参数配置表
     */
    @PostMapping("/remove")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // Func.toLongList splits the comma-separated ids, so "3,7" becomes [3, 7] before the batch
        // delete.
        CacheUtil.clear(RepairCacheConstant.CONFIG_CACHE);
        return R.status(configService.removeByIds(Func.toLongList(ids)));
    }

    /**
     * 根据code获取配置
     */
    @GetMapping("/getByCode/{code}")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "根据code获取配置", notes = "传入code")
    public R detail(@PathVariable("code") String code) {
        // An exact match on code, reached through /getByCode/{code} as an overload of detail; the
        // entity is returned without VO conversion.
        Config detail = configService.getOne(Wrappers.<Config>lambdaQuery().eq(Config::getCode, code));
        return R.data(detail);
    }
}
