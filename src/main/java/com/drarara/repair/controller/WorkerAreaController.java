/*
 * Provides create, read, page, update, upsert and delete endpoints under /workerarea for
 * WorkerArea rows, each a single call into IWorkerAreaService whose result is wrapped in R. Reads
 * bind query parameters onto a WorkerArea or WorkerAreaVO, and writes bind the JSON body with bean
 * validation.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.WorkerArea;
import com.drarara.repair.service.IWorkerAreaService;
import com.drarara.repair.vo.WorkerAreaVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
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
 * WorkerArea 控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/workerarea")
@PreAuth("permissionAll()")
@Api(value = "维修工区域", tags = "维修工区域接口")
public class WorkerAreaController extends BladeController {

	private IWorkerAreaService workerAreaService;

	/**
	* 维修工区域关系 详情
	*/
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入workerArea")
	public R<WorkerArea> detail(WorkerArea workerArea) {
		// Filters come from the fields set on the bound workerArea; no match yields null data, and
		// several matches make getOne throw.
		WorkerArea detail = workerAreaService.getOne(Condition.getQueryWrapper(workerArea));
		return R.data(detail);
	}

	/**
	* 维修工区域关系 分页
	*/
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入workerArea")
	public R<IPage<WorkerArea>> list(WorkerArea workerArea, Query query) {
		// Plain single-table paging: the same entity-derived filters, with page number and size
		// taken from query.
		IPage<WorkerArea> pages = workerAreaService.page(Condition.getPage(query), Condition.getQueryWrapper(workerArea));
		return R.data(pages);
	}

	/**
	* 维修工区域关系 自定义分页
	*/
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入workerArea")
	public R<IPage<WorkerAreaVO>> page(WorkerAreaVO workerArea, Query query) {
		// Uses the service's custom VO query, so filtering and the columns returned depend on that
		// query rather than on the entity wrapper.
		IPage<WorkerAreaVO> pages = workerAreaService.selectWorkerAreaPage(Condition.getPage(query), workerArea);
		return R.data(pages);
	}

	/**
	* 维修工区域关系 新增
	*/
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入workerArea")
	public R save(@Valid @RequestBody WorkerArea workerArea) {
		// @Valid runs the entity's constraint annotations first, so a body that violates them is
		// rejected before save is called.
		return R.status(workerAreaService.save(workerArea));
	}

	/**
	* 维修工区域关系 修改
	*/
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入workerArea")
	public R update(@Valid @RequestBody WorkerArea workerArea) {
		// Needs the id in the body to find the row to change.
		return R.status(workerAreaService.updateById(workerArea));
	}

	/**
	* 维修工区域关系 新增或修改
	*/
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入workerArea")
	public R submit(@Valid @RequestBody WorkerArea workerArea) {
		// Inserts when the id is null; otherwise updates the row with that id, or inserts if none
		// exists.
		return R.status(workerAreaService.saveOrUpdate(workerArea));
	}

	/**
	* 维修工区域关系 删除
	*/
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// Accepts ids like "4,9", split into [4, 9]; R.status reports whether the batch removal
		// succeeded.
		return R.status(workerAreaService.removeByIds(Func.toLongList(ids)));
	}


}
