/*
 * Tests each scheduler endpoint by first building the orders it needs through the normal report,
 * assign, accept and complete calls. It then pushes their update_time, create_time or log times
 * back in SQL and changes blade_param values through param. After that it calls the endpoint and
 * reads the result from repair_order, repair_order_log, thirdpart_message or the JSON. The
 * order-number test also deletes the day's serial key in Redis, so the batch has to number orders
 * without it.
 */
package com.drarara.repair.order;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The batch endpoints a scheduler calls (auto-assign, default evaluation, overdue reminders, order
 * numbers), the statistics and the dashboard. Orders are aged by moving their times back in SQL.
 */
class OrderBatchTest extends OrderTestBase {

	/**
	 * Used only to drop one day's order serial key so that numbering starts afresh for that day.
	 */
	@Autowired
	private StringRedisTemplate redis;

	/**
	 * Runs one order through assignment to the worker, acceptance and completion, so it ends in
	 * status 40 and is ready for evaluation.
	 */
	private String completed(String description) {
		String order = report(1004, description);
		post(admin(), "/order/assign", map("orderId", order, "workerId", worker));
		post(workerToken(), "/order/accept", map("orderId", order));
		post(workerToken(), "/order/complete", map("orderId", order));
		return order;
	}

	/**
	 * The interval text goes straight into the SQL, so "8 day" gives update_time - interval 8 day.
	 * Only orders that were given are moved.
	 */
	private void age(String interval, String... orders) {
		for (String order : orders) {
			jdbc.update("update repair_order set update_time = update_time - interval " + interval + " where id = ?", order);
		}
	}

	/**
	 * Returns the statuses of an order's log entries in insertion order, which is the order of the
	 * steps taken.
	 */
	private List<Integer> logs(String order) {
		return jdbc.queryForList("select status from repair_order_log where order_id = ? order by id", Integer.class, order);
	}

	/**
	 * Returns the first row whose field text equals the value. If none matches it returns a
	 * MissingNode, so later path calls read as missing and asInt gives 0 instead of throwing.
	 */
	private static JsonNode row(JsonNode rows, String field, String value) {
		for (JsonNode row : rows) {
			if (value.equals(row.path(field).asText())) {
				return row;
			}
		}
		return MissingNode.getInstance();
	}

	@Test
	void autoAssignGivesAWaitingOrderToTheFittingWorkerWithTheFewestOpenOrdersWhenSwitchedOn() {
		// The new worker covers area 1002 and the test work type and has no orders yet. The
		// existing worker is made busy with one assigned order.
		post(admin(), "/worker/save", map("jobNo", "v" + x, "name", "闲" + x, "password", "pw", "workerAreaIds", "1002", "workerWorkTypeIds", workType));
		String idle = jdbc.queryForObject("select cast(id as char) from repair_worker where job_no = ?", String.class, "v" + x);
		post(admin(), "/order/assign", map("orderId", report(1004, "忙" + x), "workerId", worker));
		String order = report(1006, "待" + x);
		String nobodys = report(1012, "远" + x);
		// With AUTO_ASSIGN not yet set the call still succeeds, but the waiting order stays at
		// status 10.
		assertThat(postForm(admin(), "/order/autoAssign").path("success").asBoolean()).isTrue();
		assertThat(status(order)).isEqualTo(10);

		param("AUTO_ASSIGN", "1");
		assertThat(postForm(admin(), "/order/autoAssign").path("success").asBoolean()).isTrue();
		// containsValues ignores column order. The idle worker, not the busy one, gets the order,
		// with assignment category 1.
		assertThat(jdbc.queryForMap("select status, cast(repair_user as char) u, assignment_category from repair_order where id = ?", order))
			.containsValues(20, idle, 1);
		assertThat(jdbc.queryForObject("select create_user from repair_order_log where order_id = ? and status = 20", Long.class, order)).isEqualTo(1L);
		assertThat(messages("v" + x)).contains("报修订单已指派给您，请及时接单|repair_worker_accept");
		// No worker covers area 1012, so that order keeps waiting even with auto-assignment on.
		assertThat(status(nobodys)).isEqualTo(10);
	}

