/*
 * Returns the current user's record, fetched through the remote user client and stripped of its
 * password, to the mobile client.
 */
package com.drarara.repair.api;

import io.swagger.annotations.ApiOperation;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动端接口
 */
@RestController
@RequestMapping("/v1/api/repair/common")
public class ApiCommonController extends BladeController {

    @Autowired
    private IUserClient userClient;

    @ApiOperation(value = "获取当前用户信息", notes = "获取当前用户信息")
    @GetMapping("/getUserInfo")
    public R getUserInfo() {
        // The user stays null unless the remote call reports success.
        User user = null;
        // The user id comes from the token of the current request, read through the inherited
        // BladeController helper.
        R<User> userR = userClient.userInfoById(getUser().getUserId());
        if (userR.isSuccess()) {
            user = userR.getData();
            // 清空密码，不需要返回给前台
            user.setPassword(null);
        }

        // If the client call fails, its failure is passed on.
        return userR.isSuccess() ? R.data(user) : R.fail(userR.getMsg());
    }

}
