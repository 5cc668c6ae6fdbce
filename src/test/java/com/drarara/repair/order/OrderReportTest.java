/*
 * Reports orders from the reporter's token and checks that the area id is split into area, floor
 * and room columns. The tests also check the duplicate and same-room refusals, and which edits,
 * resubmissions, cancels and removals are allowed at each status. area reads those columns
 * straight from repair_order for comparison.
 */
package com.drarara.repair.order;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Reporting, editing, cancelling and removing orders, and the reporter's lists.
 */
class OrderReportTest extends OrderTestBase {

	private Map<String, Object> area(String orderId) {
		return jdbc.queryForMap("select area_id, floor_id, room_id, create_dept from repair_order where id = ?", orderId);
	}

	@Test
	void aReportedOrderWaitsWithItsAreaNormalisedALogAndAGrabMessage() {
		String room = report(1006, "房" + x);
		// A room id (1006) is stored as its unit 1004, floor 1005 and room 1006.
		assertThat(area(room)).containsEntry("area_id", 1004L).containsEntry("floor_id", 1005L).containsEntry("room_id", 1006L).containsEntry("create_dept", 7L);
		assertThat(status(room)).isEqualTo(10);
		assertThat(jdbc.queryForList("select status from repair_order_log where order_id = ?", Integer.class, room)).containsExactly(10);
		// A new order sends only the grab message to the worker.
		assertThat(messages("w" + x)).containsExactly("报修订单待抢单|repair_worker_grab_list");

		// the administrator reports for a floor
		post(admin(), "/order/save", map("goodsCategoryId", goodsCategory, "goodsId", goods, "areaId", 1005, "description", "层" + x));
		String floor = jdbc.queryForObject("select cast(id as char) from repair_order where description = ?", String.class, "层" + x);
		assertThat(area(floor)).containsEntry("area_id", 1004L).containsEntry("floor_id", 1005L).containsEntry("room_id", null);

		JsonNode detail = get(reporterToken(), "/v1/api/repair/order/detail?id={id}", room).path("data");
		assertThat(detail.path("campusName").asText() + detail.path("areaName").asText() + detail.path("roomName").asText()).isEqualTo("东校区1单元101室");
		// The detail also returns the ids of every ancestor up to the campus.
		assertThat(detail.path("campusId").asText() + detail.path("parkId").asText() + detail.path("buildingId").asText() + detail.path("unitId").asText())
			.isEqualTo("1001100210031004");
		assertThat(detail.path("workTypeId").asText()).isEqualTo(workType);
		assertThat(get(admin(), "/order/detail?id={id}", floor).path("data").path("goodsName").asText()).isEqualTo("物" + x);
		JsonNode page = get(reporterToken(), "/v1/api/repair/order/reporterPage").path("data").path("records");
		// The list's area name joins the ancestors with slashes, then floor and room with commas.
		assertThat(page.get(0).path("areaName").asText()).isEqualTo("东校区/学生公寓园区/1号楼/1单元,1层,101室");
		JsonNode found = get(reporterToken(), "/v1/api/repair/order/getRepairQuery?searchQuery={q}", "物" + x).path("data");
		// A search matching the goods name returns a single entry of type goods.
		assertThat(found.toString()).isEqualTo("[{\"name\":\"物" + x + "\",\"type\":\"goods\"}]");
	}

	@Test
	void aRepeatWithinAMinuteAndWithRoomConfineASecondOrderForTheRoomAreRefused() {
		report(1004, "同" + x);
		Map<String, Object> again = map("goodsCategoryId", goodsCategory, "goodsId", goods, "areaId", 1004, "description", "同" + x);
		// The same description from the same reporter within a minute is refused as a duplicate.
		assertThat(post(reporterToken(), "/v1/api/repair/order/save", again).path("msg").asText()).isEqualTo("订单重复提交");

		report(1009, "甲" + x);
		Map<String, Object> sameRoom = map("goodsCategoryId", goodsCategory, "goodsId", goods, "areaId", 1009, "roomId", 1009, "description", "乙" + x);
		// Without the room confine, a second order for the same room with another description is
		// accepted.
		assertThat(post(reporterToken(), "/v1/api/repair/order/save", sameRoom).path("success").asBoolean()).isTrue();
		param("REPAIR_ORDER_APPLY_CONFINE", "1");
		sameRoom.put("description", "丙" + x);
		// With REPAIR_ORDER_APPLY_CONFINE set to 1, a further order for that room is refused.
		assertThat(post(reporterToken(), "/v1/api/repair/order/save", sameRoom).path("msg").asText()).isEqualTo("同一上门时间，已有同寝室友提交过报修申请");
	}

