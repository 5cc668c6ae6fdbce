/*
 * Maps a row of repair_worktype: a tenant-scoped work type known only by its name, with identity
 * and audit fields inherited from TenantBasicEntity.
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
 * 维修工种实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_worktype")
@ApiModel(value = "Worktype对象", description = "维修工种")
public class Worktype extends TenantBasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 工种名称
	 */
	@ApiModelProperty(value = "工种名称")
	private String workName;

}
