/*
 * Extends the Worker entity with display fields for grab-order areas and work types, plus a single
 * assigned area id, a bound area id list and an assigned work type id; Lombok equality also
 * compares the Worker fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Worker;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @classname: WorkerVO
 * @description: 维修工表
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "WorkerVO对象", description = "维修工表")
public class WorkerVO extends Worker {

    private static final long serialVersionUID = 1L;


    /**
     * 抢单区域主键
     */
    private String workerAreaIds;

    /**
     * Paired with workerAreaIds above; both are plain Strings, unlike the areaIds list further
     * down.
     */
    private String workerAreaName;

    /**
     * 可维修工种主键
     */
    private String workerWorkTypeIds;

    private String workerWorkTypeName;

    /**
     * 被分配区域id
     */
    private Long areaId;
    /**
     * 绑定的区域列表
     */
    private List<Long> areaIds;

    /**
     * 被分配工种id
     */
    private Long workTypeId;


}
