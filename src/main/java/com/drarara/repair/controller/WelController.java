/*
 * Serves the welcome-page data at /wel/getWelcomeData by asking WelService for a WelcomeDataVO and
 * returning it inside an R envelope; the controller keeps no state besides the service.
 */
package com.drarara.repair.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.service.WelService;
import com.drarara.repair.vo.WelcomeDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 欢迎页数据展示
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/wel")
@PreAuth("permissionAll()")
@Api(value = "欢迎页数据展示", tags = "欢迎页数据展示")
public class WelController {

    /**
     * 欢迎页数据 服务类
     */
    private WelService welService;

    /**
     * 获取欢迎页数据
     */
    @GetMapping("/getWelcomeData")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取欢迎页数据")
    public R getWelcomeData() {
        // All gathering happens in the service; whatever it returns, null included, is passed
        // through unchanged.
        WelcomeDataVO welcomeData = welService.getWelcomeData();
        return R.data(welcomeData);
    }
}
