/*
 * Tests the worker endpoints against the seeded area tree and work types, mixing HTTP calls with
 * direct JDBC inserts of work types, their goods categories and repair orders. Each instance gets
 * a fresh job-number prefix, so the /worker/page?jobNo filter sees only the workers the current
 * test saved, and save() reads the new id back from repair_worker by job number. The tests cover
 * create, read, update and remove with area and work-type names, unique job numbers and their
 * linked user accounts, area filters that take in child areas, password resets, pick lists, and
 * choosing workers for one order or a batch by goods category, area and order counts.
 */
package com.drarara.repair.controller;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Workers, over /worker and /v1/api/repair/worker. The area tree is the basedata seed: 东校区 1001 >
 * 学生公寓园区 1002 > 1号楼 1003 > 1单元 1004, 2号楼 1007 under 1002; 西校区 1010 > 1011 > 教学楼 1012.
 */
class WorkerControllerTest extends RepairTestBase {

	/**
	 * JUnit makes a new instance for each test method, so each test has its own prefix and its
	 * workers never show up in another test's page.
	 */
	private final String prefix = "T" + System.nanoTime();

	/**
	 * areaIds is comma-separated text such as 1003,1002; workTypeIds may be a String such as 1,2
	 * or a long id, and String.valueOf turns either into text. The password is pw followed by the
	 * job suffix, which the sign-in test uses.
	 */
	private Map<String, Object> worker(String jobNo, String areaIds, Object workTypeIds) {
		Map<String, Object> worker = new HashMap<>();
		worker.put("jobNo", prefix + jobNo);
		worker.put("name", "工" + jobNo);
		worker.put("password", "pw" + jobNo);
		worker.put("workerAreaIds", areaIds);
		worker.put("workerWorkTypeIds", String.valueOf(workTypeIds));
		return worker;
	}

	/**
	 * Saves a worker over HTTP and answers its id.
	 */
	private String save(String jobNo, String areaIds, Object workTypeIds) {
		assertThat(post(admin(), "/worker/save", worker(jobNo, areaIds, workTypeIds)).path("success").asBoolean()).isTrue();
		// cast(id as char) returns the Long id as text, the form the API writes ids in, so it
		// compares directly with ids read from JSON.
		return jdbc.queryForObject("select cast(id as char) from repair_worker where job_no = ?", String.class, prefix + jobNo);
	}

	/**
	 * A new work type that covers the given goods category.
	 */
	private long worktype(long goodsCategoryId) {
		// IdWorker.getId gives a fresh id, so each call makes a work type that no seeded row or
		// other test shares; the second insert links it to exactly one goods category.
		long id = IdWorker.getId();
		jdbc.update("insert into repair_worktype (id, work_name) values (?, ?)", id, "工种" + id);
		jdbc.update("insert into repair_worktype_goods_category (id, work_type_id, goods_category_id) values (?, ?, ?)", IdWorker.getId(), id, goodsCategoryId);
		return id;
	}

	/**
	 * Writes an order row straight to the table with just goods category, area, status and repair
	 * user (null for an unassigned order); the other columns take their table defaults.
	 */
	private long order(long goodsCategoryId, long areaId, int status, String repairUser) {
		long id = IdWorker.getId();
		jdbc.update("insert into repair_order (id, goods_category_id, area_id, status, repair_user) values (?, ?, ?, ?, ?)", id, goodsCategoryId, areaId, status, repairUser);
		return id;
	}

	private List<String> ids(JsonNode rows) {
		List<String> ids = new ArrayList<>();
		// Keeps the ids in row order, so containsExactly checks both membership and order.
		rows.forEach(row -> ids.add(row.path("id").asText()));
		return ids;
	}

