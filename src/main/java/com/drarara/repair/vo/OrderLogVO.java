/*
 * Extends the OrderLog entity with display fields for an approval log entry: applicant, repair
 * manager and repairer contacts, repair images, evaluation score and text with its keyword list,
 * booked visit time and priority. Lombok generates accessors, and equals/hashCode also compare the
 * inherited OrderLog fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.entity.OrderLog;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 订单审批记录表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "OrderLogVO对象", description = "订单审批记录表")
public class OrderLogVO extends OrderLog {
	/**
	 * Fixed serialization version id; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 申请人姓名
	 */
	private String createUserName;
	/**
	 * 申请人电话
	 */
	private String createUserPhone;
	/**
	 * 申请人工号
	 */
	private String createUserNo;
	/**
	 * 维修经理
	 */
	private String workerManagerName;
	/**
	 * 维修经理电话
	 */
	private String workerManagerPhone;
	/**
	 * 维修人
	 */
	private String repairUserName;
	/**
	 * 维修人电话
	 */
	private String repairUserPhone;

	/**
	 * 维修图片
	 */
	private String repairImgs;

	/**
	 * 评价
	 */
	private String evaluate;
	/**
	 * 满意度
	 */
	private Integer score;
	/**
	 * 评价内容
	 */
	private String evaluateRemark;
	/**
	 * 预约
	 */
	private String expectVisitTimeName;
	/**
	 * 申请人手机号
	 */
	private String reportPhone;
	/**
	 * 报修人评价促进词集合
	 */
	private List<OrderEvaluateVO> orderEvaluateVOList;
	/**
	 * 优先级
	 */
	private Integer priorityLevel;
}
