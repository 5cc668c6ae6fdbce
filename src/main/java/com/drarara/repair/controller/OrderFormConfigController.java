/*
 * Serves create, read, update, delete and lookup endpoints for order form configuration under
 * /orderformconfig, each delegating to IOrderFormConfigService and wrapping the outcome in R.
 * Reads either build a query wrapper from the bound entity or pass paging plus a VO filter to the
 * service. Writes pass the validated body straight through, and remove uses logical deletion.
 * Every handler except getFieldConfig is tagged with ApiLog, and PreAuth on the class guards all
 * of them.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.entity.OrderFormConfig;
import com.drarara.repair.service.IOrderFormConfigService;
import com.drarara.repair.vo.OrderFieldConfigVO;
import com.drarara.repair.vo.OrderFormConfigVO;
import com.drarara.repair.wrapper.OrderFormConfigWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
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
 *
 */
@RestController
@RequestMapping("/orderformconfig")
@PreAuth("permissionAll()")
@Api(value = "", tags = "接口")
@AllArgsConstructor
public class OrderFormConfigController extends BladeController {


    /**
     * This is the controller's only dependency, injected through the Lombok all-args constructor.
     */
    private IOrderFormConfigService orderFormConfigService;



	/**
	 * 详情
	 */
	@ApiLog("详情 ")
    @GetMapping("/detail")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "详情", notes = "传入orderFormConfig")
    public R<OrderFormConfigVO> detail(OrderFormConfig orderFormConfig) {
        // Condition.getQueryWrapper builds conditions from the bound entity's fields, and
        // MyBatis-Plus getOne raises an exception if more than one row matches; the wrapper then
        // converts the entity to a VO.
        OrderFormConfig detail = orderFormConfigService.getOne(Condition.getQueryWrapper(orderFormConfig));
        return R.data(OrderFormConfigWrapper.build().entityVO(detail));
    }



	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 ")
	@GetMapping("/page")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "分页", notes = "传入orderFormConfig")
    public R<IPage<OrderFormConfigVO>> page(OrderFormConfigVO orderFormConfig, Query query) {
        // The service query already returns VOs, so unlike detail no wrapper conversion is needed.
        IPage<OrderFormConfigVO> pages = orderFormConfigService.selectOrderFormConfigPage(Condition.getPage(query), orderFormConfig);
        return R.data(pages);
    }

	/**
	 * 新增
	 */
	@ApiLog("新增 ")
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "新增", notes = "传入orderFormConfig")
    public R save(@Valid @RequestBody  OrderFormConfig orderFormConfig) {
        // The validated body is inserted as given, and the service's boolean becomes the response
        // status.
        return R.status(orderFormConfigService.save(orderFormConfig));
    }

    /**
    * 修改 
    */
	@ApiLog("修改 ")
    @PostMapping("/update")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "修改", notes = "传入orderFormConfig")
    public R update(@Valid @RequestBody  OrderFormConfig orderFormConfig) {
        // updateById matches the row on the body's primary key, so a body without an id updates
        // nothing.
        return R.status(orderFormConfigService.updateById(orderFormConfig ));
    }

    /**
     * 新增或修改
     */
	@ApiLog("新增或修改 ")
    @PostMapping("/submit")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "新增或修改", notes = "传入orderFormConfig")
    public R submit(@Valid @RequestBody  OrderFormConfig orderFormConfig) {
        // MyBatis-Plus saveOrUpdate inserts when the id is absent or not found and updates
        // otherwise, so this one endpoint covers both save and update.
        return R.status(orderFormConfigService.saveOrUpdate(orderFormConfig));
    }


    /**
     * 删除 
     */
	@ApiLog("删除 ")
    @PostMapping("/remove")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "逻辑删除", notes = "传入ids")
    public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
        // deleteLogic is a logical delete, unlike the removeByIds used in OrderController; ids is
        // a comma-separated string, for example "5,9" becomes [5, 9].
        return R.status(orderFormConfigService.deleteLogic(Func.toLongList(ids)));
    }



    /**
     * 获取订单字段配置
     */
    @GetMapping("/getFieldConfig")
    @ApiOperationSupport(order = 20)
    @ApiOperation(value = "获取订单字段配置", notes = "啥都不传")
    public R<List<OrderFieldConfigVO>> getFieldConfig() {
        // Makes the same service call as /order/getFieldConfig, so both URLs return the same list.
        return R.data(orderFormConfigService.queryFieldConfigList());
    }
}
