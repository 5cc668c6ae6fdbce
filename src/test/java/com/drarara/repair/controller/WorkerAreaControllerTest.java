/*
 * Exercises the worker–area link endpoints for one fresh worker id: one link made by save and one
 * by submit, both paged by worker, one looked up by worker and area, moved to another area by
 * update and then removed. The area ids are seeded basedata rows, while the worker id is a
 * nanoTime value with no worker row behind it, so the links are checked on their own.
 */
package com.drarara.repair.controller;

import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class WorkerAreaControllerTest extends RepairTestBase {

	/**
	 * A null id makes save and submit create a row; an id taken from the list turns the same body
	 * into an update.
	 */
	private Map<String, Object> link(Object id, long workerId, long areaId) {
		Map<String, Object> link = new HashMap<>();
		link.put("id", id);
		link.put("workerId", workerId);
		link.put("areaId", areaId);
		return link;
	}

	@Test
	void linksAreStoredPagedChangedAndRemoved() {
		long worker = System.nanoTime();
		assertThat(post(admin(), "/workerarea/save", link(null, worker, 1003)).path("success").asBoolean()).isTrue();
		assertThat(post(admin(), "/workerarea/submit", link(null, worker, 1010)).path("success").asBoolean()).isTrue();

		JsonNode page = get(admin(), "/workerarea/page?workerId={w}", worker).path("data");
		// containsExactly also fixes the order, so the page is expected to list the 1003 link
		// before the 1010 one.
		assertThat(page.findValuesAsText("areaId")).containsExactly("1003", "1010");
		// The areaId filter narrows the list to the 1003 link, whose id drives the rest of the
		// test.
		String id = get(admin(), "/workerarea/list?workerId={w}&areaId=1003", worker).path("data").path("records").get(0).path("id").asText();

		post(admin(), "/workerarea/update", link(id, worker, 1007));
		// areaId is read as a long because the server may send it as a number or as text.
		assertThat(get(admin(), "/workerarea/detail?id={id}", id).path("data").path("areaId").asLong()).isEqualTo(1007);
		assertThat(get(admin(), "/workerarea/page?workerId={w}&areaId=1007", worker).path("data").path("total").asInt()).isEqualTo(1);

		postForm(admin(), "/workerarea/remove", "ids", id);
		// Only the 1010 link remains, so remove deleted just the given id.
		assertThat(get(admin(), "/workerarea/page?workerId={w}", worker).path("data").findValuesAsText("areaId")).containsExactly("1010");
	}

}
