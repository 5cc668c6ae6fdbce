/*
 * Maps one row of repair_worktype_manager, making one user a manager of one work type, so a type
 * with several managers takes several rows. It extends BasicEntity and not the tenant base class
 * that most entities here use. Both ids are written to JSON as strings.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 工种管理员实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_worktype_manager")
@ApiModel(value = "WorktypeManager对象", description = "工种管理员")
public class WorktypeManager extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 工种id
	 */
	@ApiModelProperty(value = "工种id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long workTypeId;
	/**
	 * 管理员用户id
	 */
	@ApiModelProperty(value = "管理员用户id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long userId;

}
