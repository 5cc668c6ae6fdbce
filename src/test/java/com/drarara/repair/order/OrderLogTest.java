/*
 * Runs one order through report, assignment with a remark, acceptance, completion with an image
 * and evaluation. It then reads the history for it. It also keeps one log entry by hand through
 * save, update, submit and remove, and reads the current user of /order.
 */
package com.drarara.repair.order;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The order history (/orderlog), and the current user of /order.
 */
class OrderLogTest extends OrderTestBase {

	@Test
	void theHistoryShowsEachStepWithOnlyTheDetailsOfThatStep() {
		String order = report(1004, "史" + x);
		post(admin(), "/order/assign", map("orderId", order, "workerId", worker, "remark", "尽快"));
		post(workerToken(), "/order/accept", map("orderId", order));
		post(workerToken(), "/order/complete", map("orderId", order, "repairImgs", "done.png"));
		post(reporterToken(), "/order/evalute", map("orderId", order, "evaluate", "好", "score", 5));

		JsonNode log = get(admin(), "/orderlog/getListByOrderId/{id}", order).path("data");
		assertThat(texts(log, "status")).containsExactly("10", "20", "30", "40", "50");
		// Each field holds a value only on the step that set it: the remark on assignment, the
		// image on completion and the score on evaluation.
		assertThat(texts(log, "remark")).containsExactly("", "尽快", "", "", "");
		assertThat(texts(log, "repairImgs")).containsExactly("", "", "", "done.png", "");
		// Entries without a score read -1.
		assertThat(texts(log, "score")).containsExactly("-1", "-1", "-1", "-1", "5");
		// Every entry names the same manager and worker, whatever its step.
		assertThat(texts(log, "workerManagerName")).containsOnly("名m" + x);
		assertThat(texts(log, "repairUserName")).containsOnly("工" + x);

		JsonNode page = get(admin(), "/orderlog/page?orderId={id}&status=20", order).path("data");
		assertThat(page.path("total").asInt()).isEqualTo(1);
		// Filtering by status 20 leaves the assignment entry, made by the administrator.
		assertThat(page.path("records").get(0).path("createUserName").asText()).isEqualTo("管理员");
	}

	@Test
	void logEntriesAreKeptByHand() {
		String order = report(1004, "手" + x);
		// A hand-made entry with status 60, which no step of the test writes, so the status filter
		// finds only it.
		post(admin(), "/orderlog/save", map("orderId", order, "status", 60, "remark", "补记"));
		String id = get(admin(), "/orderlog/list?orderId={o}&status=60", order).path("data").path("records").get(0).path("id").asText();
		post(admin(), "/orderlog/update", map("id", id, "remark", "改记"));
		post(admin(), "/orderlog/submit", map("id", id, "handleReason", "因"));
		JsonNode detail = get(admin(), "/orderlog/detail?id={id}", id).path("data");
		// update and submit each changed one field, and both show in the detail.
		assertThat(detail.path("remark").asText() + detail.path("handleReason").asText()).isEqualTo("改记因");
		postForm(admin(), "/orderlog/remove?ids=" + id);
		// After removal only the log entry written when the order was reported is left.
		assertThat(get(admin(), "/orderlog/list?orderId={o}", order).path("data").path("total").asInt()).isEqualTo(1);
	}

	@Test
	void theCurrentUserComesWithoutItsPassword() {
		JsonNode me = get(reporterToken(), "/order/getCurrentUserInfo").path("data");
		assertThat(me.path("account").asText()).isEqualTo("r" + x);
		assertThat(me.path("password").asText()).isEmpty();
	}

}
