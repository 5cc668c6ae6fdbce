/*
 * Adds a numeric unit code and its readable unit name to a dictionary item view; the generated
 * equality also compares inherited fields.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 耗材数据字典项视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "耗材数据字点项")
public class ConsumableDictItemVO extends DictItemVO {
	private static final long serialVersionUID = 1L;
	/**
	 * 单位
	 */
	private Integer units;
	/**
	 * 单位名称
	 */
	private String unitsName;
}
