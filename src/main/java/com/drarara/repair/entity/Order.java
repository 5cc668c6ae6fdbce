/*
 * Describes a repair order as a row of the repair_order table, mapped through MyBatis-Plus, with
 * the tenant and base columns inherited from TenantBasicEntity. Lombok @Data generates the
 * accessors, and equals/hashCode also compare the superclass fields. Jackson turns most Long id
 * fields, and also priorityLevel, into JSON strings through ToStringSerializer, so large ids keep
 * their precision in JavaScript clients. Fields that also set nullsUsing send a null value to
 * RepairNullJsonSerializer rather than writing a plain JSON null. The status field stores one of
 * the integer codes listed in its own comment, and nothing in this class checks it.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.repair.config.RepairNullJsonSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;

/**
 * Order 实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_order")
@ApiModel(value = "Order对象", description = "报修订单")
public class Order extends TenantBasicEntity implements Serializable {

	/**
	 * The version id is fixed at 1L. Leave it unchanged after adding or removing fields if
	 * Java-serialized Order objects must still deserialize. Changing it makes existing serialized
	 * instances fail with InvalidClassException. The Jackson annotations on the fields only affect
	 * JSON output and do not take part in this mechanism.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 报修物品类别id
	 */
	@ApiModelProperty(value = "报修物品类别id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long goodsCategoryId;
	/**
	 * 报修物品id
	 */
	@ApiModelProperty(value = "报修物品id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long goodsId;
	/**
	 * 区域ID
	 */
	@ApiModelProperty(value = "区域ID")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = RepairNullJsonSerializer.class)
	private Long areaId;
	/**
	 * 楼层ID
	 */
	@ApiModelProperty(value = "楼层ID")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = RepairNullJsonSerializer.class)
	private Long floorId;
	/**
	 * 房间ID
	 */
	@ApiModelProperty(value = "房间ID")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = RepairNullJsonSerializer.class)
	private Long roomId;
	/**
	 * 详细地址
	 */
	@ApiModelProperty(value = "详细地址")
	private String addr;
	/**
	 * 描述
	 */
	@ApiModelProperty(value = "描述")
	private String description;
	/**
	 * 描述图片
	 */
	@ApiModelProperty(value = "描述图片")
	private String descImgs;
	/**
	 * 描述视频
	 */
	@ApiModelProperty(value = "描述视频")
	private String descVideos;
	/**
	 * 希望上门时间
	 */
	@ApiModelProperty(value = "希望上门时间")
	private String expectVisitTime;
	/**
	 * 维修人
	 */
	@ApiModelProperty(value = "维修人")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long repairUser;
	/**
	 * 维修结果图片
	 */
	@ApiModelProperty(value = "维修结果图片")
	private String repairImgs;
	/**
	 * 订单状态(10待分配 ,20待处理,99拒绝处理,30处理中,40已完成,50已评价,60已关闭)
	 */
	@ApiModelProperty(value = "订单状态(10待分配 ,20待处理,99拒绝处理,30处理中,40已完成,50已评价,60已关闭)")
	private Integer status;
	/**
	 * 评价
	 */
	@ApiModelProperty(value = "评价")
	private String evaluate;
	/**
	 * 评分
	 */
	@ApiModelProperty(value = "评分")
	@JsonSerialize(nullsUsing = RepairNullJsonSerializer.class)
	private Integer score;
	/**
	 * 分配类别
	 */
	@ApiModelProperty(value = "分配类别")
	private Integer assignmentCategory;
	/**
	 * 创建部门
	 */
	@ApiModelProperty(value = "创建部门")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = RepairNullJsonSerializer.class)
	private Long createDept;
	/**
	 * 报修物品数量
	 */
	@ApiModelProperty(value = "报修物品数量")
	@JsonSerialize(nullsUsing = RepairNullJsonSerializer.class)
	private Integer goodsNum;
	/**
	 * 订单号
	 */
	@ApiModelProperty(value = "订单号")
	private String orderNo;
	/**
	 * 报修人手机号
	 */
	@ApiModelProperty(value = "报修人手机号")
	private String reportPhone;
	/**
	 * 维修结果
	 */
	@ApiModelProperty(value = "维修结果")
	private String completeStatus;
	/**
	 * 完工反馈
	 */
	@ApiModelProperty(value = "完工反馈")
	private String completeRemark;
	/**
	 * 评价（多维评价）
	 */
	@ApiModelProperty(value = "评价（多维评价）")
	private String evaluateRemark;
	/**
	 * 是否超时默认评价
	 */
	@ApiModelProperty(value = "是否超时默认评价")
	@JsonSerialize(nullsUsing = RepairNullJsonSerializer.class)
	private Integer isEvaluateDefault;
	/**
	 * 订单派送优先级
	 */
	@ApiModelProperty(value = "订单派送优先级")
	@JsonSerialize(using = ToStringSerializer.class,nullsUsing = RepairNullJsonSerializer.class)
	private Integer priorityLevel;

}