	@Test
	void ordersAreEditedResubmittedCancelledAndRemovedOnlyWhileNotBeingHandled() {
		String order = report(1004, "改" + x);
		post(reporterToken(), "/v1/api/repair/order/update", map("id", order, "addr", "门口"));
		post(admin(), "/order/update", map("id", order, "areaId", 1009));
		// The administrator's new area 1009 is split into area 1007, floor 1008 and room 1009, and
		// the reporter's address edit stays.
		assertThat(area(order)).containsEntry("area_id", 1007L).containsEntry("floor_id", 1008L).containsEntry("room_id", 1009L);
		assertThat(jdbc.queryForObject("select addr from repair_order where id = ?", String.class, order)).isEqualTo("门口");

		change(managerToken(), "assign", order, "workerId", worker);
		// Resubmitting an assigned order returns it to status 10 and clears the worker.
		assertThat(post(reporterToken(), "/v1/api/repair/order/reSave", map("id", order, "description", "改过" + x)).path("success").asBoolean()).isTrue();
		assertThat(status(order)).isEqualTo(10);
		assertThat(repairUser(order)).isNull();

		change(managerToken(), "assign", order, "workerId", worker);
		change(workerToken(), "accept", order);
		// Once accepted, the order can no longer be resubmitted.
		assertThat(post(reporterToken(), "/v1/api/repair/order/reSave", map("id", order)).path("msg").asText()).isEqualTo("订单正在处理中，不可修改");

		String other = report(1004, "撤" + x);
		assertThat(change(reporterToken(), "cancel", other).path("success").asBoolean()).isTrue();
		// A cancelled order has status 0.
		assertThat(status(other)).isZero();
		// Only the accepted order counts as being handled, and the cancelled one is not listed.
		assertThat(texts(get(reporterToken(), "/v1/api/repair/order/handling").path("data").path("records"), "id")).containsExactly(order);

		postForm(reporterToken(), "/v1/api/repair/order/remove?ids=" + other);
		postForm(admin(), "/order/remove?ids=" + order);
		// Removal only sets is_deleted to 1, and the reporter's list then counts nothing.
		assertThat(jdbc.queryForList("select is_deleted from repair_order where id in (?, ?)", Integer.class, order, other)).containsOnly(1);
		assertThat(get(reporterToken(), "/v1/api/repair/order/reporterPage").path("data").path("total").asInt()).isZero();
	}

	@Test
	void anotherUserNeitherEditsResubmitsCancelsNorRemovesTheReportersOrder() {
		String order = report(1004, "他" + x);
		// A second user with role "2" who did not report the order.
		user("o" + x, "2");
		String other = token("o" + x, "pw");
		assertThat(post(other, "/v1/api/repair/order/update", map("id", order, "addr", "别处")).path("msg").asText()).isEqualTo("只能修改本人的订单");
		assertThat(post(other, "/v1/api/repair/order/reSave", map("id", order, "description", "改" + x)).path("msg").asText()).isEqualTo("只能修改本人的订单");
		assertThat(change(other, "cancel", order).path("msg").asText()).isEqualTo("只能取消本人的订单");
		// Each attempt by the other user is refused, and the row keeps its description, empty
		// address, status 10 and is_deleted 0.
		assertThat(postForm(other, "/v1/api/repair/order/remove?ids=" + order).path("success").asBoolean()).isFalse();
		assertThat(jdbc.queryForMap("select description, addr, status, is_deleted from repair_order where id = ?", order))
			.containsEntry("description", "他" + x).containsEntry("addr", null).containsEntry("status", 10).containsEntry("is_deleted", 0);
	}

}
