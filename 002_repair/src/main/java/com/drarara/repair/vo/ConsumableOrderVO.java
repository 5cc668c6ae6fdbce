/*
 * Extends the consumable-to-order link entity with readable item name, specification, unit name,
 * creator name and order number for display; Lombok's generated equality also compares the fields
 * inherited from the entity.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.ConsumableOrder;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 耗材物品与订单表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConsumableOrderVO对象", description = "耗材物品与订单表")
public class ConsumableOrderVO extends ConsumableOrder {

	private static final long serialVersionUID = 1L;
	/**
	 * 耗材名称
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
	/**
	 * 订单号
	 */
	private String orderNo;
	

}
