/*
 * Stand-in for the basedata service's Excel import helper (com.drarara.basedata, not rebuilt): reads
 * the first sheet of an upload with EasyExcel through the given listener and answers its status.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerNew;
import com.drarara.repair.constant.ExcelConstant;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.support.Kv;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel导入工具
 */
public class ExcelImportUtils {

	private static final Logger log = LoggerFactory.getLogger(ExcelImportUtils.class);

	/**
	 * 导入Excel（.xlsx/.xls 的第一个工作表，首行为表头）
	 *
	 * @param file     上传的文件
	 * @param listener 校验与保存监听
	 * @param template 模板，给出列的格式
	 * @return 上传状态 type 与描述 describe，校验失败或保存失败时为失败结果
	 */
	public static <T> R importExcel(MultipartFile file, ExcelTemplateReadListenerNew<T> listener, T template) {
		try (InputStream in = file.getInputStream()) {
			EasyExcel.read(in, template.getClass(), listener).sheet().doRead();
		} catch (Exception e) {
			log.error("Excel导入读取失败", e);
			return R.fail("Excel读取失败：" + e.getMessage());
		}
		Kv status = Kv.init().set("type", listener.getType()).set("describe", listener.getDescribe());
		int code = ExcelConstant.TYPE_STATUS_SUCCESS.equals(listener.getType()) ? ResultCode.SUCCESS.getCode() : ResultCode.FAILURE.getCode();
		return R.data(code, status, listener.getDescribe());
	}

}
