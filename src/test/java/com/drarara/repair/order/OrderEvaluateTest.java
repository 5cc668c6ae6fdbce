/*
 * Moves an order to completion, then evaluates it item by item as the reporter and reads the
 * result back through both evaluation lists and the order log. It also has the administrator keep
 * evaluation items and store the confirmation settings. Those settings are saved into blade_param,
 * so the test that writes them resets the item-evaluation parameter at the end.
 */
package com.drarara.repair.order;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Evaluation item by item (/v1/api/repair/orderEvaluate, /orderevaluateitem, the log of
 * /v1/api/repair/ahgyorderlog) and the confirmation settings of /order.
 */
class OrderEvaluateTest extends OrderTestBase {

	/**
	 * Submits one evaluation that grades item 1 and item 2 with the given values and a fixed
	 * remark.
	 */
	JsonNode evaluate(String order, int service, int quality) {
		return post(reporterToken(), "/v1/api/repair/orderEvaluate/submit", map("id", order, "evaluateRemark", "很好",
			"orderEvaluateList", new Object[] {map("evaluateItemId", 1, "evaluateGrade", service), map("evaluateItemId", 2, "evaluateGrade", quality)}));
	}

	@Test
	void anOrderEvaluatedItemByItemShowsItsItemsInBothListsAndInItsLog() {
		String order = report(1004, "评" + x);
		post(admin(), "/order/assign", map("orderId", order, "workerId", worker));
		post(workerToken(), "/order/accept", map("orderId", order));
		post(workerToken(), "/order/complete", map("orderId", order));
		JsonNode items = get(reporterToken(), "/v1/api/repair/orderEvaluate/getOrderEvaluateList").path("data");
		assertThat(texts(items, "evaluateItemName")).contains("服务态度", "维修质量", "响应速度");

		assertThat(evaluate(order, 3, 5).path("success").asBoolean()).isTrue();
		// A second submission replaces the first grades: both lists then show 4 and 5, not 3 and
		// 5.
		evaluate(order, 4, 5);
		assertThat(status(order)).isEqualTo(50);
		for (String list : new String[] {"/v1/api/repair/orderEvaluate", "/orderevaluateitem"}) {
			JsonNode vo = get(reporterToken(), list + "/selectOrderEvaluateList?orderId={o}", order).path("data");
			assertThat(vo.path("evaluateRemark").asText()).isEqualTo("很好");
			assertThat(texts(vo.path("orderEvaluateList"), "evaluateItemName")).containsExactly("服务态度", "维修质量");
			assertThat(texts(vo.path("orderEvaluateList"), "evaluateGrade")).containsExactly("4", "5");
		}
		JsonNode log = get(reporterToken(), "/v1/api/repair/ahgyorderlog/getListByOrderId/{o}", order).path("data");
		// Each submission adds its own 50 entry. Only the last one carries the grades asserted
		// below.
		assertThat(texts(log, "status")).containsExactly("10", "20", "30", "40", "50", "50");
		assertThat(texts(log.get(5).path("orderEvaluateVOList"), "evaluateGrade")).containsExactly("4", "5");
		// The completion entry (40) carries an empty evaluation list.
		assertThat(log.get(3).path("orderEvaluateVOList").size()).isZero();

		// Without orderId the call fails with the empty-order-id message.
		assertThat(get(reporterToken(), "/orderevaluateitem/selectOrderEvaluateList").path("msg").asText()).isEqualTo("订单ID不能为空");
		// Order id "1" matches no order of this reporter, so the submission fails.
		assertThat(evaluate("1", 5, 5).path("success").asBoolean()).isFalse();
	}

	@Test
	void evaluationItemsAreKeptByTheAdministrator() {
		post(admin(), "/orderevaluateitem/submit", map("evaluateItemName", "整洁" + x, "evaluateGradeRange", 5));
		JsonNode page = get(admin(), "/orderevaluateitem/page?queryKey={k}", "整洁" + x).path("data");
		assertThat(page.path("total").asInt()).isEqualTo(1);
		String id = page.path("records").get(0).path("id").asText();
		// The update sends only the id and the new range, and the name stays as it was.
		post(admin(), "/orderevaluateitem/submit", map("id", id, "evaluateGradeRange", 10));
		JsonNode detail = get(admin(), "/orderevaluateitem/detail?id={id}", id).path("data");
		assertThat(detail.path("evaluateItemName").asText() + detail.path("evaluateGradeRange").asText()).isEqualTo("整洁" + x + "10");
		// The reply reports how many ids were removed and how many failed, here one and zero.
		assertThat(postForm(admin(), "/orderevaluateitem/remove?evaluateIds=" + id).path("msg").asText()).startsWith("操作成功，删除1条，失败0条");
		assertThat(texts(get(admin(), "/orderevaluateitem/list").path("data"), "id")).doesNotContain(id);
	}

	@Test
	void theConfirmationSettingsAreStoredAndReadBack() {
		try {
			// The confirming parties are joined by a vertical bar, and the whole object reads back
			// unchanged.
			post(admin(), "/order/submitConfirmConfig", map("enabled", true, "confirmParty", "reporter|admin", "applyConfine", "1", "evaluateConfine", "1"));
			assertThat(get(reporterToken(), "/v1/api/repair/order/getConfirmConfig").path("data").toString())
				.isEqualTo("{\"enabled\":true,\"confirmParty\":\"reporter|admin\",\"applyConfine\":\"1\",\"evaluateConfine\":\"1\"}");
			post(admin(), "/order/submitConfirmConfig", map("enabled", false, "confirmParty", "reporter", "applyConfine", "0", "evaluateConfine", "0"));
			JsonNode off = get(admin(), "/order/getConfirmConfig").path("data");
			// When confirmation is off, confirmParty comes back empty, so the concatenation is
			// just "false".
			assertThat(off.path("enabled").asBoolean() + off.path("confirmParty").asText()).isEqualTo("false");
			// The setting is stored as the enabled flag and the party joined by a comma.
			assertThat(jdbc.queryForObject("select param_value from blade_param where param_key = 'REPAIR_ORDER_CONFIRM_CONFIG'", String.class)).isEqualTo("0,reporter");
		} finally {
			// Runs even when an assertion fails, because the submitted settings turned
			// evaluateConfine on.
			param("REPAIR_ORDER_EVALUATE_CONFINE", "0");
		}
	}

}
