package com.drarara.repair.order;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The people and things of the order tests, made afresh for each test: a goods category with a
 * goods (over HTTP) under a new work type; a reporter (normal_user) and a manager (worker_manager of
 * that work type), as blade_user rows; a worker of that work type for 1号楼 1003 (over /worker/save);
 * a consumable with a stock of 5. Area seed: 1号楼 1003 > 1单元 1004 > 1层 1005 > 101室 1006.
 */
abstract class OrderTestBase extends RepairTestBase {

	final String x = Long.toString(System.nanoTime() % 1_000_000_000_000L, 36);
	String goodsCategory, goods, workType, reporter, manager, worker, consumable;

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	@BeforeEach
	void people() {
		post(admin(), "/goodscategory/save", map("categoryName", "类" + x));
		goodsCategory = jdbc.queryForObject("select cast(id as char) from repair_goods_category where category_name = ?", String.class, "类" + x);
		post(admin(), "/goods/save", map("categoryId", goodsCategory, "goodsName", "物" + x));
		goods = jdbc.queryForObject("select cast(id as char) from repair_goods where goods_name = ?", String.class, "物" + x);
		workType = Long.toString(IdWorker.getId());
		jdbc.update("insert into repair_worktype (id, work_name) values (?, ?)", workType, "工种" + x);
		jdbc.update("insert into repair_worktype_goods_category (id, work_type_id, goods_category_id) values (?, ?, ?)", IdWorker.getId(), workType, goodsCategory);
		reporter = user("r" + x, "2");
		manager = user("m" + x, "4");
		jdbc.update("insert into repair_worktype_manager (id, work_type_id, user_id) values (?, ?, ?)", IdWorker.getId(), workType, manager);
		assertThat(post(admin(), "/worker/save", map("jobNo", "w" + x, "name", "工" + x, "password", "pw",
			"workerAreaIds", "1003", "workerWorkTypeIds", workType)).path("success").asBoolean()).isTrue();
		worker = jdbc.queryForObject("select cast(id as char) from repair_worker where job_no = ?", String.class, "w" + x);
		post(admin(), "/consumablecategory/submit", map("name", "耗" + x, "sort", 1));
		String category = jdbc.queryForObject("select cast(id as char) from repair_consumable_category where name = ?", String.class, "耗" + x);
		post(admin(), "/consumable/submit", map("categoryId", category, "name", "材" + x, "units", "1"));
		consumable = jdbc.queryForObject("select cast(id as char) from repair_consumable where name = ?", String.class, "材" + x);
		post(admin(), "/consumablelog/save", map("consumableCategoryId", category, "consumableId", consumable, "num", 5));
	}

	/**
	 * A blade_user with the given role, password "pw"; answers its id.
	 */
	String user(String account, String roleId) {
		long id = IdWorker.getId();
		jdbc.update("insert into blade_user (id, account, password, real_name, phone, role_id, dept_id) values (?, ?, sha1(md5('pw')), ?, '138', ?, '7')",
			id, account, "名" + account, roleId);
		return Long.toString(id);
	}

	String reporterToken() {
		return token("r" + x, "pw");
	}

	String managerToken() {
		return token("m" + x, "pw");
	}

	String workerToken() {
		return token("w" + x, "pw");
	}

	/**
	 * The reporter reports a broken goods in the given area; answers the new order's id.
	 */
	String report(Object areaId, String description) {
		JsonNode r = post(reporterToken(), "/v1/api/repair/order/save", map("goodsCategoryId", goodsCategory, "goodsId", goods,
			"areaId", areaId, "description", description));
		assertThat(r.path("success").asBoolean()).as(r.toString()).isTrue();
		return jdbc.queryForObject("select cast(id as char) from repair_order where description = ?", String.class, description);
	}

	JsonNode change(String token, String action, String orderId, Object... more) {
		Map<String, Object> body = map(more);
		body.put("orderId", orderId);
		return post(token, "/v1/api/repair/order/" + action, body);
	}

	int status(String orderId) {
		return jdbc.queryForObject("select status from repair_order where id = ?", Integer.class, orderId);
	}

	String repairUser(String orderId) {
		return jdbc.queryForObject("select cast(repair_user as char) from repair_order where id = ?", String.class, orderId);
	}

	/**
	 * The messages the message stand-in received for an account, as "title|link".
	 */
	List<String> messages(String account) {
		return jdbc.queryForList("select concat(title, '|', link) from thirdpart_message where receiver = ? order by create_time, id", String.class, account);
	}

	static List<String> texts(JsonNode rows, String field) {
		List<String> values = new ArrayList<>();
		rows.forEach(row -> values.add(row.path(field).asText()));
		return values;
	}

	/**
	 * Sets a system parameter for the length of a test.
	 */
	void param(String key, String value) {
		jdbc.update("update blade_param set param_value = ? where param_key = ?", value, key);
	}

	@AfterEach
	void seedParams() {
		param("AUTO_ASSIGN", "0");
		param("REPAIR_ORDER_CONFIRM_CONFIG", "0,");
		param("REPAIR_ORDER_APPLY_CONFINE", "0");
		param("REPAIR_ORDER_EVALUATE_CONFINE", "0");
	}

}
