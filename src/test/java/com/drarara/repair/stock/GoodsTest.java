/*
 * Covers goods categories and goods through the admin endpoints, namely uniqueness, lookups,
 * paging, the category tree and the removal guard, and checks that page queries keep to the
 * caller's tenant. Names carry System.nanoTime, so each run's counts see only its own rows.
 */
package com.drarara.repair.stock;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class GoodsTest extends StockTestBase {

	/**
	 * Creates a category and answers its id by finding its name among the dictionary items.
	 */
	private String goodsCategory(String name) {
		assertThat(post(admin(), "/goodscategory/submit", map("categoryName", name)).path("success").asBoolean()).isTrue();
		return valueOf(get(admin(), "/goodscategory/getDictItems").path("data"), name);
	}

	@Test
	void goodsCategoriesAndGoodsAreUniqueListedAndKeptWhileInUse() {
		String n = "物" + System.nanoTime();
		String furniture = goodsCategory(n + "家具");
		String empty = goodsCategory(n + "电器");
		// A repeated category name is refused, as is a repeated goods name within one category,
		// whether the first was stored by submit or by save.
		assertThat(post(admin(), "/goodscategory/submit", map("categoryName", n + "家具")).path("msg").asText()).isEqualTo("该物品类别名称已存在");
		assertThat(valueOf(get(admin(), "/v1/api/repair/goodscategory/getDictItems").path("data"), n + "电器")).isEqualTo(empty);
		assertThat(get(admin(), "/goodscategory/page?categoryName={n}", n).path("data").path("total").asInt()).isEqualTo(2);
		assertThat(get(admin(), "/goodscategory/detail?id={id}", furniture).path("data").path("categoryName").asText()).isEqualTo(n + "家具");

		assertThat(post(admin(), "/goods/submit", map("categoryId", furniture, "goodsName", "桌子")).path("success").asBoolean()).isTrue();
		assertThat(post(admin(), "/goods/save", map("categoryId", furniture, "goodsName", "椅子")).path("success").asBoolean()).isTrue();
		assertThat(post(admin(), "/goods/submit", map("categoryId", furniture, "goodsName", "椅子")).path("msg").asText()).isEqualTo("该物品名称已存在");
		assertThat(get(admin(), "/goods/getListByCategoryId/{c}", furniture).path("data").findValuesAsText("goodsName")).containsExactlyInAnyOrder("桌子", "椅子");
		// The name filter 桌 matches only 桌子, and the record carries its category's name.
		JsonNode desk = get(admin(), "/goods/page?categoryId={c}&goodsName=桌", furniture).path("data").path("records");
		assertThat(desk).hasSize(1);
		assertThat(desk.get(0).path("categoryName").asText()).isEqualTo(n + "家具");
		String deskId = desk.get(0).path("id").asText();
		// The rename to 书桌 is what the detail and the tree show afterwards.
		post(admin(), "/goods/update", map("id", deskId, "goodsName", "书桌"));
		assertThat(get(admin(), "/goods/detail?id={id}", deskId).path("data").path("goodsName").asText()).isEqualTo("书桌");
		assertThat(get(admin(), "/v1/api/repair/goods/getListByCategoryId/{c}", furniture).path("data")).hasSize(2);

		JsonNode tree = get(admin(), "/goodscategory/getGoodsCategoryList").path("data");
		for (JsonNode c : tree) {
			if ((n + "家具").equals(c.path("label").asText())) {
				// This category's children are labelled by goods name, so the renamed 书桌 stands
				// beside 椅子.
				assertThat(c.path("children").findValuesAsText("label")).containsExactlyInAnyOrder("书桌", "椅子");
			}
		}

		JsonNode removed = postForm(admin(), "/goodscategory/remove", "ids", furniture + "," + empty);
		// The category holding goods is kept and the empty one is removed; removing 书桌 then leaves
		// only 椅子.
		assertThat(removed.path("msg").asText()).isEqualTo("共有2条数据，成功删除1条，失败1条，失败原因：" + n + "家具下存在物品！");
		postForm(admin(), "/goods/remove", "ids", deskId);
		assertThat(get(admin(), "/goods/getListByCategoryId/{c}", furniture).path("data")).hasSize(1);
	}

	@Test
	void thePagesListTheCallersTenantWhateverTenantIsAsked() {
		long id = System.nanoTime();
		// Rows written straight into tenant '111111' with matching names; pages asked for that
		// tenant still count zero, since they list the caller's tenant only.
		jdbc.update("insert into repair_goods_category (id, tenant_id, category_name, is_deleted) values (?, '111111', ?, 0)", id, "他类" + id);
		jdbc.update("insert into repair_goods (id, tenant_id, category_id, goods_name, is_deleted) values (?, '111111', ?, ?, 0)", id + 1, id, "他物" + id);
		assertThat(get(admin(), "/goodscategory/page?tenantId=111111&categoryName={n}", "他类" + id).path("data").path("total").asInt()).isZero();
		assertThat(get(admin(), "/goods/page?tenantId=111111&goodsName={n}", "他物" + id).path("data").path("total").asInt()).isZero();
	}

}
