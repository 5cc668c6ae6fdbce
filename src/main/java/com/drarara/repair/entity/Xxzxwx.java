/*
 * Holds one small special-repair request as a MyBatis-Plus entity bound to the table named in
 * @TableName: the applicant's details, repair description and budget, then the opinion, approver
 * and time for each approval stage, and finally the filing record. Swagger annotations publish
 * each field's label in the API docs.
 */
package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from all fields, so a new field
 * joins equality and gets accessors automatically.
 */
@Data
@TableName("u_m_xxzxwx1588053404320")
@ApiModel(value="Xxzxwx对象", description="小型专项维修")
public class Xxzxwx implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marks the primary key MyBatis-Plus uses for by-id lookups and updates.
     */
    @ApiModelProperty(value = "主键")
    @TableId
    private String id;

    @ApiModelProperty(value = "实例ID")
    private String ffid;

    /**
     * Only time held as LocalDateTime; the later time fields are plain Strings, so nothing here
     * parses or checks their format.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "创建人")
    private String createBy;

    @ApiModelProperty(value = "数据类型")
    private String dataType;

    @ApiModelProperty(value = "申报部门")
    private String sbbm;

    @ApiModelProperty(value = "申报时间")
    private String sbsj;

    @ApiModelProperty(value = "申报人")
    private String sbr;

    @ApiModelProperty(value = "联系电话")
    private String lxdh;

    @ApiModelProperty(value = "所属部门")
    private String ssbm;

    /**
     * Holds the selected dropdown value beside the department text in ssbm; both are set
     * separately, so callers keep them consistent.
     */
    @ApiModelProperty(value = "所属部门下拉框值")
    private String ssbmKValue;

    @ApiModelProperty(value = "报修地点")
    private String bxdd;

    @ApiModelProperty(value = "报修地点下拉框值")
    private String bxddKValue;

    @ApiModelProperty(value = "维修内容描述")
    private String wxnrms;

    @ApiModelProperty(value = "部门审批意见")
    private String bmspyj;

    @ApiModelProperty(value = "部门审批人")
    private String bmspr;

    @ApiModelProperty(value = "部门审批时间")
    private String bmspsj;

    @ApiModelProperty(value = "维修预算")
    private String wxys;

    /**
     * The amount is text, so sums or comparisons need the caller to parse it first.
     */
    @ApiModelProperty(value = "预算金额")
    private String ysje;

    @ApiModelProperty(value = "后勤物业科审核人")
    private String hqwykshr;

    @ApiModelProperty(value = "后勤物业科审核时间")
    private String hqwykshsj;

    @ApiModelProperty(value = "后勤管理处审批意见")
    private String hqglcspyj;

    @ApiModelProperty(value = "后勤管理处审批人")
    private String hqglcspr;

    @ApiModelProperty(value = "后勤管理处审批时间")
    private String hqglcspsj;

    @ApiModelProperty(value = "分管校领导审批意见")
    private String fgxldspyj;

    @ApiModelProperty(value = "分管校领导审批人")
    private String fgxldspr;

    @ApiModelProperty(value = "分管校领导审批时间")
    private String fgxldspsj;

    @ApiModelProperty(value = "校级会议审定意见")
    private String xjhysdyj;

    @ApiModelProperty(value = "校级会议审核人")
    private String xjhyshr;

    @ApiModelProperty(value = "校级会议审核时间")
    private String xjhyshsj;

    @ApiModelProperty(value = "备案号")
    private String bah;

    @ApiModelProperty(value = "备案操作人")
    private String baczr;

    @ApiModelProperty(value = "备案操作时间")
    private String baczsj;

}
