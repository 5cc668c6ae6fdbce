/*
 * Holds one repair worker's summary row for the welcome page; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "WelcomeWorkerVo对象", description = "欢迎页维修工数据")
public class WelcomeWorkerVo {
    private String workerId;
    private String workerName;
    private Integer acceptCount;
    private String workTypeName;
    private String areaName;
}
