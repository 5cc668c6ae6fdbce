/*
 * Describes one spreadsheet row for importing or exporting consumables with EasyExcel, and only
 * annotated fields become columns. Columns 0 to 7 mirror the consumable's fields, but the category
 * and the unit appear as names and not as ids. Column 8 holds an error message and is 60 wide
 * instead of the class default of 20.
 */
package com.drarara.repair.excel.template;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;

import java.io.Serializable;

import lombok.Data;

/**
 * 耗材信息导入导出模板
 */
@Data
@ExcelIgnoreUnannotated
@ColumnWidth(20)
public class ConsumableTemplate implements Serializable {

	private static final long serialVersionUID = 1L;

	@ExcelProperty(value = "耗材类别名称", index = 0)
	private String categoryTypeName;

	@ExcelProperty(value = "耗材名称", index = 1)
	private String name;

	@ExcelProperty(value = "耗材规格", index = 2)
	private String specification;

	@ExcelProperty(value = "耗材型号", index = 3)
	private String consumableType;

	@ExcelProperty(value = "单位", index = 4)
	private String unitsName;

	@ExcelProperty(value = "库存", index = 5)
	private Integer total;

	@ExcelProperty(value = "排序", index = 6)
	private Integer sort;

	@ExcelProperty(value = "备注", index = 7)
	private String remark;

	@ColumnWidth(60)
	@ExcelProperty(value = "错误信息", index = 8)
	private String errorMsg;

}
