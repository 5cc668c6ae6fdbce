/*
 * Maps a row of repair_consumable_category: a tenant-scoped consumable category with a display
 * name and a sort order. Because of callSuper = true, equality includes the inherited base-entity
 * fields.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * 耗材类别表 实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_consumable_category")
@ApiModel(value = "ConsumableCategory对象", description = "耗材类别表")
public class ConsumableCategory extends TenantBasicEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "类别名称")
	private String name;

	@ApiModelProperty(value = "排序")
	private Integer sort;

}
