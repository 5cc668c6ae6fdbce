/*
 * Creates a form field as the administrator and changes it through both update and submit. It then
 * checks that the field, with its settings, appears in the same place in all three field-setting
 * endpoints. Once the field is removed, the order pages no longer list it.
 */
package com.drarara.repair.order;

import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static com.drarara.repair.order.OrderTestBase.map;
import static com.drarara.repair.order.OrderTestBase.texts;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * The fields of the order form (/orderformconfig) and the field settings the order pages read.
 */
class OrderFormConfigTest extends RepairTestBase {

	@Test
	void aFieldAddedAppearsInTheFieldSettingsInItsOrderUntilRemoved() {
		// A nanoTime suffix keeps the key unique across runs, so the page search finds exactly one
		// field.
		String key = "k" + System.nanoTime();
		// A sort value of 15 must place the field between description and descImgs.
		post(admin(), "/orderformconfig/save", map("fieldKey", key, "fieldName", "甲", "display", "1", "required", "0", "sorted", 15));
		JsonNode page = get(admin(), "/orderformconfig/page?queryKey={k}", key).path("data");
		assertThat(page.path("total").asInt()).isEqualTo(1);
		String id = page.path("records").get(0).path("id").asText();
		// update and submit each change one attribute, and the detail must show both changes.
		post(admin(), "/orderformconfig/update", map("id", id, "fieldName", "乙"));
		post(admin(), "/orderformconfig/submit", map("id", id, "required", "1"));
		JsonNode detail = get(admin(), "/orderformconfig/detail?id={id}", id).path("data");
		assertThat(detail.path("fieldName").asText() + detail.path("required").asText()).isEqualTo("乙1");

		for (String url : new String[] {"/orderformconfig", "/order", "/v1/api/repair/order"}) {
			JsonNode fields = get(admin(), url + "/getFieldConfig").path("data");
			assertThat(texts(fields, "fieldKey")).containsSubsequence("description", key, "descImgs");
			// Picks this field by the position of its key in the same list.
			JsonNode mine = fields.get(texts(fields, "fieldKey").indexOf(key));
			// display and required are stored as "1" and read back as booleans.
			assertThat(mine.path("display").asBoolean() && mine.path("required").asBoolean()).isTrue();
		}
		postForm(admin(), "/orderformconfig/remove?ids=" + id);
		assertThat(texts(get(admin(), "/order/getFieldConfig").path("data"), "fieldKey")).doesNotContain(key);
	}

}
