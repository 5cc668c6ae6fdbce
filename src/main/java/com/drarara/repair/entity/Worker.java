/*
 * Maps a row of repair_worker, scoped to a tenant and tied to a system user through userId. It
 * carries a job number, name, sex, birthday, contact details, a work-state string and a remark.
 * The birthday is a java.util.Date that is bound from request parameters and written to JSON with
 * DateUtil.PATTERN_DATE, so only the date part travels. The userId is sent as a string to keep its
 * 64-bit precision.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.TenantBasicEntity;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 维修工实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_worker")
@ApiModel(value = "Worker对象", description = "维修工表")
public class Worker extends TenantBasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户id
	 */
	@ApiModelProperty(value = "用户id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long userId;
	/**
	 * 工号
	 */
	@ApiModelProperty(value = "工号")
	private String jobNo;
	/**
	 * 姓名
	 */
	@ApiModelProperty(value = "姓名")
	private String name;
	/**
	 * 性别
	 */
	@ApiModelProperty(value = "性别")
	private Integer sex;
	/**
	 * 生日
	 */
	@ApiModelProperty(value = "生日")
	@DateTimeFormat(pattern = DateUtil.PATTERN_DATE)
	@JsonFormat(pattern = DateUtil.PATTERN_DATE)
	private Date birthday;
	/**
	 * 手机
	 */
	@ApiModelProperty(value = "手机")
	private String phone;
	/**
	 * 邮箱
	 */
	@ApiModelProperty(value = "邮箱")
	private String email;
	/**
	 * 工作状态
	 */
	@ApiModelProperty(value = "工作状态")
	private String workState;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注")
	private String remark;

}