	@Test
	void autoEvaluteGivesTheDefaultEvaluationToOrdersCompletedLongerAgoThanTheSetDays() {
		String old = completed("旧" + x);
		String fresh = completed("新" + x);
		// Only the old order's update_time is moved 8 days back. It gets the default evaluation,
		// while the fresh one stays completed.
		age("8 day", old);
		assertThat(postForm(admin(), "/order/autoEvalute").path("success").asBoolean()).isTrue();
		assertThat(jdbc.queryForMap("select status, evaluate, score, is_evaluate_default from repair_order where id = ?", old))
			.containsValues(50, "系统默认好评", 5, 1);
		assertThat(status(fresh)).isEqualTo(40);

		// with confirmation on, only the reporter's confirmation is made for him, before the evaluation
		age("8 day", fresh);
		// The confirming party is the manager, so the batch does not confirm on anyone's behalf
		// and the order stays at 40.
		param("REPAIR_ORDER_CONFIRM_CONFIG", "1,manager");
		postForm(admin(), "/order/autoEvalute");
		assertThat(status(fresh)).isEqualTo(40);
		param("REPAIR_ORDER_CONFIRM_CONFIG", "1,reporter");
		postForm(admin(), "/order/autoEvalute");
		// With the reporter as confirming party the batch writes a confirmation entry (70) and
		// then the evaluation (50).
		assertThat(logs(fresh)).containsExactly(10, 20, 30, 40, 70, 50);
		assertThat(status(fresh)).isEqualTo(50);
	}

	@Test
	void autoEvaluteGradesEveryEvaluationItemWhenOrdersAreEvaluatedByItems() {
		String old = completed("项" + x);
		age("8 day", old);
		// With evaluation by items switched on, the default evaluation writes one grade per live
		// evaluation item instead of a single score.
		param("REPAIR_ORDER_EVALUATE_CONFINE", "1");
		assertThat(postForm(admin(), "/order/autoEvalute").path("success").asBoolean()).isTrue();
		assertThat(jdbc.queryForMap("select status, evaluate_remark, is_evaluate_default from repair_order where id = ?", old))
			.containsValues(50, "系统默认好评", 1);
		// There must be exactly one grade per non-deleted item, and every grade must be 5.
		assertThat(jdbc.queryForList("select evaluate_grade from REPAIR_ORDER_EVALUATE where order_id = ? and is_deleted = 0", Long.class, old))
			.hasSize(jdbc.queryForObject("select count(*) from REPAIR_ORDER_EVALUATE_ITEM where is_deleted = 0", Integer.class)).containsOnly(5L);
	}

	@Test
	void autoMessageRemindsTheManagerAndTheWorkerOfOverdueOrders() {
		String waiting = report(1004, "等" + x);
		String handling = report(1006, "修" + x);
		post(admin(), "/order/assign", map("orderId", handling, "workerId", worker));
		post(workerToken(), "/order/accept", map("orderId", handling));
		// Neither order is overdue yet, so the manager gets no reminder.
		postForm(admin(), "/order/autoMessage");
		assertThat(messages("m" + x)).isEmpty();

		// Moving both orders 7 hours back makes the unassigned one and the unfinished one overdue.
		age("7 hour", waiting, handling);
		assertThat(postForm(admin(), "/order/autoMessage").path("success").asBoolean()).isTrue();
		// The manager gets one reminder of each kind, and the worker's reminder links to the order
		// being handled.
		assertThat(messages("m" + x)).containsExactlyInAnyOrder("订单超时未指派|repair_manager_assign_list", "订单超时未完成|repair_manager_assign_list");
		assertThat(messages("w" + x)).contains("订单超时未完成|repair_worker_accept?orderId=" + handling);
		// Each reminder to the manager starts with a count of one order.
		assertThat(jdbc.queryForList("select content from thirdpart_message where receiver = ?", String.class, "m" + x)).allMatch(c -> c.startsWith("您有1个"));
	}

