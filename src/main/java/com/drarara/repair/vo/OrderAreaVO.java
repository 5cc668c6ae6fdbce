/*
 * Carries the unit, building, park and campus ids that place an order within the site hierarchy.
 */
package com.drarara.repair.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class OrderAreaVO {
	private static final long serialVersionUID = 1L;

	/**
	 * ToStringSerializer makes Jackson write each Long id as a JSON string, so JavaScript clients
	 * keep ids above 2^53 exact.
	 */
	@ApiModelProperty(value = "单元")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long unitId;

	@ApiModelProperty(value = "楼宇")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long buildingId;

	@ApiModelProperty(value = "园区")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long parkId;

	@ApiModelProperty(value = "校区")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long campusId;
}
