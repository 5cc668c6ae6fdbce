/*
 * Maps rows of repair_worker_area, each pairing one worker id with one area id under the tenant
 * fields from TenantBasicEntity. Unlike Order, these Long ids have no ToStringSerializer, so
 * Jackson writes them as JSON numbers.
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
 * WorkerArea 实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("repair_worker_area")
@ApiModel(value = "WorkerArea对象", description = "维修工区域")
public class WorkerArea extends TenantBasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 维修工id
	 */
	@ApiModelProperty(value = "维修工id")
	private Long workerId;
	/**
	 * 区域id
	 */
	@ApiModelProperty(value = "区域id")
	private Long areaId;


}
