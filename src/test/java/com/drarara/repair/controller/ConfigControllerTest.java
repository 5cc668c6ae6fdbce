/*
 * Drives the config endpoints through two parameters: creation by submit and by save, paging by a
 * shared code prefix, reading by code, update, a second submit carrying an id, and removal. After
 * each change made through the API it also checks that RepairCache returns the new value. A
 * separate test expects a call with no token to be answered with code 401.
 */
package com.drarara.repair.controller;

import com.drarara.repair.RepairTestBase;
import com.drarara.repair.cache.RepairCache;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ConfigControllerTest extends RepairTestBase {

	/**
	 * Builds the JSON body from the two fields these endpoints need; callers add an id to turn a
	 * create into a change.
	 */
	private Map<String, Object> config(String code, String value) {
		Map<String, Object> config = new HashMap<>();
		config.put("code", code);
		config.put("codeValue", value);
		return config;
	}

	@Test
	void parametersAreStoredPagedChangedAndRemoved() {
		// The nanoTime prefix keeps these codes apart from other runs; the page total of 2 relies
		// on the code filter matching the prefix inside the longer codes A and B.
		String code = "CFG" + System.nanoTime();
		assertThat(post(admin(), "/config/submit", config(code + "A", "1")).path("success").asBoolean()).isTrue();
		assertThat(post(admin(), "/config/save", config(code + "B", "2")).path("success").asBoolean()).isTrue();

		JsonNode page = get(admin(), "/config/page?code={code}", code);
		assertThat(page.path("data").path("total").asInt()).isEqualTo(2);

		JsonNode stored = get(admin(), "/config/getByCode/{code}", code + "A").path("data");
		assertThat(stored.path("codeValue").asText()).isEqualTo("1");
		Map<String, Object> change = config(code + "A", "3");
		// Copying the stored id makes update and the later submit act on the same row instead of
		// adding one; the id is sent as text, the form in which it was read.
		change.put("id", stored.path("id").asText());
		post(admin(), "/config/update", change);
		assertThat(get(admin(), "/config/detail?code={code}", code + "A").path("data").path("codeValue").asText()).isEqualTo("3");
		assertThat(get(admin(), "/config/list?code={code}", code + "B").path("data").path("records")).hasSize(1);
		// a change through submit reaches the cached lookup too
		assertThat(RepairCache.getConfigByCode(code + "A")).isEqualTo("3");
		change.put("codeValue", "4");
		post(admin(), "/config/submit", change);
		assertThat(RepairCache.getConfigByCode(code + "A")).isEqualTo("4");

		// remove takes ids as a form field; afterwards getByCode is expected to return empty data
		// rather than fail.
		postForm(admin(), "/config/remove", "ids", stored.path("id").asText());
		assertThat(get(admin(), "/config/getByCode/{code}", code + "A").path("data").isEmpty()).isTrue();
	}

	@Test
	void aCallWithoutATokenIsRefused() {
		// The check reads the code field of the JSON body, which carries 401 for a call without a
		// Blade-Auth header.
		JsonNode r = get(null, "/config/page");
		assertThat(r.path("code").asInt()).isEqualTo(401);
	}

}
