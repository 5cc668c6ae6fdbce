/*
 * Links a work type id to a goods category id and a goods id, one link per row of
 * REPAIR_WORKTYPE_GOODS. Each column name is set explicitly in upper case with @TableField. Tenant
 * and base columns are inherited from TenantBasicEntity.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 *  实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("REPAIR_WORKTYPE_GOODS")
@ApiModel(value = "WorktypeGoods对象", description = "WorktypeGoods对象")
public class WorktypeGoods extends TenantBasicEntity implements Serializable {

	/**
	 * Fixed Java serialization version; changing it breaks reading previously serialized
	 * instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 工种id
	 */
	@ApiModelProperty(value = "工种id")
	@TableField("WORK_TYPE_ID")
	private Long workTypeId;

	/**
	 * 物品类别id
	 */
	@ApiModelProperty(value = "物品类别id")
	@TableField("GOODS_CATEGORY_ID")
	private Long goodsCategoryId;

	/**
	 * 物品id
	 */
	@ApiModelProperty(value = "物品id")
	@TableField("GOODS_ID")
	private Long goodsId;

}
