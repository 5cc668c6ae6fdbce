/*
 * Round-trips spreadsheets through the import, export and template endpoints for consumables and
 * goods. upload writes template rows into an in-memory workbook with EasyExcel and posts it as a
 * file; download fetches a workbook with the admin token and reads one sheet back into template
 * objects. An import answers type "2" when every row is stored, and type "1" with a failure
 * message when a bad row refuses the whole sheet, whose errors can then be downloaded.
 */
package com.drarara.repair.stock;

import com.alibaba.excel.EasyExcel;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;

class ExcelTest extends StockTestBase {

	/**
	 * One consumable import row; a null specification or total leaves that cell empty.
	 */
	private static ConsumableTemplate row(String category, String name, String spec, String units, Integer total) {
		ConsumableTemplate t = new ConsumableTemplate();
		t.setCategoryTypeName(category);
		t.setName(name);
		t.setSpecification(spec);
		t.setUnitsName(units);
		t.setTotal(total);
		return t;
	}

	private static GoodsTemplate goods(String category, String name) {
		GoodsTemplate t = new GoodsTemplate();
		t.setGoodsCategoryName(category);
		t.setGoodsName(name);
		return t;
	}

	private JsonNode upload(String url, Class<?> head, List<?> rows) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The errorMsg column is left out, so the uploaded sheet holds only the columns being
		// imported.
		EasyExcel.write(out, head).excludeColumnFieldNames(Collections.singleton("errorMsg")).sheet().doWrite(rows);
		// The anonymous resource gives the part a filename ending in .xlsx, because a plain
		// ByteArrayResource answers no filename and the part would not be sent as a file.
		return postForm(admin(), url, "file", new ByteArrayResource(out.toByteArray()) {
			@Override
			public String getFilename() {
				return "import.xlsx";
			}
		});
	}

	private <T> List<T> download(String url, Class<T> head, int sheet) {
		HttpHeaders headers = new HttpHeaders();
		// The token goes into the Blade-Auth header here, as rest.exchange is called directly in
		// order to get the raw bytes.
		headers.set("Blade-Auth", "bearer " + admin());
		ResponseEntity<byte[]> r = rest.exchange(url, HttpMethod.GET, new HttpEntity<>(headers), byte[].class);
		// The Content-Disposition check confirms a workbook came back before the chosen sheet is
		// read synchronously.
		assertThat(r.getHeaders().getFirst(HttpHeaders.CONTENT_DISPOSITION)).endsWith(".xlsx");
		return EasyExcel.read(new ByteArrayInputStream(r.getBody())).head(head).sheet(sheet).doReadSync();
	}

	@Test
	void goodConsumableRowsAreStoredAndARowLikeAStoredOneUpdatesIt() {
		String n = "导" + System.nanoTime();
		// Two rows in a category that does not exist yet; the second has no specification and no
		// total.
		JsonNode r = upload("/consumable/importExcel", ConsumableTemplate.class, Arrays.asList(row(n, "开关", "86型", "个", 10), row(n, "胶布", null, "卷", null)));
		assertThat(r.path("data").path("type").asText()).isEqualTo("2");
		assertThat(r.path("msg").asText()).isEqualTo("上传成功");
		// the unknown category was made, the unit stored by its key
		String cat = valueOf(get(admin(), "/consumablecategory/getDictItems").path("data"), n);
		JsonNode picks = get(admin(), "/consumable/getByCategoryId/{c}", cat).path("data");
		// The unit names 个 and 卷 are stored as the keys 1 and 2.
		assertThat(picks.findValuesAsText("units")).containsExactlyInAnyOrder("1", "2");

		// A row with the same category, name and empty specification as a stored one updates it
		// rather than adding one: a single record with total 7.
		upload("/consumable/importExcel", ConsumableTemplate.class, Collections.singletonList(row(n, "胶布", null, "卷", 7)));
		JsonNode page = get(admin(), "/consumable/page?categoryId={c}&name=胶布", cat).path("data").path("records");
		assertThat(page).hasSize(1);
		assertThat(page.get(0).path("total").asInt()).isEqualTo(7);

		// The export turns the stored unit keys back into names.
		List<ConsumableTemplate> data = download("/exportData/consumable?categoryName=" + n, ConsumableTemplate.class, 0);
		assertThat(data).extracting(ConsumableTemplate::getName).containsExactlyInAnyOrder("开关", "胶布");
		assertThat(data).extracting(ConsumableTemplate::getUnitsName).containsExactlyInAnyOrder("个", "卷");
	}

	@Test
	void aConsumableSheetWithABadRowIsRefusedWholeAndTheBadRowsComeBack() {
		String n = "错" + System.nanoTime();
		JsonNode r = upload("/consumable/importExcel", ConsumableTemplate.class,
			Arrays.asList(row(n, "插座", null, "个", 1), row(n, "", null, "斤", 1), row(n, "插座", null, "个", 2)));
		assertThat(r.path("success").asBoolean()).isFalse();
		assertThat(r.path("data").path("type").asText()).isEqualTo("1");
		assertThat(r.path("msg").asText()).isEqualTo("上传失败：请下载错误信息(30)分钟内有效");
		// Nothing from the refused sheet is stored, not even its new category.
		assertThat(valueOf(get(admin(), "/consumablecategory/getDictItems").path("data"), n)).isNull();

		List<ConsumableTemplate> errors = download("/exportError/consumable", ConsumableTemplate.class, 0);
		// Only the bad rows come back: row 2 with both of its messages joined in one cell, then
		// row 3 with the duplicate message; the first 插座 row is not listed.
		assertThat(errors).extracting(ConsumableTemplate::getErrorMsg).containsExactly(
			"【无效数据】:[耗材名称]不能为空【无效数据】:[单位]该单位不存在",
			"【耗材重复】：耗材类别+耗材名称+耗材规格+耗材型号在表格中重复");
		// Sheet 1 of the error workbook lists the unit names to choose from.
		assertThat(download("/exportError/consumable", ConsumableTemplate.class, 1)).extracting(ConsumableTemplate::getUnitsName).contains("个", "卷", "米");
	}

	@Test
	void goodsRowsAreStoredAndOneAlreadyStoredIsRefused() {
		String n = "品" + System.nanoTime();
		JsonNode ok = upload("/goods/importExcel", GoodsTemplate.class, Arrays.asList(goods(n, "桌子"), goods(n, "椅子")));
		assertThat(ok.path("data").path("type").asText()).isEqualTo("2");
		String cat = valueOf(get(admin(), "/goodscategory/getDictItems").path("data"), n);
		assertThat(get(admin(), "/goods/getListByCategoryId/{c}", cat).path("data")).hasSize(2);

		// 桌子 is already stored, so the whole sheet is refused and 柜子 is not added either; the
		// category keeps its 2 goods.
		JsonNode bad = upload("/goods/importExcel", GoodsTemplate.class, Arrays.asList(goods(n, "桌子"), goods(n, "柜子")));
		assertThat(bad.path("msg").asText()).isEqualTo("上传失败：请下载错误信息(30)分钟内有效");
		assertThat(get(admin(), "/goods/getListByCategoryId/{c}", cat).path("data")).hasSize(2);
		List<GoodsTemplate> errors = download("/exportError/goods", GoodsTemplate.class, 0);
		assertThat(errors).extracting(GoodsTemplate::getGoodsName, GoodsTemplate::getErrorMsg)
			.containsExactly(org.assertj.core.groups.Tuple.tuple("桌子", "【物品重复】：物品类型名称+物品名称在数据库中已存在"));

		// The goods export filters by name, and sheet 1 of the goods template lists existing
		// categories, this one among them.
		assertThat(download("/exportData/goods?goodsName=椅", GoodsTemplate.class, 0)).extracting(GoodsTemplate::getGoodsCategoryName).contains(n);
		assertThat(download("/exportTemplate/goods", GoodsTemplate.class, 1)).extracting(GoodsTemplate::getGoodsCategoryName).contains(n);
	}

	@Test
	void theTemplateIsAnEmptyImportSheetWithTheCategoriesAndUnitsToHelp() {
		String n = "模" + System.nanoTime();
		category(n);
		// Sheet 0 of the template has its header and no rows; sheet 1 lists categories and unit
		// names, and its header text 耗材单位 is not read back as a row.
		assertThat(download("/exportTemplate/consumable", ConsumableTemplate.class, 0)).isEmpty();
		List<ConsumableTemplate> help = download("/exportTemplate/consumable", ConsumableTemplate.class, 1);
		assertThat(help).extracting(ConsumableTemplate::getCategoryTypeName).contains(n);
		assertThat(help).extracting(ConsumableTemplate::getUnitsName).contains("个", "套").doesNotContain("耗材单位");
	}

}
