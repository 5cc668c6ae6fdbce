/*
 * Carries the bounds of a statistics query as plain strings: either one dateRange holding start
 * and end separated by a comma, or separate startDate and endDate; no parsing or checking happens
 * here.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 统计查询参数
 */
@Data
@ApiModel(value = "StatisticsParamVO对象", description = "统计查询参数")
public class StatisticsParamVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "日期范围，开始日期,结束日期")
	private String dateRange;

	@ApiModelProperty(value = "开始日期")
	private String startDate;

	@ApiModelProperty(value = "结束日期")
	private String endDate;

}
