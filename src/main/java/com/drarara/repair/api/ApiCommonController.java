/*
 * Offers common repair endpoints. One returns the caller's user record, fetched through the remote
 * IUserClient, with the password cleared. The other works out which parts the caller plays on a
 * given order. It does this by comparing the order's creator with the caller's id and matching
 * role names carried in the security context, and it returns the result as a comma-joined label.
 */
package com.drarara.repair.api;

import cn.hutool.core.collection.CollectionUtil;

import com.drarara.repair.entity.Order;
import com.drarara.repair.service.IOrderService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/v1/api/repair/common")
@PreAuth("permissionAll()")
public class ApiCommonController extends BladeController {

	@Autowired
    private IUserClient userClient;

	@Autowired
	private IOrderService orderService;

	@ApiOperation(value = "获取当前用户信息", notes = "获取当前用户信息")
    @GetMapping("/getUserInfo")
    public R getUserInfo() {
        User user = null;
        // getUser() is inherited from BladeController and supplies the caller's id for the remote
        // lookup.
        R<User> userR = userClient.userInfoById(getUser().getUserId());
        // If the remote call fails, its failure is passed on.
        if (userR.isSuccess()) {
            user = userR.getData();
            user.setPassword(null);
        }
		return userR.isSuccess() ? R.data(user) : R.fail(userR.getMsg());
    }

	@ApiOperation(value = "根据订单id获取当前用户在报修流程的身份", notes = "根据订单id获取当前用户在报修流程的身份")
	@GetMapping("/getRepairRole")
	public R getRepairRole(@RequestParam Long orderId) {
		String repairRole = "";
		// 报修人id：reporter
		// 工单负责人id ：manager
		Order order = orderService.getById(orderId);
		if (Func.isNull(order)) {
			// An unknown order id ends the request here, before any role checks run.
			return R.fail("未找到订单信息");
		}

		BladeUser bladeUser = SecureUtil.getUser();
		Long userId = bladeUser.getUserId();
		// Role names arrive as one comma-separated string and are split into a list so whole names
		// can be matched. For example, "worker,worker_manager" gives two entries.
		List<String> userRole = Func.toStrList(bladeUser.getRoleName());

		// Each match appends a label with a trailing comma. A worker_manager who also created the
		// order builds "reporter,manager,".
		if (order.getCreateUser().equals(bladeUser.getUserId())) {
			repairRole = "reporter,";
		}

		if (CollectionUtil.contains(userRole, "worker_manager")) {
			repairRole += "manager,";
		}

		if (CollectionUtil.contains(userRole, "administrator") || CollectionUtil.contains(userRole, "admin")) {
			repairRole += "admin,";
		}

		// Drops the final comma, so "reporter,manager," becomes "reporter,manager". A caller who
		// matches nothing gets an empty string back as successful data.
		if (StringUtil.isNotBlank(repairRole)) {
			repairRole = repairRole.substring(0, repairRole.length() - 1);
		}
		return R.data(repairRole);
	}
}
