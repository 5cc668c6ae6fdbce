/*
 * Serves endpoints under /v1/api that describe the signed-in user: their role ids, the app menu
 * codes their roles grant, and their own user record. Each endpoint takes the user id from the
 * security context and reloads the User through the user service, so results follow the stored
 * record and not the token's claims. The menu endpoint relies on getAppMenu, which splits the
 * stored role ids and passes them to the privilege service. It then drops the grab menu when the
 * auto-assign system parameter is switched on.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.service.IAppPrivilegeService;
import com.drarara.repair.service.IUserService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;

import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.entity.User;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
@RequestMapping("/v1/api")
@PreAuth("permissionAll()")
public class ApiAppPrivilegeController{

    private IUserService userService;
    private IAppPrivilegeService appPrivilegeService;

    @GetMapping("/getUserRole")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "用户携带token获取类型", notes = "传入token")
    public R getUserRole() {
        User user = userService.getById(SecureUtil.getUser().getUserId());
        String commonUserRole =	SysCache.getRoleIdByAlias("normal_user");
        String workerRole = SysCache.getRoleIdByAlias("worker");
        String managerRole = SysCache.getRoleIdByAlias("worker_manager");
        // The response is one string: the user's role id field, a pipe, then the ids behind the
        // aliases normal_user, worker and worker_manager joined by commas. For example, "12|3,4,5"
        // is returned when the user holds role 12 and those aliases map to 3, 4 and 5.
        return  R.data(user.getRoleId() +"|"+commonUserRole+","+workerRole+","+managerRole);
    }

    @GetMapping("/getAppMenuRepair")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "用户携带token获取类型", notes = "传入token")
    public R getAppMenuRepair() {
        List<Map> menuList = getAppMenu();
        if(menuList.size()>0){
            // The AUTO_ASSIGN check runs after the non-empty test. If the grab entry was the only
            // row, the success response carries an empty array.
            String configAutoAssign = SysCache.getParamByKey(CommonConstant.AUTO_ASSIGN);
            //判断是否系统自动派发
            if(CommonConstant.AUTO_ASSIGN_YES.equals(configAutoAssign)) menuList.removeIf(menu -> Objects.equals(menu.get("MENU_CODE").toString(), "app_menu_repair_grab"));

            // Each MENU_CODE is copied into a plain string array, in the order the service
            // returned the rows.
            String[] MenuArray = new String[menuList.size()];

            for (int i =0;i<menuList.size() ;i++) {
                MenuArray[i] = menuList.get(i).get("MENU_CODE").toString();
            }
          return  R.data(MenuArray);
        }
        // This is reached only when the user's roles yield no menu rows at all.
        return  R.fail("未分配角色或菜单权限！");
    }

    public  List<Map> getAppMenu(){
        // 用户信息
        User user = userService.getById(SecureUtil.getUser().getUserId());
        // Role ids are stored as one comma-separated string, so "3,5" becomes ["3","5"] and both
        // ids go to the service in a single call.
        String[] roleIds=user.getRoleId().split(",");
        List<Map> resList=new ArrayList<>();
        if(roleIds!=null){
            resList = appPrivilegeService.getMenuListByRoleIds(roleIds);
        }
        return resList;
    }

    //获取当前用户信息
    @GetMapping("/getCurrentUserInfo")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "获取当前用户信息", notes = "啥也不传")
    public R<User> getCurrentUserInfo() {
        User detail = userService.getById(SecureUtil.getUser().getUserId());
        // The password is cleared on the loaded entity before it is serialized, so it is not part
        // of the response.
        detail.setPassword(null);
        return R.data(detail);
    }
}
