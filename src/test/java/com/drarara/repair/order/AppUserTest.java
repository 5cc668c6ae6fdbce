/*
 * Drives the app's user endpoints with the tokens of the reporter, worker, manager and
 * administrator. Between calls it rewrites the reporter's role_id and the AUTO_ASSIGN parameter in
 * SQL, so the menus are read again under each setting. The order-role checks first report an
 * order, then make the manager its creator.
 */
package com.drarara.repair.order;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The app's user endpoints: roles, menus per role, the current user and the caller's part in an order.
 */
class AppUserTest extends OrderTestBase {

	/**
	 * Returns the menu data as its JSON text, so each assertion compares the entries and their
	 * order in one exact string.
	 */
	String menu(String token) {
		return get(token, "/v1/api/getAppMenuRepair").path("data").toString();
	}

	@Test
	void theAppMenuDependsOnTheRolesAndOnAutoAssignment() {
		assertThat(get(reporterToken(), "/v1/api/getUserRole").path("data").asText()).isEqualTo("2|2,3,4");
		assertThat(menu(reporterToken())).isEqualTo("[\"app_menu_repair_apply\",\"app_menu_repair_mine\"]");
		assertThat(menu(workerToken())).isEqualTo("[\"app_menu_repair_grab\",\"app_menu_repair_worker\"]");
		// With both role ids the reporter gets both sets of entries, the reporter's pair first.
		jdbc.update("update blade_user set role_id = '3,2' where id = ?", reporter);
		assertThat(menu(reporterToken())).isEqualTo("[\"app_menu_repair_apply\",\"app_menu_repair_mine\",\"app_menu_repair_grab\",\"app_menu_repair_worker\"]");
		// With auto-assignment on, only the grab entry disappears from the worker's menu.
		param("AUTO_ASSIGN", "1");
		assertThat(menu(workerToken())).isEqualTo("[\"app_menu_repair_worker\"]");
		// An unknown role id yields the error message in msg instead of a menu.
		jdbc.update("update blade_user set role_id = '99' where id = ?", reporter);
		assertThat(get(reporterToken(), "/v1/api/getAppMenuRepair").path("msg").asText()).isEqualTo("未分配角色或菜单权限！");
	}

	@Test
	void theCurrentUserAndTheirPartInAnOrder() {
		// Both endpoints must return the same account and must blank the password.
		for (String url : new String[] {"/v1/api/getCurrentUserInfo", "/v1/api/repair/common/getUserInfo"}) {
			assertThat(get(workerToken(), url).path("data").path("account").asText()).isEqualTo("w" + x);
			assertThat(get(workerToken(), url).path("data").path("password").asText()).isEmpty();
		}
		String order = report(1004, "身" + x);
		String role = "/v1/api/repair/common/getRepairRole?orderId={o}";
		assertThat(get(reporterToken(), role, order).path("data").asText()).isEqualTo("reporter");
		assertThat(get(workerToken(), role, order).path("data").asText()).isEmpty();
		assertThat(get(admin(), role, order).path("data").asText()).isEqualTo("admin");
		// Once the manager is also the order's creator, both parts come back joined by a comma,
		// the reporter part first.
		jdbc.update("update repair_order set create_user = ? where id = ?", manager, order);
		assertThat(get(managerToken(), role, order).path("data").asText()).isEqualTo("reporter,manager");
		// An order id that matches no order gives the not-found message.
		assertThat(get(admin(), role, "1").path("msg").asText()).isEqualTo("未找到订单信息");
	}

}
