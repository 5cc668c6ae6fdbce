/*
 * Walks one flow record through save, page, update, submit, detail, list and remove, with each
 * body posted as raw JSON text the way the form-flow service sends it. The save body uses that
 * service's field names, and the test checks that two of them come back as createBy and endTime. A
 * second save without the time field must still succeed.
 */
package com.drarara.repair.controller;

import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Flow records (/flow) saved from the JSON of the form-flow service.
 */
class RepairFlowControllerTest extends RepairTestBase {

	@Test
	void aFlowRecordSavedFromJsonIsFoundByPageAndKeptByHand() {
		// bah gets a per-run value, so every filter on it finds only this test's rows.
		String bah = "X" + System.nanoTime();
		post(admin(), "/flow/save", "{\"baczsj\":\"2024-05-01 10:00:00\",\"starerQWERTYUIUASDAGCHAS\":\"t1\",\"sbr\":\"张三\",\"bah\":\"" + bah + "\"}");
		JsonNode page = get(admin(), "/flow/page?bah={b}&sbr={s}", bah, "张三").path("data");
		assertThat(page.path("total").asInt()).isEqualTo(1);
		JsonNode flow = page.path("records").get(0);
		// Joining two fields into one string checks both at once: the value sent under the long
		// key must come back as createBy, and baczsj must come back as endTime.
		assertThat(flow.path("createBy").asText() + flow.path("endTime").asText()).isEqualTo("t12024-05-01 10:00:00");
		// An lxdh filter that matches nothing must empty the page even though bah matches, so the
		// filters are combined.
		assertThat(get(admin(), "/flow/page?bah={b}&lxdh=nomatch", bah).path("data").path("total").asInt()).isZero();

		String id = flow.path("id").asText();
		// update changes only sbr and submit with the id changes only wxys; the detail below shows
		// both, plus the original bah, so neither call blanks fields it was not given.
		post(admin(), "/flow/update", "{\"id\":\"" + id + "\",\"sbr\":\"李四\"}");
		post(admin(), "/flow/submit", "{\"id\":\"" + id + "\",\"wxys\":\"1000\"}");
		JsonNode detail = get(admin(), "/flow/detail?id={id}", id).path("data");
		assertThat(detail.path("sbr").asText() + detail.path("wxys").asText() + detail.path("bah").asText()).isEqualTo("李四1000" + bah);
		assertThat(get(admin(), "/flow/list?bah={b}", bah).path("data").path("total").asInt()).isEqualTo(1);
		// The ids are put in the URL here, so postForm sends an empty form.
		postForm(admin(), "/flow/remove?ids=" + id);
		assertThat(get(admin(), "/flow/list?bah={b}", bah).path("data").path("total").asInt()).isZero();

		// a flow not yet filed has no filing time
		assertThat(post(admin(), "/flow/save", "{\"sbr\":\"王五\",\"bah\":\"" + bah + "\"}").path("success").asBoolean()).isTrue();
		// The count of 1 is only the new record, which also confirms the removed one stays gone.
		assertThat(get(admin(), "/flow/list?bah={b}", bah).path("data").path("total").asInt()).isEqualTo(1);
	}

}
