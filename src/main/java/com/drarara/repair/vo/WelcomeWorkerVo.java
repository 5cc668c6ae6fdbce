/*
 * Carries one repair worker's welcome-page summary; Lombok's @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;

import lombok.Data;

@Data
@ApiModel(value = "WelcomeWorkerVo对象", description = "欢迎页维修工数据")
public class WelcomeWorkerVo {
    private String workerId;
    private String workerName;
    /**
     * A boxed Integer, so an unset count stays null rather than zero.
     */
    private Integer acceptCount;
    private String workTypeName;
    private String areaName;


}
