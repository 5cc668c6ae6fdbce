/*
 * View object for a repair order: it extends the Order entity with display names for the goods,
 * location, people and status, plus filter inputs such as status and area id lists, a report date
 * range and a free-text query. The setDuration method turns a minute count into readable day, hour
 * and minute text, and the duration getter returns that text.
 */
package com.drarara.repair.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.repair.custom.vo.OrderEvaluateVO;
import com.drarara.repair.entity.Order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *  视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "OrderVO对象", description = "报修订单")
public class OrderVO extends Order {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("物品类别名")
    private String goodsCategoryName;
    @ApiModelProperty("物品名")
    private String goodsName;
    @ApiModelProperty("校区名")
    private String campusName;
    @ApiModelProperty("园区名")
    private String gardenName;
    @ApiModelProperty("区域名")
    private String areaName;
    @ApiModelProperty("楼层名")
    private String floorName;
    @ApiModelProperty("房间名")
    private String roomName;
    @ApiModelProperty("创建（报修）人账号")
    private String createUserAccount;
    @ApiModelProperty("创建（报修）人姓名")
    private String createUserName;
    @ApiModelProperty("分配维修师傅名")
    private String assignUserName;
    @ApiModelProperty("维修人姓名")
    private String repairUserName;
    /**
     * Holds several status codes at once, so one query can match orders in any of the listed
     * states.
     */
    @ApiModelProperty("状态集合")
    private Integer[] statusAry;
    @ApiModelProperty("区域id集合")
    private List<Long> areaIds;
    @ApiModelProperty("区域id集合 模糊查询使用")
    private List<Long> likeAreaIds;
    @ApiModelProperty("工种管理员id")
    private Long managerId;
    @ApiModelProperty("查询条件")
    private String query;
    @ApiModelProperty("希望上门时间名称")
    private String expectVisitTimeName;
    @ApiModelProperty("状态名称")
    private String statusName;
    @ApiModelProperty("确认人姓名")
    private String confirmUserName;
    @ApiModelProperty("维修工头像")
    private String workerAvatar;
    @ApiModelProperty("查询条件 报修时间范围")
    private String reportDateRange;
    /**
     * Both annotations use yyyy-MM-dd, so the start date binds from request parameters and
     * serializes to JSON in the same day-only form, with no time part.
     */
    @ApiModelProperty("查询条件 报修开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date reportDateStart;
    @ApiModelProperty("查询条件 报修开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date reportDateEnd;
    @ApiModelProperty("订单持续时间")
    @Getter
    private String duration;
    /**
     * ToStringSerializer writes this Long as a JSON string, so large ids reach JavaScript clients
     * without losing digits past 2^53. The other id fields below do the same.
     */
    @ApiModelProperty("可以修的维修工")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long canRepairUser;
    @ApiModelProperty("物品类别对应工种id（对应多个工种，默认返回一个）")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long workTypeId;
    @ApiModelProperty("维修结果名称")
    private String completeStatusName;
    @ApiModelProperty("单元")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long unitId;
    @ApiModelProperty("楼宇")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long buildingId;
    @ApiModelProperty("园区")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long parkId;
    @ApiModelProperty("校区")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long campusId;


    @ApiModelProperty("订单评价（示例客户定制）")
    private List<OrderEvaluateVO> orderEvaluateList;

    /**
     * Takes the duration in minutes and stores it as readable text (days, hours, minutes).
     */
    public void setDuration(String strDuration) {
        // Integer.valueOf throws NumberFormatException if the text is not an integer, so callers
        // must pass a plain minute count.
        int intDuration = Integer.valueOf(strDuration);
        // Zero and negative counts both fall into this branch and become the under-one-minute
        // label.
        if (intDuration < 1) {
            this.duration = "< 1分钟";
        } else if (intDuration < 60) {
            this.duration = intDuration + "分钟";
        } else if (intDuration < 1440) {
            this.duration = (intDuration / 60) + "小时" + intDuration % 60 + "分钟";
        } else {
            // Whole days come first and their minutes are subtracted, then the rest splits into
            // hours and minutes. For example, 1500 gives dayCnt 1 and 60 minutes left, so the text
            // is 1天1小时0分钟.
            int dayCnt = (intDuration / 60) / 24;
            intDuration = intDuration - dayCnt * 24 * 60;
            this.duration = dayCnt + "天" + (intDuration / 60) + "小时" + intDuration % 60 + "分钟";
        }
    }
}
