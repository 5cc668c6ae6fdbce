/*
 * Maps each row of REPAIR_ORDER_FORM_CONFIG to a MyBatis-Plus entity describing one field of a
 * repair order form: its key, label, show and required flags, sort position, remark and tenant.
 * Lombok generates the accessors, and equals/hashCode also compare the inherited BasicEntity state
 * because callSuper is true. The show and required flags are stored as strings rather than
 * booleans.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * @Description:实体类 OrderFormConfig对象
 */
@TableName("REPAIR_ORDER_FORM_CONFIG")
@ApiModel(value = "OrderFormConfig对象", description = "OrderFormConfig对象")
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderFormConfig extends BasicEntity {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 字段键
	 */
    @ApiModelProperty(value = "字段键")
    @TableField(value = "FIELD_KEY")
    private String fieldKey;
	/**
	 * 字段名称
	 */
    @ApiModelProperty(value = "字段名称")
    @TableField(value = "FIELD_NAME")
    private String fieldName;
	/**
	 * 是否显示
	 */
    @ApiModelProperty(value = "是否显示")
    @TableField(value = "DISPLAY")
    private String display;
	/**
	 * 是否必填
	 */
    @ApiModelProperty(value = "是否必填")
    @TableField(value = "REQUIRED")
    private String required;
	/**
	 * 排序序号
	 */
    @ApiModelProperty(value = "排序序号")
    @TableField(value = "SORTED")
    private Integer sorted;
	/**
	 * 字段说明
	 */
    @ApiModelProperty(value = "字段说明")
    @TableField(value = "REMARK")
    private String remark;
	/**
	 * 租户id
	 */
    @ApiModelProperty(value = "租户id")
    @TableField(value = "TENANT_ID")
    private String tenantId;

}
