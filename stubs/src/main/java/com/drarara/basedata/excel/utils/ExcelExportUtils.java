/*
 * Stand-in for the basedata service's Excel export helper (com.drarara.basedata, not rebuilt): writes
 * import templates, data and the rejected rows of the last import as .xlsx with EasyExcel.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerNew;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.SpringUtil;

/**
 * Excel导出工具
 */
public class ExcelExportUtils {

	/**
	 * 模板中的错误信息列
	 */
	private static final Set<String> ERROR_MSG = Collections.singleton("errorMsg");

	private static final String HELP_SHEET = "帮助";

	/**
	 * 导出导入模板：空的导入表（不含错误信息列）与帮助表
	 */
	public static <T> void exportTemplate(String title, T template, List<T> helpList, HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelWriter writer = writer(title, response);
		writer.write(Collections.emptyList(), EasyExcel.writerSheet(0, title).head(template.getClass()).excludeColumnFieldNames(ERROR_MSG).build());
		writer.write(helpList, EasyExcel.writerSheet(1, HELP_SHEET).head(template.getClass()).excludeColumnFieldNames(ERROR_MSG).build());
		writer.finish();
	}

	/**
	 * 导出数据（不含错误信息列）
	 */
	public static <T> void exportData(String title, T template, List<T> list, HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelWriter writer = writer(title, response);
		writer.write(list, EasyExcel.writerSheet(0, title).head(template.getClass()).excludeColumnFieldNames(ERROR_MSG).build());
		writer.finish();
	}

	/**
	 * 导出当前用户上次导入该模板时的错误行（含错误信息）与帮助表
	 */
	public static <T> void exportErrorNew(String title, T template, List<T> helpList, HttpServletRequest request, HttpServletResponse response) throws IOException {
		BladeRedis redis = SpringUtil.getBean(BladeRedis.class);
		String key = redis.get(ExcelTemplateReadListenerNew.errorKeyPointer(SecureUtil.getUserId(), template.getClass()));
		List<T> errorList = key == null ? null : redis.get(key);
		ExcelWriter writer = writer(title, response);
		writer.write(errorList == null ? Collections.emptyList() : errorList, EasyExcel.writerSheet(0, title).head(template.getClass()).build());
		writer.write(helpList, EasyExcel.writerSheet(1, HELP_SHEET).head(template.getClass()).excludeColumnFieldNames(ERROR_MSG).build());
		writer.finish();
	}

	private static ExcelWriter writer(String title, HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding(StandardCharsets.UTF_8.name());
		String fileName = URLEncoder.encode(title, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
		return EasyExcel.write(response.getOutputStream()).build();
	}

}
