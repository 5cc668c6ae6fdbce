/*
 * Carries the request data for changing a repair order's state, from the order and worker ids
 * through evaluation, consumed items and completion result; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.drarara.repair.dto;

import com.drarara.repair.entity.ConsumableOrder;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 *  订单状态变更 数据传输对象
 */
@Data
public class OrderChgStatusDTO implements Serializable {

	private static final long serialVersionUID=1L;

	@ApiModelProperty(value = "订单id")
	private Long orderId;

	@ApiModelProperty(value = "维修工id")
	private Long workerId;

	@ApiModelProperty(value = "维修结果图片")
	private String repairImgs;

	@ApiModelProperty(value = "评价")
	private String evaluate;

	@ApiModelProperty(value = "评分")
	private Integer score;

	@ApiModelProperty(value = "备注")
	private String remark;

	@ApiModelProperty(value = "消耗列表")
	private List<ConsumableOrder> consumeList;

	/**
	 * Starts as FALSE, so a request that omits it is not auto-assigned; a setter call can still
	 * make it null.
	 */
	@ApiModelProperty(value = "是否自动派单默认不自动派单)")
	private Boolean autoAssign= Boolean.FALSE;

	@ApiModelProperty(value = "多个订单id")
	private String orderIds;

	@ApiModelProperty(value = "维修结果")
	private String completeStatus;

}
