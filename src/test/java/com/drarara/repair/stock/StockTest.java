/*
 * Checks how stock-in logs and order consumption move a consumable's total. A stock-in raises the
 * total and its removal lowers it, never below zero; consumableorder submit charges and refunds
 * stock, while save, update and remove leave it alone, and the judge and statistics endpoints only
 * read it. Each test makes its own category and consumable under a nanoTime name.
 */
package com.drarara.repair.stock;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class StockTest extends StockTestBase {

	private String stockIn(String consumableId, int num) {
		post(admin(), "/consumablelog/save", map("consumableId", consumableId, "num", num));
		// Answers the id of the first record listed for the consumable; each consumable here gets
		// only one stock-in, so that is the one just posted.
		return get(admin(), "/consumablelog/list?consumableId={c}", consumableId).path("data").path("records").get(0).path("id").asText();
	}

	@Test
	void aStockInRaisesTheStockAndItsRemovalLowersItAgain() {
		String wire = consumable(category("入" + System.nanoTime()), "电线", "2.5mm", "3");
		// A zero quantity and an unknown consumable id are both refused before any stock is moved.
		assertThat(post(admin(), "/consumablelog/save", map("consumableId", wire, "num", 0)).path("msg").asText()).isEqualTo("入库数量必须大于0");
		assertThat(post(admin(), "/consumablelog/save", map("consumableId", "1", "num", 5)).path("msg").asText()).isEqualTo("未找到相关消耗品");
		String log = stockIn(wire, 5);
		assertThat(total(wire)).isEqualTo(5);

		JsonNode detail = get(admin(), "/consumablelog/detail?id={id}", log).path("data");
		assertThat(detail.path("consumableName").asText()).isEqualTo("电线");
		assertThat(detail.path("unitsName").asText()).isEqualTo("米");
		assertThat(get(admin(), "/consumablelog/page?consumableId={c}&consumableName=电", wire).path("data").path("total").asInt()).isEqualTo(1);
		assertThat(get(admin(), "/consumablelog/getConsumableLogList?consumableId={c}", wire).path("data")).hasSize(1);
		// an update keeps the quantity; submit stores what it is given
		post(admin(), "/consumablelog/update", map("id", log, "num", 100, "remark", "改"));
		post(admin(), "/consumablelog/submit", map("id", log, "remark", "再改"));
		detail = get(admin(), "/consumablelog/detail?id={id}", log).path("data");
		// The update sent num 100, yet the log still says 5, and the remark is the one sent by
		// submit.
		assertThat(detail.path("num").asInt()).isEqualTo(5);
		assertThat(detail.path("remark").asText()).isEqualTo("再改");

		// Removing the only stock-in of 5 takes the total back from 5 to 0.
		assertThat(postForm(admin(), "/consumablelog/remove", "ids", log).path("success").asBoolean()).isTrue();
		assertThat(total(wire)).isEqualTo(0);
	}

	@Test
	void removingAStockInNeverTakesTheStockBelowZero() {
		String tape = consumable(category("零" + System.nanoTime()), "胶布", null, "2");
		String log = stockIn(tape, 5);
		// The total is set by hand to 3, below the 5 that was logged, so removing the log would
		// give 3 - 5 = -2; the assertion shows it stops at 0.
		post(admin(), "/consumable/update", map("id", tape, "total", 3));
		postForm(admin(), "/consumablelog/remove", "ids", log);
		assertThat(total(tape)).isEqualTo(0);
	}

	@Test
	void usingConsumablesOnAnOrderLowersTheStockAndMoreThanTheStockIsRefused() {
		String wire = consumable(category("用" + System.nanoTime()), "电线", "2.5mm", "3");
		stockIn(wire, 5);
		long order = System.nanoTime();
		// A bare order row holding only an id and an order number is enough to record consumption
		// against.
		jdbc.update("insert into repair_order (id, order_no) values (?, ?)", order, "BX" + order);

		// Using 2 of 5 leaves 3; a further 4 against 3 is refused, and so is an unknown
		// consumable, both leaving the total at 3.
		assertThat(post(admin(), "/consumableorder/submit", map("orderId", order, "consumableId", wire, "num", 2)).path("success").asBoolean()).isTrue();
		assertThat(total(wire)).isEqualTo(3);
		assertThat(post(admin(), "/consumableorder/submit", map("orderId", order, "consumableId", wire, "num", 4)).path("msg").asText())
			.isEqualTo("耗材：电线库存不足，实际库存：3，实际消耗：4");
		assertThat(post(admin(), "/consumableorder/submit", map("orderId", order, "consumableId", "1", "num", 1)).path("msg").asText()).isEqualTo("未找到相关耗材!");
		assertThat(total(wire)).isEqualTo(3);

		// Each listed use carries the order number, the consumable as name-specification and the
		// quantity with its unit name, here "2米".
		JsonNode used = get(admin(), "/consumableorder/getOrderConsumableList?id={o}", order).path("data").get(0);
		assertThat(used.path("orderNo").asText()).isEqualTo("BX" + order);
		assertThat(used.path("consumableInfo").asText()).isEqualTo("电线-2.5mm");
		assertThat(used.path("consumeNumber").asText()).isEqualTo("2米");
		String id = used.path("id").asText();
		assertThat(get(admin(), "/consumableorder/detail/{id}", id).path("data").path("num").asInt()).isEqualTo(2);
		assertThat(get(admin(), "/consumableorder/page?orderNo={o}", order).path("data").path("total").asInt()).isEqualTo(1);
		assertThat(get(admin(), "/consumableorder/list?orderId={o}", order).path("data").path("total").asInt()).isEqualTo(1);
		assertThat(get(admin(), "/consumableorder/getConsumableOrderList?consumableId={c}", wire).path("data")).hasSize(1);

		// an edit moves the stock by the change, and refuses a rise beyond the stock
		post(admin(), "/consumableorder/submit", map("id", id, "orderId", order, "consumableId", wire, "num", 4));
		// Editing from 2 to 4 charges only the difference, 3 - 2 = 1.
		assertThat(total(wire)).isEqualTo(1);
		// Going to 6 needs 2 more while only 1 is left, so the message names the increase rather
		// than the whole quantity.
		assertThat(post(admin(), "/consumableorder/submit", map("id", id, "orderId", order, "consumableId", wire, "num", 6)).path("msg").asText())
			.isEqualTo("耗材：电线库存不足，实际库存：1，实际增加消耗：2");
		// Dropping to 1 refunds 3, giving 1 + 3 = 4.
		post(admin(), "/consumableorder/submit", map("id", id, "orderId", order, "consumableId", wire, "num", 1));
		assertThat(total(wire)).isEqualTo(4);

		// save, update and remove write the row as sent, without touching the stock
		post(admin(), "/consumableorder/save", map("orderId", order, "consumableId", wire, "num", 9));
		assertThat(total(wire)).isEqualTo(4);
		postForm(admin(), "/consumableorder/remove", "ids", id);
		// After the remove, only the 9 written by save is left on the order, and the total is
		// still 4.
		assertThat(get(admin(), "/consumableorder/getOrderConsumableList?id={o}", order).path("data").findValuesAsText("num")).containsExactly("9");

		// an edit to another consumable gives the old one its quantity back and charges the new one in full
		String tape = consumable(category("换" + System.nanoTime()), "胶布", null, "2");
		stockIn(tape, 5);
		// A fresh submit of 3 takes wire from 4 to 1; moving that row to tape returns the 3 to
		// wire, giving 4 again, and charges tape 2 of its 5, leaving 3.
		post(admin(), "/consumableorder/submit", map("orderId", order, "consumableId", wire, "num", 3));
		String moved = jdbc.queryForObject("select cast(id as char) from repair_consumable_order where order_id = ? and num = 3", String.class, order);
		post(admin(), "/consumableorder/submit", map("id", moved, "orderId", order, "consumableId", tape, "num", 2));
		assertThat(new int[] {total(wire), total(tape)}).containsExactly(4, 3);
	}

	@Test
	void theJudgeOnlyReportsWhetherTheStockSuffices() {
		String wire = consumable(category("判" + System.nanoTime()), "电线", null, "3");
		stockIn(wire, 3);
		// The judge answers true when the quantity equals the stock, 3 of 3, and false with the
		// shortage message at 4; the total stays at 3 throughout.
		assertThat(get(admin(), "/v1/api/repair/consumableorder/consumableJudge?consumableId={c}&num=3", wire).path("data").asBoolean()).isTrue();
		JsonNode no = get(admin(), "/v1/api/repair/consumableorder/consumableJudge?consumableId={c}&num=4", wire);
		assertThat(no.path("data").asBoolean()).isFalse();
		assertThat(no.path("msg").asText()).isEqualTo("耗材：电线库存不足，实际库存：3，实际消耗：4");
		assertThat(get(admin(), "/v1/api/repair/consumableorder/consumableJudge?consumableId=1&num=1").path("msg").asText()).isEqualTo("未找到相关耗材!");
		assertThat(total(wire)).isEqualTo(3);
	}

	@Test
	void statisticsSumWhatWasUsedWithinTheDateRangeEndDayIncluded() {
		String n = "统" + System.nanoTime();
		String wire = consumable(category(n), "电线", "2.5mm", "3");
		stockIn(wire, 10);
		// Two uses of 2 and 3 made today, which the statistics should sum to 5.
		post(admin(), "/consumableorder/submit", map("orderId", 1, "consumableId", wire, "num", 2));
		post(admin(), "/consumableorder/submit", map("orderId", 2, "consumableId", wire, "num", 3));
		// The range from yesterday to today takes in today's uses, so the end day counts; a range
		// ending yesterday leaves this category out.
		String today = LocalDate.now().toString();
		String yesterday = LocalDate.now().minusDays(1).toString();

		JsonNode row = null;
		// This test's row is picked out by its category name, as other categories may be in the
		// result too.
		for (JsonNode r : get(admin(), "/consumableorder/getConsumableStatistics?dateRange={a},{b}", yesterday, today).path("data")) {
			if (n.equals(r.path("consumableCategory").asText())) {
				row = r;
			}
		}
		assertThat(row.path("num").asInt()).isEqualTo(5);
		assertThat(row.path("unitsName").asText()).isEqualTo("米");
		assertThat(get(admin(), "/consumableorder/getConsumableStatistics?dateRange={a},{b}", yesterday, yesterday).path("data").findValuesAsText("consumableCategory")).doesNotContain(n);
	}

}
