/*
 * Maps one row of repair_config: a parameter code and its string value, plus audit fields for who
 * created and last changed it, and when. MyBatis-Plus assigns the id itself (ASSIGN_ID) when an
 * insert leaves it empty. The id and both user ids are serialized to JSON as strings, so 64-bit
 * values survive JavaScript number precision. Unlike the tenant entities beside it, it extends no
 * base class and declares its audit fields directly.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 系统参数配置表 实体类
 *
 */
@Data
@TableName("repair_config")
@ApiModel(value = "Config对象", description = "系统参数配置表")
public class Config implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@ApiModelProperty(value = "主键")
	@TableId(value = "id", type = IdType.ASSIGN_ID)
	@JsonSerialize(using = ToStringSerializer.class)
	private Long id;
	/**
	 * 参数代码
	 */
	@ApiModelProperty(value = "参数代码")
	private String code;
	/**
	 * 参数值
	 */
	@ApiModelProperty(value = "参数值")
	private String codeValue;
	/**
	 * 创建人
	 */
	@ApiModelProperty(value = "创建人")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long createUser;
	/**
	 * 创建时间
	 */
	@ApiModelProperty(value = "创建时间")
	private LocalDateTime createTime;
	/**
	 * 修改人
	 */
	@ApiModelProperty(value = "修改人")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long updateUser;
	/**
	 * 修改时间
	 */
	@ApiModelProperty(value = "修改时间")
	private LocalDateTime updateTime;

}
