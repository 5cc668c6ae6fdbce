/*
 * Serves a single mobile endpoint that reads a system parameter by key from SysCache and returns
 * its value in R.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;

import io.swagger.annotations.ApiOperation;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统参数 移动端接口
 *
 */

@RestController
@RequestMapping("/v1/api/repair/param")
@PreAuth("permissionAll()")
public class ApiParamController extends BladeController {
    /**
     * 通过 KEY 获取系统参数值
     *
     * @param key 参数名称
     * @return 结果
     */
    @GetMapping("/getByKey/{key}")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "根据key获取配置", notes = "传入key")
    public R detail(@PathVariable("key") String key) {
        // The key from the path goes straight to SysCache; this endpoint adds no whitelist or
        // default.
        return R.data(SysCache.getParamByKey(key));
    }
}
