/*
 * Exposes repair-flow records over HTTP under /flow, passing each request to the injected
 * IRepairFlowService and wrapping the result in SpringBlade's R envelope. The save endpoint reads
 * the raw body as a JSON string and copies named keys onto a new RepairFlow, parsing only baczsj
 * into a date-time. Update and submit instead bind the body straight to the entity and run bean
 * validation. Detail and list turn the bound RepairFlow into a query wrapper, while page goes
 * through the service's own VO query.
 */
package com.drarara.repair.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.RepairFlow;
import com.drarara.repair.service.IRepairFlowService;
import com.drarara.repair.service.IXxzxwxService;
import com.drarara.repair.vo.RepairFlowVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * RepairFlow 控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/flow")
@PreAuth("permissionAll()")
@Api(value = "", tags = "接口")
public class RepairFlowController extends BladeController {

	/**
	 * Backs every endpoint here; save, update, submit and remove report its boolean result through
	 * R.status.
	 */
	private IRepairFlowService flowService;
	private IXxzxwxService xxzxwxService;



	/**
	* 保修系统流程 新增
	*/
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增",notes = "传入flow")
	public R save(@RequestBody String params ) {
		// fastjson's getString returns null for a missing key, so any field absent from the body
		// is stored as null rather than rejected.
		JSONObject json = JSONObject.parseObject(params);

		RepairFlow flow = new RepairFlow();
        // baczsj must match this pattern exactly, with a space between date and time; any other
        // non-blank text makes LocalDateTime.parse throw, and the request fails before anything is
        // saved.
        DateTimeFormatter ldt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		// 未备案的流程没有备案操作时间
		flow.setEndTime(StringUtil.isBlank(json.getString("baczsj")) ? null : LocalDateTime.parse(json.getString("baczsj"),ldt));
		// The creator is whatever the client sends under the key starerQWERTYUIUASDAGCHAS.
		flow.setCreateBy(json.getString("starerQWERTYUIUASDAGCHAS"));
		//设备编码
		flow.setSbbm(json.getString("sbbm"));
		// From here on each key is copied as a raw string with no format check, so time-like
		// fields such as bmspsj keep whatever text was sent.
		flow.setSbsj(json.getString("sbsj"));
		flow.setSbr(json.getString("sbr"));
		flow.setLxdh(json.getString("lxdh"));
		flow.setSsbm(json.getString("ssbm"));
		flow.setBxdd(json.getString("bxdd"));

		flow.setWxnrms(json.getString("wxnrms"));
		flow.setBmspyj(json.getString("bmspyj"));
		flow.setBmspr(json.getString("bmspr"));
		flow.setBmspsj(json.getString("bmspsj"));
		flow.setWxys(json.getString("wxys"));
		flow.setYsje(json.getString("ysje"));
		flow.setHqwykshr(json.getString("hqwykshr"));
		flow.setHqwykshsj(json.getString("hqwykshsj"));
		flow.setHqglcspyj(json.getString("hqglcspyj"));
		flow.setHqglcspr(json.getString("hqglcspr"));
		flow.setHqglcspsj(json.getString("hqglcspsj"));
		flow.setFgxldspyj(json.getString("fgxldspyj"));
		flow.setFgxldspr(json.getString("fgxldspr"));
		flow.setFgxldspsj(json.getString("fgxldspsj"));
		flow.setXjhysdyj(json.getString("xjhysdyj"));
		flow.setXjhyshr(json.getString("xjhyshr"));
		flow.setXjhyshsj(json.getString("xjhyshsj"));
		flow.setBah(json.getString("bah"));

		flow.setBaczr(json.getString("baczr"));
		// baczsj is stored twice: as this raw string and, when not blank, as the parsed endTime
		// set above.
		flow.setBaczsj(json.getString("baczsj"));

	   return R.status(flowService.save(flow));
	}

	/**
	* 保修系统流程 详情
	*/
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入flow")
	public R<RepairFlow> detail(RepairFlow flow) {
		// With no matching row, detail is null and R.data carries null; if the filters match
		// several rows, MyBatis-Plus's getOne(wrapper) throws instead of picking one.
		RepairFlow detail = flowService.getOne(Condition.getQueryWrapper(flow));
		return R.data(detail);
	}

	/**
	* 保修系统流程 分页
	*/
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入flow")
	public R<IPage<RepairFlow>> list(RepairFlow flow, Query query) {
		// Condition.getPage turns the paging parameters in query into a Page, and the same
		// entity-based wrapper as in detail supplies the filters.
		IPage<RepairFlow> pages = flowService.page(Condition.getPage(query), Condition.getQueryWrapper(flow));
		return R.data(pages);
	}

	/**
	* 保修系统流程 自定义分页
	*/
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入flow")
	public R<IPage<RepairFlowVO>> page(RepairFlowVO flow, Query query) {
		IPage<RepairFlowVO> pages = flowService.selectFlowPage(Condition.getPage(query), flow);
		return R.data(pages);
	}

	/**
	* 保修系统流程 修改
	*/
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入flow")
	public R update(@Valid @RequestBody RepairFlow flow) {
		// The bound flow must carry its id, since updateById locates the row by primary key.
		return R.status(flowService.updateById(flow));
	}

	/**
	* 保修系统流程 新增或修改
	*/
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入flow")
	public R submit(@Valid @RequestBody RepairFlow flow) {
		// saveOrUpdate inserts when the id is null; otherwise it updates the row with that id, or
		// inserts if no such row exists.
		return R.status(flowService.saveOrUpdate(flow));
	}

	/**
	* 保修系统流程 删除
	*/
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, e.g. "3,7" becomes [3, 7] before the batch delete.
		return R.status(flowService.removeByIds(Func.toLongList(ids)));
	}



}
