/*
 * Maps one row of the repair_worktype_goods_category table, pairing a work type id with a goods
 * category id; tenant and base columns are inherited, and Lombok's equals and hashCode cover the
 * parent's fields.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 工种物品类别
 */
@Data
@TableName("repair_worktype_goods_category")
@ApiModel(value = "WorktypeGoodsCategory对象", description = "工种物品类别")
@EqualsAndHashCode(callSuper = true)
public class WorktypeGoodsCategory extends TenantBasicEntity implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances readable across builds while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 工种id
     */
	@ApiModelProperty(value = "工种id")
    private Long workTypeId;
    /**
     * 物品类别id
     */
	@ApiModelProperty(value = "物品类别id")
    private Long goodsCategoryId;


}
