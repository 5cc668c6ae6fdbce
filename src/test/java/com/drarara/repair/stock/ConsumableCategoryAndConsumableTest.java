/*
 * Exercises consumable categories and consumables through the admin endpoints: name uniqueness,
 * lookups by category, paging, the dictionary and tree views, and removal. Every name carries
 * System.nanoTime, so the counts asserted see only the rows this test makes.
 */
package com.drarara.repair.stock;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ConsumableCategoryAndConsumableTest extends StockTestBase {

	@Test
	void categoriesAreUniqueListedAndKeptWhileTheyHoldConsumables() {
		// A and B share the prefix n, so a page search by n finds exactly these two.
		String n = "类" + System.nanoTime();
		String full = category(n + "A");
		String empty = category(n + "B");
		// A new category that reuses a stored name is refused.
		assertThat(post(admin(), "/consumablecategory/submit", map("name", n + "A")).path("msg").asText()).isEqualTo("该耗材类别名称已存在");
		// an update keeping its own name passes
		assertThat(post(admin(), "/consumablecategory/submit", map("id", full, "name", n + "A", "sort", 2)).path("success").asBoolean()).isTrue();
		// checkCategoryName reports a taken name through its message and a free one through
		// success.
		assertThat(postForm(admin(), "/consumablecategory/checkCategoryName", "name", n + "A").path("msg").asText()).isEqualTo("名称已存在");
		assertThat(postForm(admin(), "/consumablecategory/checkCategoryName", "name", n + "C").path("success").asBoolean()).isTrue();

		assertThat(get(admin(), "/consumablecategory/page?name={n}", n).path("data").path("total").asInt()).isEqualTo(2);
		assertThat(get(admin(), "/consumablecategory/detail?id={id}", full).path("data").path("sort").asInt()).isEqualTo(2);
		assertThat(valueOf(get(admin(), "/v1/api/repair/consumablecategory/getDictItems").path("data"), n + "B")).isEqualTo(empty);

		// One consumable in A keeps A from being removed; removing A and B together deletes only
		// B, reports one failure with A's name as the reason, and leaves one record under prefix
		// n.
		consumable(full, "胶布", null, "2");
		JsonNode removed = postForm(admin(), "/consumablecategory/remove", "ids", full + "," + empty);
		assertThat(removed.path("msg").asText()).isEqualTo("共有2条数据，成功删除1条，失败1条，失败原因：" + n + "A下存在耗材！");
		assertThat(get(admin(), "/consumablecategory/page?name={n}", n).path("data").path("records")).hasSize(1);
	}

	@Test
	void consumablesArePickedListedAndTreedByCategory() {
		String n = "材" + System.nanoTime();
		String cat = category(n);
		String wire = consumable(cat, "电线", "2.5mm", "3");
		post(admin(), "/consumable/update", map("id", wire, "consumableType", "BV"));
		consumable(cat, "胶布", null, "2");
		consumable(cat, "开关", "86型", "1");

		// The units keys 3, 2 and 1 come back as the unit names 米, 卷 and 个.
		JsonNode picks = get(admin(), "/consumable/getByCategoryId/{c}", cat).path("data");
		assertThat(picks.findValuesAsText("unitsName")).containsExactlyInAnyOrder("米", "卷", "个");
		// The dictionary label joins the name with the type set by the update, giving "电线-BV", not
		// with the specification.
		assertThat(valueOf(get(admin(), "/consumable/getConsumableDictByCategoryId/{c}", cat).path("data"), "电线-BV")).isEqualTo(wire);
		assertThat(get(admin(), "/v1/api/repair/consumable/getByCategoryId/{c}", cat).path("data").findValuesAsText("label")).contains("电线");

		// The name filter 电 matches only 电线 of the three.
		JsonNode page = get(admin(), "/consumable/page?categoryId={c}&name=电", cat).path("data");
		assertThat(page.path("total").asInt()).isEqualTo(1);
		assertThat(page.path("records").get(0).path("categoryName").asText()).isEqualTo(n);
		assertThat(get(admin(), "/consumable/getExportData?categoryName={n}", n).path("data")).hasSize(3);

		JsonNode node = null;
		// This category's node is picked out of the tree by its value; it sits at level 1, and its
		// children are labelled name-specification, or by the bare name when no specification was
		// given.
		for (JsonNode c : get(admin(), "/consumable/getConsumbleTree").path("data")) {
			if (cat.equals(c.path("value").asText())) {
				node = c;
			}
		}
		assertThat(node.path("level").asText()).isEqualTo("1");
		assertThat(node.path("children").findValuesAsText("label")).containsExactlyInAnyOrder("电线-2.5mm", "胶布", "开关-86型");

		// Removing one of the three leaves two.
		assertThat(postForm(admin(), "/consumable/remove", "ids", wire).path("success").asBoolean()).isTrue();
		assertThat(get(admin(), "/consumable/getByCategoryId/{c}", cat).path("data")).hasSize(2);
	}

	@Test
	void aDuplicateIsTheSameCategoryAndNameAndTheSpecificationWhenGiven() {
		String cat = category("重" + System.nanoTime());
		String wire = consumable(cat, "电线", "2.5mm", "3");
		// A duplicate needs the same category and name; with no specification sent, the name alone
		// matches the 2.5mm row, while a different specification such as 4mm makes a new
		// consumable.
		assertThat(post(admin(), "/consumable/submit", map("categoryId", cat, "name", "电线", "specification", "2.5mm")).path("msg").asText()).isEqualTo("该耗材已存在");
		assertThat(post(admin(), "/consumable/submit", map("categoryId", cat, "name", "电线")).path("msg").asText()).isEqualTo("该耗材已存在");
		assertThat(post(admin(), "/consumable/submit", map("categoryId", cat, "name", "电线", "specification", "4mm", "total", 9)).path("success").asBoolean()).isTrue();
		// an update is not its own duplicate, and a new consumable starts with no stock whatever is sent
		assertThat(post(admin(), "/consumable/submit", map("id", wire, "categoryId", cat, "name", "电线", "specification", "2.5mm")).path("success").asBoolean()).isTrue();
		// Every row shows total 0, the 4mm one included, although it was sent with total 9.
		assertThat(get(admin(), "/consumable/page?categoryId={c}", cat).path("data").path("records").findValuesAsText("total")).containsOnly("0");

		// checkConsumable compares only the category and the name.
		assertThat(post(admin(), "/consumable/checkConsumable", map("categoryId", cat, "name", "电线")).path("msg").asText()).isEqualTo("当前类型下已存在相同的物品");
		assertThat(post(admin(), "/consumable/checkConsumable", map("categoryId", cat, "name", "水管")).path("success").asBoolean()).isTrue();
	}

}
