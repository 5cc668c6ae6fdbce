/*
 * Carries the request fields for changing an order's status: the order or orders, worker, result
 * images, evaluation and score, consumables used, completion result and reason. Lombok generates
 * the accessors, and callSuper = false limits equals and hashCode to this class's own fields.
 */
package com.drarara.repair.dto;

import com.drarara.repair.entity.ConsumableOrder;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * 维修单dto
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderChgStatusDTO implements Serializable {

  /**
   * A fixed version id keeps serialized forms compatible across recompiles of this class.
   */
  private static final long serialVersionUID = 1L;

  /** id */
  @ApiModelProperty(value = "订单id")
  private Long orderId;
  /**
   * 维修工id
   */
  @ApiModelProperty(value = "维修工id")
  private Long workerId;
  @ApiModelProperty(value = "维修结果图片")
  private String repairImgs;
  @ApiModelProperty(value = "评价")
  private String evaluate;
  /** 评分 */
  @ApiModelProperty(value = "评分")
  private Integer score;
  /** 备注 */
  @ApiModelProperty(value = "备注")
  private String remark;
  /**
   * Each entry is a ConsumableOrder record; it has no default, so it stays null unless set.
   */
  @ApiModelProperty(value = "消耗列表")
  private List<ConsumableOrder> consumeList;
  /** 是否自动派单，默认是false 不自动派单 */
  @ApiModelProperty(value = "是否自动派单默认不自动派单)")
  private Boolean autoAssign = Boolean.FALSE;
  /**
   * Holds several order ids in one string, unlike the single Long orderId.
   */
  @ApiModelProperty(value = "多个订单id")
  private String orderIds;
  @ApiModelProperty(value = "维修结果")
  private String completeStatus;
  @ApiModelProperty(value = "完工反馈")
  private String completeRemark;
  @ApiModelProperty(value = "操作原因")
  private String handleReason;
  /**
   * Integer flag for whether the evaluation was defaulted after a timeout; it stays null unless
   * set.
   */
  @ApiModelProperty(value = "是否超时默认评价")
  private Integer isEvaluateDefault;

}