	@Test
	void workersAreSavedListedShownUpdatedAndRemoved() {
		// A is given 1003 together with its parent 1002, and B the root 1010, so the area names in
		// the page show how a child listed beside its parent is named.
		String a = save("A", "1003,1002", "1");
		String b = save("B", "1010", "1,2");

		JsonNode page = get(admin(), "/worker/page?jobNo={p}", prefix).path("data");
		assertThat(page.path("total").asInt()).isEqualTo(2);
		// a child area's full name is left out beside its parent's
		assertThat(page.findValuesAsText("workerAreaName")).containsExactlyInAnyOrder("东校区/学生公寓园区", "西校区");

		JsonNode detail = get(admin(), "/worker/detail?id={id}", b).path("data");
		assertThat(detail.path("workerAreaIds").asText()).isEqualTo("1010");
		assertThat(detail.path("workerWorkTypeIds").asText()).isEqualTo("1,2");
		// The two work-type names come back joined by a comma, in the order of the ids 1,2.
		assertThat(detail.path("workerWorkTypeName").asText()).isEqualTo("水电维修,家具维修");

		// The work type is passed as the int 2, which worker() turns into the text 2.
		Map<String, Object> change = worker("A2", "1007", 2);
		change.put("id", a);
		assertThat(post(admin(), "/worker/update", change).path("success").asBoolean()).isTrue();
		detail = get(admin(), "/worker/detail?id={id}", a).path("data");
		assertThat(detail.path("jobNo").asText()).isEqualTo(prefix + "A2");
		// The test expects detail to give only the area's own name here, while the page above gave
		// a full path for the parent area.
		assertThat(detail.path("workerAreaIds").asText() + " " + detail.path("workerAreaName").asText()).isEqualTo("1007 2号楼");
		assertThat(detail.path("workerWorkTypeIds").asText()).isEqualTo("2");
		// The worker's user row in blade_user shares the worker's id, and its account follows the
		// job number when the worker is updated.
		assertThat(jdbc.queryForObject("select account from blade_user where id = ?", String.class, a)).isEqualTo(prefix + "A2");

		assertThat(postForm(admin(), "/worker/remove", "ids", a).path("success").asBoolean()).isTrue();
		// After A is removed, only B is left under the prefix.
		assertThat(get(admin(), "/worker/page?jobNo={p}", prefix).path("data").path("total").asInt()).isEqualTo(1);
	}

	@Test
	void jobNumbersStayUniqueManagersStayAndAreaFiltersTakeInChildAreas() {
		String a = save("A", "1003", "1");
		// A sits in 1003 and B in the root 1001; both serve the area filter check further down.
		String b = save("B", "1001", "1");

		// A second A under the same prefix repeats A's job number exactly, so save must refuse it.
		JsonNode taken = post(admin(), "/worker/save", worker("A", "1003", "1"));
		assertThat(taken.path("msg").asText()).isEqualTo("系统已存在该工号!");
		Map<String, Object> change = worker("A", "1003", "1");
		change.put("id", b);
		// Giving B the job number of A through update meets the same uniqueness check.
		assertThat(post(admin(), "/worker/update", change).path("msg").asText()).isEqualTo("系统已存在该工号!");
		// a job number that is another user's account is refused, and no second account is made
		Map<String, Object> account = worker("R", "1003", "1");
		// The admin account already exists in blade_user, so creating a user for this job number
		// fails and the worker is refused, and moving B to it fails the same way.
		account.put("jobNo", "admin");
		assertThat(post(admin(), "/worker/save", account).path("msg").asText()).isEqualTo("保存用户信息失败");
		account.put("id", b);
		assertThat(post(admin(), "/worker/update", account).path("msg").asText()).isEqualTo("更新用户信息失败");
		// One admin account remains and B keeps its own account, so neither failure left a partial
		// user change behind.
		assertThat(jdbc.queryForObject("select count(*) from blade_user where account = 'admin'", Integer.class)).isEqualTo(1);
		assertThat(jdbc.queryForObject("select account from blade_user where id = ?", String.class, b)).isEqualTo(prefix + "B");

		// a worker of 1号楼 lies under 学生公寓园区; a worker of 东校区 does not
		assertThat(ids(get(admin(), "/worker/page?jobNo={p}&areaId=1002", prefix).path("data").path("records"))).containsExactly(a);

		// Making B a manager of work type 1 must block the whole batch remove: neither A nor B is
		// deleted, as the total of 2 shows.
		jdbc.update("insert into repair_worktype_manager (id, work_type_id, user_id) values (?, 1, ?)", IdWorker.getId(), b);
		assertThat(postForm(admin(), "/worker/remove", "ids", a + "," + b).path("msg").asText()).isEqualTo("删除失败，存在工种管理员");
		assertThat(get(admin(), "/worker/page?jobNo={p}", prefix).path("data").path("total").asInt()).isEqualTo(2);
	}

	@Test
	void theWorkStateChanges() {
		String a = save("A", "1003", "1");
		Map<String, Object> state = new HashMap<>();
		state.put("id", a);
		state.put("workState", "2");
		// workState is posted as text, and detail is expected to return the same text.
		assertThat(post(admin(), "/worker/changeWorkState", state).path("success").asBoolean()).isTrue();
		assertThat(get(admin(), "/worker/detail?id={id}", a).path("data").path("workState").asText()).isEqualTo("2");
	}

	@Test
	void aResetPasswordIsTheInitialPasswordTheWorkerSignsInWith() {
		String a = save("A", "1003", "1");
		// Signing in first proves the saved password works and caches a token under the prefix
		// account with pwA.
		assertThat(token(prefix + "A", "pwA")).isNotEmpty();
		String saved = jdbc.queryForObject("select password from blade_user where id = ?", String.class, a);

		// userIds travels in the URL; afterwards the stored password value must differ, and the
		// new password is the one read as account.initPassword in ApiParamControllerTest.
		assertThat(postForm(admin(), "/worker/reset-password?userIds=" + a).path("success").asBoolean()).isTrue();
		assertThat(jdbc.queryForObject("select password from blade_user where id = ?", String.class, a)).isNotEqualTo(saved);
		// A different password makes a new cache key, so this really signs in again instead of
		// reusing the earlier token.
		assertThat(token(prefix + "A", "123456")).isNotEmpty();
	}

