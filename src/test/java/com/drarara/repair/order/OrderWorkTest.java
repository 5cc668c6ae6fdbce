/*
 * Drives repair orders through the worker's endpoints and checks what they leave in the order row,
 * the order log, the stock and the reporter's messages. Each test starts from the reporter,
 * manager, worker and 5-stock consumable that the base class makes afresh, reports orders into
 * seeded areas, then moves them on with the reporter, manager, worker or admin token. Orders in
 * area 1009 fall outside the worker's area, which is building 1003 and everything under it.
 */
package com.drarara.repair.order;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The worker's side (grab, accept, refuse, complete) and what follows it: close, terminate,
 * confirm and evaluate.
 */
class OrderWorkTest extends OrderTestBase {

	/**
	 * Reads the stock straight from the table, so a refused completion can be shown to leave it
	 * untouched.
	 */
	private int stock() {
		return jdbc.queryForObject("select total from repair_consumable where id = ?", Integer.class, consumable);
	}

	@Test
	void aWorkerGrabsOnlyOrdersInHisScopeAndARefusedOrderCanBeGrabbedAgainAfterResubmitting() {
		// 1006 is a room under building 1003 and so inside the worker's area; 1009 is not, which
		// is why the grab count is 1 rather than 2.
		String near = report(1006, "近" + x);
		report(1009, "远" + x);
		assertThat(get(workerToken(), "/v1/api/repair/order/getGrabOrderCnt").path("data").asText()).isEqualTo("1");
		assertThat(change(workerToken(), "grab", near).path("success").asBoolean()).isTrue();
		// A grabbed order carries status 30 and assignment category 3; grabbing it a second time
		// fails because it is already taken.
		assertThat(jdbc.queryForMap("select status, assignment_category from repair_order where id = ?", near)).containsValues(30, 3);
		assertThat(change(workerToken(), "grab", near).path("msg").asText()).isEqualTo("抢单失败");
		assertThat(texts(get(workerToken(), "/v1/api/repair/order/workerPage").path("data").path("records"), "id")).containsExactly(near);

		// A refusal sets status 99, and the reporter's reSave puts the order back on the grab page
		// so that it can be grabbed again.
		post(workerToken(), "/order/refuse", map("orderId", near));
		assertThat(status(near)).isEqualTo(99);
		post(reporterToken(), "/v1/api/repair/order/reSave", map("id", near));
		assertThat(texts(get(workerToken(), "/v1/api/repair/order/grabOrderPage").path("data").path("records"), "id")).containsExactly(near);
		assertThat(change(workerToken(), "grab", near).path("success").asBoolean()).isTrue();
	}

	@Test
	void usingMoreThanTheStockIsRefusedAndTheOrderStaysInHand() {
		String order = report(1004, "超" + x);
		post(admin(), "/order/assign", map("orderId", order, "workerId", worker));
		post(workerToken(), "/order/accept", map("orderId", order));
		// Asking for 6 of a consumable stocked at 5 is refused with a message that gives both
		// numbers.
		Object[] tooMany = {map("consumableId", consumable, "num", 6)};
		assertThat(post(workerToken(), "/order/complete", map("orderId", order, "consumeList", tooMany)).path("msg").asText())
			.isEqualTo("耗材：材" + x + "库存不足，实际库存：5，实际消耗：6");
		// two entries of one consumable are checked together
		Object[] twiceThree = {map("consumableId", consumable, "num", 3), map("consumableId", consumable, "num", 3)};
		// Each entry of 3 alone fits within 5, but together they make 3 + 3 = 6, so the refusal is
		// the same as for a single 6.
		assertThat(post(workerToken(), "/order/complete", map("orderId", order, "consumeList", twiceThree)).path("msg").asText())
			.isEqualTo("耗材：材" + x + "库存不足，实际库存：5，实际消耗：6");
		// Neither refusal moves the order: it stays at 30, its log gains no 40, and the stock is
		// still 5.
		assertThat(status(order)).isEqualTo(30);
		assertThat(jdbc.queryForList("select status from repair_order_log where order_id = ?", Integer.class, order)).doesNotContain(40);
		assertThat(stock()).isEqualTo(5);
	}

	@Test
	void anOrderIsClosedOrTerminatedAndAnUnusualResultTerminatesIt() {
		// Closing gives 60 whether the admin or the work type's manager does it, while a
		// termination gives 49.
		String closed = report(1004, "关" + x);
		post(admin(), "/order/close", map("orderId", closed));
		String closedToo = report(1006, "关二" + x);
		change(managerToken(), "close", closedToo);
		String stopped = report(1005, "止" + x);
		change(managerToken(), "termination", stopped);
		assertThat(new int[] {status(closed), status(closedToo), status(stopped)}).containsExactly(60, 60, 49);

		String failed = report(1009, "坏" + x);
		change(managerToken(), "assign", failed, "workerId", worker);
		change(workerToken(), "accept", failed);
		// A completion with completeStatus "02" ends the order at 49, the same status as a
		// termination, and keeps the images sent with it.
		change(workerToken(), "complete", failed, "completeStatus", "02", "repairImgs", "x.png");
		assertThat(jdbc.queryForMap("select status, complete_status, repair_imgs from repair_order where id = ?", failed)).containsValues(49, "02", "x.png");
		// None of the closed, terminated or failed orders sends the reporter a message.
		assertThat(messages("r" + x)).isEmpty();
	}

	@Test
	void withConfirmationOnTheEvaluateMessageWaitsForTheConfirmation() {
		// With confirmation set to "1,manager", a completion alone sends nothing; only the
		// manager's confirm moves the order to 70 and sends the reporter the evaluate message.
		param("REPAIR_ORDER_CONFIRM_CONFIG", "1,manager");
		String order = report(1004, "确" + x);
		post(admin(), "/order/assign", map("orderId", order, "workerId", worker));
		post(workerToken(), "/order/accept", map("orderId", order));
		post(workerToken(), "/order/complete", map("orderId", order));
		assertThat(messages("r" + x)).isEmpty();
		post(managerToken(), "/order/confirm", map("orderId", order));
		assertThat(status(order)).isEqualTo(70);
		assertThat(messages("r" + x)).containsExactly("报修订单已完成，请评价|repair_reporter_evalute");
		post(reporterToken(), "/order/evalute", map("orderId", order, "evaluate", "快", "score", 4));
		// Evaluating sets status 50 and stores the text and score with is_evaluate_default 0.
		assertThat(jdbc.queryForMap("select status, evaluate, score, is_evaluate_default from repair_order where id = ?", order)).containsValues(50, "快", 4, 0);
	}

	@Test
	void aBatchConfirmationLogsCompletionAndConfirmationForEachOrder() {
		String one = report(1004, "批一" + x);
		String two = report(1006, "批二" + x);
		// Batch confirm needs no grab, accept or complete: each order goes straight to 70 with the
		// given worker as its repair user, its log holds 10, 40 and 70, and the reporter gets one
		// message per order.
		post(admin(), "/order/batchConfirm", map("orderIds", one + "," + two, "workerId", worker));
		assertThat(new int[] {status(one), status(two)}).containsExactly(70, 70);
		assertThat(repairUser(two)).isEqualTo(worker);
		assertThat(jdbc.queryForList("select status from repair_order_log where order_id = ? order by status", Integer.class, one)).containsExactly(10, 40, 70);
		assertThat(messages("r" + x)).hasSize(2);
	}

}
