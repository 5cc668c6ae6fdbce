/*
 * Extends the Worker entity with area and work-type filter ids, linked area and work-type ids and
 * names as strings, and pending and handling order counts. orderId is written to JSON as a string,
 * so 64-bit ids keep full precision in JavaScript clients.
 */
package com.drarara.repair.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.repair.entity.Worker;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 维修工视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorkerVO对象", description = "维修工表")
public class WorkerVO extends Worker {
	/**
	 * Fixed serialization version id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 维修工关联区域
	 */
	private String workerAreaIds;
	/**
	 * Paired with workerAreaIds; nothing here keeps the two in step.
	 */
	private String workerAreaName;
	/**
	 * 维修工关联工种
	 */
	private String workerWorkTypeIds;
	/**
	 * Work-type counterpart of workerAreaName.
	 */
	private String workerWorkTypeName;

	// 区域id
	private Long areaId;
	// 区域id集合
	private List<Long> areaIds;
	// 工种id
	private Long workTypeId;
	// 待处理订单数量
	private Integer pending;
	// 处理中订单数量
	private Integer handling;
	// 维修工对应申请订单id
	@JsonSerialize(using= ToStringSerializer.class)
	private Long orderId;

}