	@Test
	void setOrderNoBatchNumbersTheOrdersWithoutANumberByTheirReportDay() {
		String order = report(1004, "号" + x);
		String no = jdbc.queryForObject("select order_no from repair_order where id = ?", String.class, order);
		// Clearing order_no makes the order one the batch must number.
		jdbc.update("update repair_order set order_no = null where id = ?", order);
		assertThat(postForm(admin(), "/order/setOrderNoBatch").path("data").asBoolean()).isTrue();
		// The new number keeps the eight-character day prefix of the old one but must differ from
		// it.
		assertThat(jdbc.queryForObject("select order_no from repair_order where id = ?", String.class, order)).startsWith(no.substring(0, 8)).isNotEqualTo(no);

		// two orders of a past day whose serial has expired get numbers of their own, past the day's
		String numbered = report(1006, "旧" + x), first = report(1009, "补" + x), second = report(1005, "再" + x);
		// The day is 2001-01-01 moved forward by up to 2999 days: plusDays(100), for example,
		// gives 20010411.
		String day = LocalDate.of(2001, 1, 1).plusDays(System.nanoTime() % 3000).toString().replace("-", "");
		// The first order already holds serial 0001 of that day, reported at 10:00:00.
		jdbc.update("update repair_order set create_time = ?, order_no = ? where id = ?", day + "100000", day + "0001", numbered);
		jdbc.update("update repair_order set create_time = ?, order_no = null where id in (?, ?)", day + "110000", first, second);
		// Removing the day's Redis serial means the batch cannot continue from it. The new numbers
		// must still differ from each other and skip the 0001 already in use.
		redis.delete("repair:orderSerialNo:" + day);
		postForm(admin(), "/order/setOrderNoBatch");
		assertThat(jdbc.queryForList("select order_no from repair_order where id in (?, ?)", String.class, first, second))
			.doesNotHaveDuplicates().allMatch(n -> n.startsWith(day)).doesNotContain(day + "0001");
	}

	@Test
	void statisticsCountTheOrdersReportedInTheRangeAndTheTimesEachWorkerTook() {
		String done = completed("统" + x);
		// The reporter scores the completed order 3, which is the only score in the category and
		// so the average.
		post(reporterToken(), "/order/evalute", map("orderId", done, "evaluate", "好", "score", 3));
		report(1006, "计" + x);
		String day = jdbc.queryForObject("select cast(date(create_time) as char) from repair_order where id = ?", String.class, done);
		// The range covers only the report day. Of the category's two orders, one is evaluated and
		// one waits for assignment, and none is being handled.
		JsonNode row = row(get(admin(), "/order/getOrderStatistics?dateRange={a},{b}", day, day).path("data"), "goodsCategoryName", "类" + x);
		assertThat(new int[] {row.path("total").asInt(), row.path("waitAssign").asInt(), row.path("evaluated").asInt(), row.path("handling").asInt()})
			.containsExactly(2, 1, 1, 0);
		assertThat(row.path("avgScore").asDouble()).isEqualTo(3.0);
		String before = LocalDate.parse(day).minusDays(1).toString();
		// A range that ends the day before excludes the category altogether.
		assertThat(texts(get(admin(), "/order/getOrderStatistics?dateRange={a},{b}", before, before).path("data"), "goodsCategoryName")).doesNotContain("类" + x);

		// Moving the report log entry 90 minutes back stretches the worker's completion time to 90
		// minutes.
		jdbc.update("update repair_order_log set create_time = create_time - interval 90 minute where order_id = ? and status = 10", done);
		row = row(get(admin(), "/order/getOrderEfficiencyStatistics").path("data"), "jobNo", "w" + x);
		assertThat(row.path("orderCount").asInt()).isEqualTo(1);
		assertThat(row.path("completeMinutes").asDouble()).isEqualTo(90.0);
	}

	@Test
	void theDashboardCountsTheOrdersReportedAndListsTheBusiestWorkersFirst() {
		// The dashboard is read before and after one new order, so each counter is compared as a
		// difference of one.
		JsonNode before = get(admin(), "/wel/getWelcomeData").path("data");
		post(admin(), "/order/assign", map("orderId", report(1004, "欢" + x), "workerId", worker));
		JsonNode after = get(admin(), "/wel/getWelcomeData").path("data");
		for (String count : new String[] {"todayOrderCount", "thisWeekOrderCount", "thisMonthOrderCount", "thisYearOrderCount"}) {
			assertThat(after.path(count).asInt()).as(count).isEqualTo(before.path(count).asInt() + 1);
		}
		// areaCount must equal the number of distinct areas among live orders.
		assertThat(after.path("areaCount").asInt()).isEqualTo(jdbc.queryForObject("select count(distinct area_id) from repair_order where is_deleted = 0", Integer.class));
		List<Integer> accepts = new ArrayList<>();
		after.path("workerList").forEach(w -> accepts.add(w.path("acceptCount").asInt()));
		// The list holds three workers in descending acceptCount. The first must match the highest
		// per-worker order count computed in SQL.
		assertThat(accepts).hasSize(3).isSortedAccordingTo((a, b) -> b - a);
		assertThat(accepts.get(0)).isEqualTo(jdbc.queryForObject("select max(c) from (select count(o.id) c from repair_worker w"
			+ " left join repair_order o on o.repair_user = w.id and o.is_deleted = 0 where w.is_deleted = 0 group by w.id) t", Integer.class));
	}

}
