package com.drarara.repair.custom.api;

import com.drarara.repair.custom.service.IFlowRepairService;

import io.swagger.annotations.ApiOperation;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 报修流程
 */
@RestController
@RequestMapping("v1/event/repair/flow")
public class ApiFlowRepairController {

	@Autowired
	private IFlowRepairService flowRepairService;

	/**
	 * 获取部门负责或主管领导工号
	 */
	@GetMapping("managerNo")
	@ApiOperation(value = "获取部门负责或主管领导工号")
	public R<String> getManagerNo(String teacherNo, String dictCode) {
		// Both values bind from same-named query parameters and aren't required, so a missing one
		// reaches the query as null. A lookup with no match still answers success, with null data.
		return R.data(flowRepairService.queryManagerNo(teacherNo, dictCode));
	}
}
