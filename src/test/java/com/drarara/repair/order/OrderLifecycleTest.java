/*
 * Takes two reported orders through their steps with the reporter's, manager's and worker's
 * tokens. The first is assigned, accepted, completed with one consumable, confirmed and evaluated.
 * The second is grabbed and then refused. The order logs must then name each status and the user
 * who took that step.
 */
package com.drarara.repair.order;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Two orders through their lives, each step taken by the user who plays its part.
 */
class OrderLifecycleTest extends OrderTestBase {

	@Test
	void twoOrdersAreReportedAssignedOrGrabbedHandledAndLogged() {
		String first = report(1006, "漏水" + x);
		String second = report(1004, "堵塞" + x);
		JsonNode mine = get(reporterToken(), "/v1/api/repair/order/reporterPage").path("data").path("records");
		// Each order number is the current day in eight digits followed by a four-digit serial.
		assertThat(texts(mine, "orderNo")).hasSize(2).allMatch(no -> no.matches(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "\\d{4}"));
		assertThat(texts(mine, "statusName")).containsOnly("待指派");

		JsonNode waiting = get(managerToken(), "/v1/api/repair/order/needAssign").path("data").path("records");
		assertThat(texts(waiting, "id")).containsExactlyInAnyOrder(first, second);
		assertThat(change(managerToken(), "assign", first, "workerId", worker).path("success").asBoolean()).isTrue();
		assertThat(messages("w" + x)).contains("报修订单已指派给您，请及时接单|repair_worker_accept");

		assertThat(change(workerToken(), "accept", first).path("success").asBoolean()).isTrue();
		// Once accepted, the order can no longer be cancelled by the reporter.
		assertThat(change(reporterToken(), "cancel", first).path("msg").asText()).isEqualTo("订单正在处理中，不可取消");
		change(workerToken(), "complete", first, "consumeList", new Object[] {map("consumableId", consumable, "num", 1)});
		// Completing with one unit of the consumable lowers its stock to 4.
		assertThat(jdbc.queryForObject("select total from repair_consumable where id = ?", Integer.class, consumable)).isEqualTo(4);
		assertThat(status(first)).isEqualTo(40);
		change(reporterToken(), "confirm", first);
		assertThat(status(first)).isEqualTo(70);
		change(reporterToken(), "evalute", first, "evaluate", "好", "score", 5);
		assertThat(status(first)).isEqualTo(50);

		// The assigned first order is no longer grabbable, so only the second one is offered.
		assertThat(texts(get(workerToken(), "/v1/api/repair/order/grabOrderPage").path("data").path("records"), "id")).containsExactly(second);
		assertThat(change(workerToken(), "grab", second).path("success").asBoolean()).isTrue();
		assertThat(change(workerToken(), "refuse", second, "handleReason", "缺件").path("success").asBoolean()).isTrue();
		// Refusing clears the worker, tells the manager and puts the order back into the manager's
		// list with the refused status name.
		assertThat(repairUser(second)).isNull();
		assertThat(messages("m" + x)).containsExactly("报修订单被拒绝|repair_manager_assign");
		waiting = get(managerToken(), "/v1/api/repair/order/needAssign").path("data").path("records");
		assertThat(texts(waiting, "statusName")).containsExactly("拒绝处理");

		JsonNode log = get(reporterToken(), "/v1/api/repair/orderlog/getListByOrderId/{id}", first).path("data");
		// The first order runs reported, assigned, accepted, completed, confirmed and evaluated,
		// each by the user who took that step.
		assertThat(texts(log, "status")).containsExactly("10", "20", "30", "40", "70", "50");
		assertThat(texts(log, "createUserName")).containsExactly("名r" + x, "名m" + x, "工" + x, "工" + x, "名r" + x, "名r" + x);
		log = get(reporterToken(), "/v1/api/repair/orderlog/getListByOrderId/{id}", second).path("data");
		// A grab goes straight from 10 to 30 without an assignment entry, and the refusal logs 99.
		assertThat(texts(log, "status")).containsExactly("10", "30", "99");
		assertThat(texts(log, "createUserName")).containsExactly("名r" + x, "工" + x, "工" + x);
	}

}
