/*
 * EasyExcel row layout for goods import and export: category name, goods name and a wide
 * error-message column. On import, GoodsServiceImpl resolves the category name to an id and
 * creates the category when it is unknown.
 */
package com.drarara.repair.excel.template;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;

import lombok.Data;

/**
 * 物品信息导入导出模板
 */
@Data
@ExcelIgnoreUnannotated
@ColumnWidth(20)
public class GoodsTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@ExcelProperty(value = "物品类别名称", index = 0)
	private String goodsCategoryName;

	@ExcelProperty(value = "物品名称", index = 1)
	private String goodsName;

	@ColumnWidth(60)
	@ExcelProperty(value = "错误信息", index = 2)
	private String errorMsg;

}
