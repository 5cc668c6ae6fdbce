/*
 * Holds one small special-repair application as it passes through its approval chain. It starts
 * with the declaring department, applicant, contact, location and description. It then has
 * opinion, approver and time fields for the department, the logistics property office, the
 * logistics management office, the supervising school leader and a school-level meeting, and ends
 * with a filing number, its operator and its time. Every step time is a plain String, so no format
 * is checked. Only endTime is a LocalDateTime, bound and printed with DateUtil.PATTERN_DATETIME
 * for both form parameters and JSON, and the id is assigned by MyBatis-Plus on insert.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

import org.springblade.core.tool.utils.DateUtil;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 报修流程实体类（小型专项维修）
 *
 */
@Data
@TableName("repair_flow")
@ApiModel(value = "RepairFlow对象", description = "报修流程")
public class RepairFlow implements Serializable {

	/**
	 * An explicit version id keeps Java-serialized copies readable after recompiles, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	@ApiModelProperty(value = "主键id")
	@JsonSerialize(using = ToStringSerializer.class)
	@TableId(value = "id", type = IdType.ASSIGN_ID)
	private Long id;
	/**
	 * 创建人
	 */
	@ApiModelProperty(value = "创建人")
	private String createBy;
	/**
	 * 结束时间
	 */
	@ApiModelProperty(value = "结束时间")
	@DateTimeFormat(pattern = DateUtil.PATTERN_DATETIME)
	@JsonFormat(pattern = DateUtil.PATTERN_DATETIME)
	private LocalDateTime endTime;
	/**
	 * 申报部门
	 */
	@ApiModelProperty(value = "申报部门")
	private String sbbm;
	/**
	 * 申报时间
	 */
	@ApiModelProperty(value = "申报时间")
	private String sbsj;
	/**
	 * 申报人
	 */
	@ApiModelProperty(value = "申报人")
	private String sbr;
	/**
	 * 联系电话
	 */
	@ApiModelProperty(value = "联系电话")
	private String lxdh;
	/**
	 * 所属部门
	 */
	@ApiModelProperty(value = "所属部门")
	private String ssbm;
	/**
	 * 报修地点
	 */
	@ApiModelProperty(value = "报修地点")
	private String bxdd;
	/**
	 * 维修内容描述
	 */
	@ApiModelProperty(value = "维修内容描述")
	private String wxnrms;
	/**
	 * 部门审批意见
	 */
	@ApiModelProperty(value = "部门审批意见")
	private String bmspyj;
	/**
	 * 部门审批人
	 */
	@ApiModelProperty(value = "部门审批人")
	private String bmspr;
	/**
	 * 部门审批时间
	 */
	@ApiModelProperty(value = "部门审批时间")
	private String bmspsj;
	/**
	 * 维修预算
	 */
	@ApiModelProperty(value = "维修预算")
	private String wxys;
	/**
	 * 预算金额
	 */
	@ApiModelProperty(value = "预算金额")
	private String ysje;
	/**
	 * 后勤物业科审核人
	 */
	@ApiModelProperty(value = "后勤物业科审核人")
	private String hqwykshr;
	/**
	 * 后勤物业科审核时间
	 */
	@ApiModelProperty(value = "后勤物业科审核时间")
	private String hqwykshsj;
	/**
	 * 后勤管理处审批意见
	 */
	@ApiModelProperty(value = "后勤管理处审批意见")
	private String hqglcspyj;
	/**
	 * 后勤管理处审批人
	 */
	@ApiModelProperty(value = "后勤管理处审批人")
	private String hqglcspr;
	/**
	 * 后勤管理处审批时间
	 */
	@ApiModelProperty(value = "后勤管理处审批时间")
	private String hqglcspsj;
	/**
	 * 分管校领导审批意见
	 */
	@ApiModelProperty(value = "分管校领导审批意见")
	private String fgxldspyj;
	/**
	 * 分管校领导审批人
	 */
	@ApiModelProperty(value = "分管校领导审批人")
	private String fgxldspr;
	/**
	 * 分管校领导审批时间
	 */
	@ApiModelProperty(value = "分管校领导审批时间")
	private String fgxldspsj;
	/**
	 * 校级会议审定意见
	 */
	@ApiModelProperty(value = "校级会议审定意见")
	private String xjhysdyj;
	/**
	 * 校级会议审核人
	 */
	@ApiModelProperty(value = "校级会议审核人")
	private String xjhyshr;
	/**
	 * 校级会议审核时间
	 */
	@ApiModelProperty(value = "校级会议审核时间")
	private String xjhyshsj;
	/**
	 * 备案号
	 */
	@ApiModelProperty(value = "备案号")
	private String bah;
	/**
	 * 备案操作人
	 */
	@ApiModelProperty(value = "备案操作人")
	private String baczr;
	/**
	 * 备案操作时间
	 */
	@ApiModelProperty(value = "备案操作时间")
	private String baczsj;

}
