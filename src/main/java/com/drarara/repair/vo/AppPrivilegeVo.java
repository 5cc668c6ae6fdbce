/*
 * Maps a row of the repair_app_privilege table that pairs a role id with a menu code for the
 * mobile menu; MyBatis-Plus assigns the id itself on insert (ASSIGN_ID), and both Long ids are
 * written to JSON as strings so that clients reading them as JavaScript numbers keep every digit.
 */
package com.drarara.repair.vo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 移动端菜单权限视图实体类
 *
 */
@Data
@TableName("repair_app_privilege")
@ApiModel(value = "AppPrivilegeVo对象", description = "移动端菜单权限")
public class AppPrivilegeVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	@ApiModelProperty(value = "主键id")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableId(value = "id", type = IdType.ASSIGN_ID)
	private Long id;
	/**
	 * 角色id
	 */
	@ApiModelProperty(value = "角色id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long roleId;
	/**
	 * 菜单编码
	 */
	@ApiModelProperty(value = "菜单编码")
	private String menuCode;

}
