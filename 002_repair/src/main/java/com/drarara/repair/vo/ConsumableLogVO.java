/*
 * Extends the consumable log entity with readable names for the category, item, specification,
 * unit and creator, which the entity itself does not hold; Lombok's generated equality also
 * compares the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.ConsumableLog;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 耗材物品表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableLogVO对象", description = "耗材物品表")
public class ConsumableLogVO extends ConsumableLog {
	private static final long serialVersionUID = 1L;
	/**
	 * 耗材类别名称
	 */
	private String consumableCategoryName;
	/**
	 * 耗材物品名称
	 */
	private String consumableName;
	/**
	 * 耗材规格
	 */
	private String consumableSpecification;
	/**
	 * 数据字典单位
	 */
	private String unitsName;
	/**
	 * 创建人名称
	 */
	private String createUserName;
	
}
