/*
 * Maps one row of the repair_worker_worktype table, pairing a worker id with a work type id;
 * tenant and base columns come from TenantBasicEntity, and Lombok's equals and hashCode include
 * them.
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
 * 维修工工种实体类
 */
@Data
@TableName("repair_worker_worktype")
@ApiModel(value = "WorkerWorktype对象", description = "维修工工种")
@EqualsAndHashCode(callSuper = true)
public class WorkerWorktype extends TenantBasicEntity implements Serializable {

	/**
	 * A fixed serial version keeps serialized instances readable across builds while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 维修工id
     */
	@ApiModelProperty(value = "维修工id")
    private Long workerId;
    /**
     * 工种id
     */
	@ApiModelProperty(value = "工种id")
    private Long workTypeId;

}
