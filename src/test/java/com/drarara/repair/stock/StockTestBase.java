/*
 * Builds stock test data as the admin over HTTP: each helper asserts that the submit call reports
 * success, then fetches a label/value list and takes the value whose label is the name just
 * submitted. Later calls pass that value on as an id.
 */
package com.drarara.repair.stock;

import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Categories and consumables made over HTTP, found again by their names.
 */
abstract class StockTestBase extends RepairTestBase {

	/**
	 * Arguments alternate key and value, so map("name", n, "sort", 1) gives two entries. A
	 * repeated key keeps its last value, and an odd count throws on the last key.
	 */
	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String valueOf(JsonNode items, String label) {
		for (JsonNode item : items) {
			// The first item whose label matches wins, so two records with the same name give the
			// earlier one's value; no match yields null.
			if (label.equals(item.path("label").asText())) {
				return item.path("value").asText();
			}
		}
		return null;
	}

	String category(String name) {
		assertThat(post(admin(), "/consumablecategory/submit", map("name", name, "sort", 1)).path("success").asBoolean()).isTrue();
		return valueOf(get(admin(), "/consumablecategory/getDictItems").path("data"), name);
	}

	String consumable(String categoryId, String name, String spec, String units) {
		assertThat(post(admin(), "/consumable/submit", map("categoryId", categoryId, "name", name, "specification", spec, "units", units)).path("success").asBoolean()).isTrue();
		return valueOf(get(admin(), "/consumable/getByCategoryId/{c}", categoryId).path("data"), name);
	}

	int total(String consumableId) {
		return get(admin(), "/consumable/detail?id={id}", consumableId).path("data").path("total").asInt();
	}

}
