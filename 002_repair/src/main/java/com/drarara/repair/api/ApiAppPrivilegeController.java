/*
 * Serves mobile endpoints that reload the logged-in user through the user service, using the user
 * id from the security context. getUserRole returns the user's own role ids together with the
 * cached role ids for three role aliases, so the client can tell which kind of user it has.
 * getAppMenuRepair turns the menus found by getAppMenu into an array of menu codes and filters
 * them by the automatic-assignment setting. getCurrentUserInfo returns the user record with its
 * password cleared.
 */
package com.drarara.repair.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.repair.service.IAppPrivilegeService;
import com.drarara.repair.service.IUserService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.AllArgsConstructor;

import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.entity.User;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 移动端接口
 */
@RestController
@RequestMapping("/v1/api")
@AllArgsConstructor
public class ApiAppPrivilegeController{

	private IUserService userService;

    private IAppPrivilegeService appPrivilegeService;

	@GetMapping("/getUserRole")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "用户携带token获取类型", notes = "传入token")
	public R getUserRole() {
		User user =  userService.getById(SecureUtil.getUser().getUserId());
		//普通用户
		String commonUserRole = SysCache.getRoleIdByAlias("normal_user");
		//维修人员
		String workerRole =  SysCache.getRoleIdByAlias("worker");
		//客服人员
		String managerRole =  SysCache.getRoleIdByAlias("worker_manager");
		// The result has the form "ownRoleIds|normalId,workerId,managerId", e.g. "12,15|12,13,14",
		// so the client splits on "|" and then on "," to compare its own roles with the three
		// known ones.
		return R.data(user.getRoleId()+"|"+commonUserRole+","+workerRole+","+managerRole);
	}

	@GetMapping("/getAppMenuRepair")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "用户携带token获取类型", notes = "传入token")
	public R getAppMenuRepair() {
		List<Map> menuList = getAppMenu();
		if (menuList.size() > 0) {
			// 自动派单1 人工派单其他
			String configAutoAssign =SysCache.getParamByKey("AUTO_ASSIGN");
			// Only the exact value "1" counts as automatic assignment; any other value, including
			// a missing parameter, keeps the grab menu.
			if ("1".equals(configAutoAssign)){
				// Menus are matched by exact string equality on their MENU_CODE entry.
				menuList.removeIf(menu ->Objects.equals(menu.get("MENU_CODE").toString(),"app_menu_repair_grab"));
			}
			// The array is sized after the removal, so it holds only the remaining codes, in the
			// order the service returned them.
			String[] MenuArray = new String[menuList.size()];
			for (int i = 0; i < menuList.size(); i++) {
				MenuArray[i] = menuList.get(i).get("MENU_CODE").toString();
			}
			return R.data(MenuArray);

		}else {
			// An empty list means the user's roles have no menus assigned.
			return R.fail("未分配角色或菜单权限！");
		}
	}

	public List<Map> getAppMenu() {
		User user = userService.getById(SecureUtil.getUser().getUserId());
		// The role ids are stored as one comma-separated string, e.g. "12,15" becomes ["12",
		// "15"], and all of them are passed to the privilege service together.
		String[] roleIds = user.getRoleId().split(",");
		List<Map> resList = new ArrayList<>();
		if (roleIds != null) {
			resList = appPrivilegeService.getMenuListByRoleIds(roleIds);
		}
		return resList;
	}


	@GetMapping("/getCurrentUserInfo")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "获取当前用户信息",notes = "啥也不传")
	public R<User> getCurrentUserInfo(){
		User detail = userService.getById(SecureUtil.getUser().getUserId());
		// The password is cleared on the loaded entity before it is serialized into the response.
		detail.setPassword(null);
		return R.data(detail);
	}



}
