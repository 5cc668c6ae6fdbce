/*
 * Extends the consumable log entity with string fields for category, item, specification, type,
 * unit and creator names, so one result object carries readable labels next to the stored log
 * record.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.ConsumableLog;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 耗材物品表视图实体类
 *
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableLogVO对象", description = "耗材物品表")
public class ConsumableLogVO extends ConsumableLog {
	private static final long serialVersionUID = 1L;

	private String consumableCategoryName;
	private String consumableName;
	private String consumableSpecification;
	private String consumableType;
	private String unitsName;
	private String createUserName;

}
