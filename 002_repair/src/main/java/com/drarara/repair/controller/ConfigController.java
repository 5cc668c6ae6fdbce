/*
 * REST endpoints for system parameter records. Reads build their filters from the bound request
 * object and go through IConfigService. Update, submit and remove clear the CONFIG_CACHE region
 * before writing, and RepairCache reads config values from that region. After one of those calls,
 * the next RepairCache lookup loads fresh values from the database. Save does not clear the
 * region. Only save and update stamp audit fields: save sets the create time and user, update sets
 * the update time and user.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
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
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static com.drarara.repair.constant.RepairCacheConstant.CONFIG_CACHE;

/**
 * 系统参数配置表 控制器
 *
 */
@RestController
@RequestMapping("/config")
@Api(value = "系统参数配置表", tags = "系统参数配置表接口")
@AllArgsConstructor
public class ConfigController extends BladeController {

	private IConfigService configService;

	/**
	 * 系统参数配置表 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入config")
	public R<ConfigVO> detail(Config config) {
		// Condition.getQueryWrapper turns the non-null fields of the bound config into equality
		// conditions. getOne expects at most one matching row.
		Config detail = configService.getOne(Condition.getQueryWrapper(config));
		return R.data(ConfigWrapper.build().entityVO(detail));
	}

	/**
	 * 系统参数配置表 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入config")
	public R<IPage<ConfigVO>> list(Config config, Query query) {
		// Condition.getPage converts the paging parameters in Query into a MyBatis-Plus page. The
		// entity page is then mapped to VOs by ConfigWrapper.
		IPage<Config> pages = configService.page(Condition.getPage(query), Condition.getQueryWrapper(config));
		return R.data(ConfigWrapper.build().pageVO(pages));
	}

	/**
	 * 系统参数配置表 自定义分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入config")
	public R<IPage<ConfigVO>> page(ConfigVO config, Query query) {
		// The custom query already returns VOs, so no wrapper step is needed here.
		IPage<ConfigVO> pages = configService.selectConfigPage(Condition.getPage(query), config);
		return R.data(pages);
	}

	/**
	 * 系统参数配置表 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入config")
	public R save(@Valid @RequestBody Config config) {
		// Creation time and user are set on the server from the clock and the logged-in user,
		// overwriting whatever the request body carried.
		config.setCreateTime(LocalDateTime.now());
		config.setCreateUser(getUser().getUserId());
		return R.status(configService.save(config));
	}

	/**
	 * 系统参数配置表 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入config")
	public R update(@Valid @RequestBody Config config) {
		// The cache is cleared before the write, so it is dropped even when updateById returns
		// false; the next lookup simply reloads from the database.
		CacheUtil.clear(CONFIG_CACHE);
		config.setUpdateTime(LocalDateTime.now());
		config.setUpdateUser(getUser().getUserId());
		return R.status(configService.updateById(config));
	}

	/**
	 * 系统参数配置表 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入config")
	public R submit(@Valid @RequestBody Config config) {
		// An edit through submit changes a value too, so the cache is dropped as in update.
		CacheUtil.clear(CONFIG_CACHE);
		return R.status(configService.saveOrUpdate(config));
	}


	/**
	 * 系统参数配置表 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// The ids parameter is a comma-separated string such as "3,7", which Func.toLongList turns
		// into [3, 7]. The cache is cleared because removed codes must stop resolving.
		CacheUtil.clear(CONFIG_CACHE);
		return R.status(configService.removeByIds(Func.toLongList(ids)));
	}

	/**
	 * 系统参数配置表 通过code获取配置
	 */
	@GetMapping("/getByCode/{code}")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "根据code获取配置", notes = "传入code")
	public R detail(@PathVariable("code") String code) {
		// Looks the code up directly in the database, bypassing the cache, and returns the raw
		// entity rather than a VO.
		Config detail = configService.getOne(Wrappers.<Config>lambdaQuery().eq(Config::getCode, code));
		return R.data(detail);
	}

}
