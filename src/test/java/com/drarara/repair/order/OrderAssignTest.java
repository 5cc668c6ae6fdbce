/*
 * Reports orders as the reporter, then reads them through the manager and administrator lists and
 * assigns them. A manager only sees orders whose work type he manages, so a second manager of work
 * type 2 serves as a stranger. The assignments are checked by status, repair_user, the
 * assignment_category column and the worker's messages.
 */
package com.drarara.repair.order;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The manager's and the administrator's lists, and assigning.
 */
class OrderAssignTest extends OrderTestBase {

	@Test
	void aManagerSeesTheOrdersOfHisWorkTypesTheAdministratorSeesAll() {
		String order = report(1006, "管" + x);
		assertThat(texts(get(managerToken(), "/v1/api/repair/order/managerPage").path("data").path("records"), "id")).containsExactly(order);
		// a manager of another work type
		String stranger = user("s" + x, "4");
		// The row id comes from System.nanoTime() so that repeated runs do not collide on the
		// primary key.
		jdbc.update("insert into repair_worktype_manager (id, work_type_id, user_id) values (?, 2, ?)", System.nanoTime(), stranger);
		// This manager manages only work type 2, so the order just reported is not in his list and
		// the total is zero.
		assertThat(get(token("s" + x, "pw"), "/v1/api/repair/order/needAssign").path("data").path("total").asInt()).isZero();

		// Three administrator lists filtered by the order number must each return exactly this
		// order.
		String[] lists = {"/v1/api/repair/order/adminPage?orderNo={q}", "/order/admin/managerPage?orderNo={q}", "/order/page?orderNo={q}"};
		String no = jdbc.queryForObject("select order_no from repair_order where id = ?", String.class, order);
		for (String list : lists) {
			assertThat(texts(get(admin(), list, no).path("data").path("records"), "id")).as(list).containsExactly(order);
		}
		// The order was reported in room 1006, which lies under area 1003, so filtering by that
		// ancestor finds it. Area 1007 is on another branch and finds nothing.
		assertThat(texts(get(admin(), "/order/page?areaId=1003&query={q}", "管" + x).path("data").path("records"), "id")).containsExactly(order);
		assertThat(get(admin(), "/order/page?areaId=1007&query={q}", "管" + x).path("data").path("total").asInt()).isZero();
		assertThat(texts(get(admin(), "/order/getOrderList?createUserName={n}", "名r" + x).path("data"), "id")).containsExactly(order);
		assertThat(texts(get(admin(), "/order/getNeedAssignList").path("data"), "id")).contains(order);
	}

	@Test
	void ordersAreAssignedOneByOneOrInABatch() {
		String one = report(1004, "一" + x);
		String two = report(1006, "二" + x);
		assertThat(post(admin(), "/order/assign", map("orderId", one, "workerId", worker)).path("success").asBoolean()).isTrue();
		// An assigned order has status 20.
		assertThat(status(one)).isEqualTo(20);
		// A manual assignment records category 2, whereas the auto-assignment in the batch tests
		// records 1.
		assertThat(jdbc.queryForObject("select assignment_category from repair_order where id = ?", Integer.class, one)).isEqualTo(2);
		// The list shows who assigned the order, here the administrator's name.
		assertThat(get(admin(), "/order/page?orderNo={n}", jdbc.queryForObject("select order_no from repair_order where id = ?", String.class, one))
			.path("data").path("records").get(0).path("assignUserName").asText()).isEqualTo("管理员");

		String three = report(1005, "三" + x);
		assertThat(post(admin(), "/order/batchAssign", map("orderIds", two + "," + three, "workerId", worker)).path("success").asBoolean()).isTrue();
		assertThat(status(two)).isEqualTo(20);
		assertThat(repairUser(three)).isEqualTo(worker);
		// The worker has now received one assignment message for each of the three orders.
		assertThat(messages("w" + x)).filteredOn(m -> m.startsWith("报修订单已指派")).hasSize(3);
		// The pending count for the worker covers all three assigned orders.
		assertThat(get(workerToken(), "/v1/api/repair/order/getPendOrderCnt").path("data").asText()).isEqualTo("3");

		// a message that finds no receiver does not undo the assignment
		String four = report(1004, "四" + x);
		// Worker id 42 has nobody to receive the message, yet the call still succeeds and the
		// order keeps that worker.
		assertThat(post(admin(), "/order/assign", map("orderId", four, "workerId", 42)).path("success").asBoolean()).isTrue();
		assertThat(status(four)).isEqualTo(20);
		assertThat(repairUser(four)).isEqualTo("42");
	}

}
