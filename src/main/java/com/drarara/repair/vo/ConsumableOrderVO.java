/*
 * Extends the consumable-order entity with display strings for the item, its category,
 * specification, type, unit, creator and order number, plus an info text and a consume count,
 * which is held as a String rather than a number.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.ConsumableOrder;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 耗材物品与订单视图实体类
 *
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableOrderVO对象", description = "耗材物品与订单表")
public class ConsumableOrderVO extends ConsumableOrder {
	private static final long serialVersionUID = 1L;

	private String consumableName;
	private String consumableSpecification;
	private String consumableType;
	private String unitsName;
	private String createUserName;
	private String orderNo;
	private String consumableCategory;
	private String consumableInfo;
	private String consumeNumber;
}