	@Test
	void pickListsNameTheWorkers() {
		String a = save("A", "1003", "1");

		// The pick list gives the worker's name as label and its id as value, and filtering by the
		// full job number leaves exactly one entry.
		assertThat(get(admin(), "/worker/getDictItems?jobNo={j}", prefix + "A").path("data").toString())
			.isEqualTo("[{\"label\":\"工A\",\"value\":\"" + a + "\"}]");
		assertThat(ids(get(admin(), "/worker/list").path("data"))).contains(a);
		// Searching the API by the full job number finds only this worker.
		assertThat(ids(get(admin(), "/v1/api/repair/worker/getWorkerForSearch?searchQuery={q}", prefix + "A").path("data"))).containsExactly(a);
	}

	@Test
	void workersForAnOrderCoverItsGoodsCategoryAndArea() {
		long category = IdWorker.getId();
		long type = worktype(category);
		// A covers the category and sits at 1002, an ancestor of the order's area 1004 (1004 lies
		// under 1003, which lies under 1002).
		String above = save("A", "1002", type);
		// B has the right area but a work type for another category, so it must be left out.
		save("B", "1002", worktype(IdWorker.getId()));
		// C has the right work type, but 1007 is a sibling branch under 1002 rather than an
		// ancestor of 1004.
		save("C", "1007", type);
		// The status 10 order with no repair user is the one being assigned.
		long order = order(category, 1004, 10, null);
		// Orders already held by A, one with status 20 and two with status 30, which the endpoint
		// must report as pending 1 and handling 2.
		order(category, 1004, 20, above);
		order(category, 1004, 30, above);
		order(category, 1004, 30, above);

		// The admin route and the API route must give the same answer.
		for (String url : new String[]{"/worker/getWorkerForAssign/{id}", "/v1/api/repair/worker/getWorkerForAssign/{id}"}) {
			JsonNode workers = get(admin(), url, order).path("data");
			assertThat(ids(workers)).containsExactly(above);
			assertThat(workers.get(0).path("pending").asInt() + "," + workers.get(0).path("handling").asInt()).isEqualTo("1,2");
		}
	}

	@Test
	void theWorkPageKeepsToTheOrdersWorkTypeWhenTheCheckIsOn() {
		long category = IdWorker.getId();
		// A covers the order's category while B has only seeded type 1; both sit in 1003, above
		// the order's area 1004.
		String a = save("A", "1003", worktype(category));
		String b = save("B", "1003", "1");
		long order = order(category, 1004, 10, null);

		// With the check off, both workers are listed whatever their work type.
		assertThat(ids(get(admin(), "/worker/workPage?jobNo={p}&orderId={o}", prefix, order).path("data").path("records"))).containsExactlyInAnyOrder(a, b);
		// The test switches REPAIR_ORDER_WORKER_TYPE_CHECK on in the table and expects the server
		// to see the change at once; the finally puts it back to 0 even when the assertion fails,
		// so later tests keep the default.
		jdbc.update("update blade_param set param_value = '1' where param_key = 'REPAIR_ORDER_WORKER_TYPE_CHECK'");
		try {
			assertThat(ids(get(admin(), "/worker/workPage?jobNo={p}&orderId={o}", prefix, order).path("data").path("records"))).containsExactly(a);
		} finally {
			jdbc.update("update blade_param set param_value = '0' where param_key = 'REPAIR_ORDER_WORKER_TYPE_CHECK'");
		}
	}

	@Test
	void aBatchGoesToWorkersWhoCoverEveryOrder() {
		long category = IdWorker.getId();
		long type = worktype(category);
		// A covers the areas of both orders (1004 under 1003, 1012 under 1010), while B covers
		// only the first.
		String both = save("A", "1003,1010", type);
		save("B", "1003", type);
		String orders = order(category, 1004, 10, null) + "," + order(category, 1012, 10, null);

		// Only a worker suited to every order in the batch qualifies, so B is left out of both the
		// list and the page.
		assertThat(ids(get(admin(), "/worker/getWorkerForBatchAssign?orderIds={o}", orders).path("data"))).containsExactly(both);
		JsonNode page = get(admin(), "/worker/getWorkerForBatchAssignPage?orderIds={o}", orders).path("data");
		assertThat(ids(page.path("records"))).containsExactly(both);
		// An order at 1007 lies outside the areas of both workers, so the page comes back with
		// empty data.
		assertThat(get(admin(), "/worker/getWorkerForBatchAssignPage?orderIds={o}", order(category, 1007, 10, null)).path("data").isEmpty()).isTrue();
	}

}
