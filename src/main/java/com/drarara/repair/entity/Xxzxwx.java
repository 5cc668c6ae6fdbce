package com.drarara.repair.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * This fixes the table name, so renaming the class leaves the mapped table unchanged. Fields with
 * no column annotation map by name, and under MyBatis-Plus's default camel-case to underscore
 * mapping, ssbmKValue is read from ssbm_k_value.
 */
@TableName("u_m_xxzxwx1588053404320")
@ApiModel(value="Xxzxwx对象", description="小型专项维修")
public class Xxzxwx implements Serializable {

    /**
     * This is fixed at 1, so serialized instances still load after fields change. Changing it
     * makes data written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the primary key MyBatis-Plus uses for by-id lookups, updates and deletes. It is a
     * String, so it is compared with equals and never by numeric order.
     */
    @ApiModelProperty(value = "主键")
    @TableId
    private String id;

    @ApiModelProperty(value = "实例ID")
    private String ffid;

    /**
     * This is the only field typed as a date-time. Equality on it is exact, down to fractions of a
     * second, so a value that loses precision on a round trip through storage will not equal the
     * one written.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "创建人")
    private String createBy;

    @ApiModelProperty(value = "数据类型")
    private String dataType;

    @ApiModelProperty(value = "申报部门")
    private String sbbm;

    /**
     * The remaining date and time fields are plain strings. Their format is whatever the caller
     * stores, and equality compares the text, so the same moment in two formats counts as
     * different.
     */
    @ApiModelProperty(value = "申报时间")
    private String sbsj;

    @ApiModelProperty(value = "申报人")
    private String sbr;

    @ApiModelProperty(value = "联系电话")
    private String lxdh;

    @ApiModelProperty(value = "所属部门")
    private String ssbm;

    /**
     * This is kept apart from ssbm, and equals and hashCode treat the two independently. Setting
     * one does not update the other.
     */
    @ApiModelProperty(value = "所属部门下拉框值")
    private String ssbmKValue;

    @ApiModelProperty(value = "报修地点")
    private String bxdd;

    /**
     * This pairs with bxdd the same way ssbmKValue pairs with ssbm. Both must be set on their own.
     */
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
     * This is held as text, so equals compares characters: "100" and "100.00" are not equal.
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


    /**
     * The accessors only read and write the fields. equals, hashCode and toString go through these
     * getters, so a subclass that overrides one changes all three.
     */
    public String getId() {
        return id;
    }

    public String getFfid() {
        return ffid;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDataType() {
        return dataType;
    }

    public String getSbbm() {
        return sbbm;
    }

    public String getSbsj() {
        return sbsj;
    }

    public String getSbr() {
        return sbr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getSsbm() {
        return ssbm;
    }

    public String getSsbmKValue() {
        return ssbmKValue;
    }

    public String getBxdd() {
        return bxdd;
    }

    public String getBxddKValue() {
        return bxddKValue;
    }

    public String getWxnrms() {
        return wxnrms;
    }

    public String getBmspyj() {
        return bmspyj;
    }

    public String getBmspr() {
        return bmspr;
    }

    public String getBmspsj() {
        return bmspsj;
    }

    public String getWxys() {
        return wxys;
    }

    public String getYsje() {
        return ysje;
    }

    public String getHqwykshr() {
        return hqwykshr;
    }

    public String getHqwykshsj() {
        return hqwykshsj;
    }

    public String getHqglcspyj() {
        return hqglcspyj;
    }

    public String getHqglcspr() {
        return hqglcspr;
    }

    public String getHqglcspsj() {
        return hqglcspsj;
    }

    public String getFgxldspyj() {
        return fgxldspyj;
    }

    public String getFgxldspr() {
        return fgxldspr;
    }

    public String getFgxldspsj() {
        return fgxldspsj;
    }

    public String getXjhysdyj() {
        return xjhysdyj;
    }

    public String getXjhyshr() {
        return xjhyshr;
    }

    public String getXjhyshsj() {
        return xjhyshsj;
    }

    public String getBah() {
        return bah;
    }

    public String getBaczr() {
        return baczr;
    }

    public String getBaczsj() {
        return baczsj;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setFfid(final String ffid) {
        this.ffid = ffid;
    }

    public void setCreateTime(final LocalDateTime createTime) {
        this.createTime = createTime;
    }

    public void setCreateBy(final String createBy) {
        this.createBy = createBy;
    }

    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public void setSbbm(final String sbbm) {
        this.sbbm = sbbm;
    }

    public void setSbsj(final String sbsj) {
        this.sbsj = sbsj;
    }

    public void setSbr(final String sbr) {
        this.sbr = sbr;
    }

    public void setLxdh(final String lxdh) {
        this.lxdh = lxdh;
    }

    public void setSsbm(final String ssbm) {
        this.ssbm = ssbm;
    }

    public void setSsbmKValue(final String ssbmKValue) {
        this.ssbmKValue = ssbmKValue;
    }

    public void setBxdd(final String bxdd) {
        this.bxdd = bxdd;
    }

    public void setBxddKValue(final String bxddKValue) {
        this.bxddKValue = bxddKValue;
    }

    public void setWxnrms(final String wxnrms) {
        this.wxnrms = wxnrms;
    }

    public void setBmspyj(final String bmspyj) {
        this.bmspyj = bmspyj;
    }

    public void setBmspr(final String bmspr) {
        this.bmspr = bmspr;
    }

    public void setBmspsj(final String bmspsj) {
        this.bmspsj = bmspsj;
    }

    public void setWxys(final String wxys) {
        this.wxys = wxys;
    }

    public void setYsje(final String ysje) {
        this.ysje = ysje;
    }

    public void setHqwykshr(final String hqwykshr) {
        this.hqwykshr = hqwykshr;
    }

    public void setHqwykshsj(final String hqwykshsj) {
        this.hqwykshsj = hqwykshsj;
    }

    public void setHqglcspyj(final String hqglcspyj) {
        this.hqglcspyj = hqglcspyj;
    }

    public void setHqglcspr(final String hqglcspr) {
        this.hqglcspr = hqglcspr;
    }

    public void setHqglcspsj(final String hqglcspsj) {
        this.hqglcspsj = hqglcspsj;
    }

    public void setFgxldspyj(final String fgxldspyj) {
        this.fgxldspyj = fgxldspyj;
    }

    public void setFgxldspr(final String fgxldspr) {
        this.fgxldspr = fgxldspr;
    }

    public void setFgxldspsj(final String fgxldspsj) {
        this.fgxldspsj = fgxldspsj;
    }

    public void setXjhysdyj(final String xjhysdyj) {
        this.xjhysdyj = xjhysdyj;
    }

    public void setXjhyshr(final String xjhyshr) {
        this.xjhyshr = xjhyshr;
    }

    public void setXjhyshsj(final String xjhyshsj) {
        this.xjhyshsj = xjhyshsj;
    }

    public void setBah(final String bah) {
        this.bah = bah;
    }

    public void setBaczr(final String baczr) {
        this.baczr = baczr;
    }

    public void setBaczsj(final String baczsj) {
        this.baczsj = baczsj;
    }

    @Override
    public boolean equals(final Object o) {
        // Fields are compared in declaration order, and the first difference returns false. Two
        // null values count as equal, while null against a non-null value does not. Any field
        // added to the class has to go into equals, hashCode and toString together, or equal
        // objects could hash differently.
        if (o == this) return true;
        if (!(o instanceof Xxzxwx)) return false;
        final Xxzxwx other = (Xxzxwx) o;
        // The check runs in both directions: this object must accept the other and the other must
        // accept this one. A subclass that overrides canEqual to demand its own type therefore
        // never equals a plain Xxzxwx, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The id takes part in equality like any other field. Two rows with the same id but one
        // differing column are not equal, and two unsaved objects with null ids and matching
        // columns are equal.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$ffid = this.getFfid();
        final Object other$ffid = other.getFfid();
        if (this$ffid == null ? other$ffid != null : !this$ffid.equals(other$ffid)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // This line is wrapped only for length and behaves the same as the single-line checks
        // around it.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$sbbm = this.getSbbm();
        final Object other$sbbm = other.getSbbm();
        if (this$sbbm == null ? other$sbbm != null : !this$sbbm.equals(other$sbbm)) return false;
        final Object this$sbsj = this.getSbsj();
        final Object other$sbsj = other.getSbsj();
        if (this$sbsj == null ? other$sbsj != null : !this$sbsj.equals(other$sbsj)) return false;
        final Object this$sbr = this.getSbr();
        final Object other$sbr = other.getSbr();
        if (this$sbr == null ? other$sbr != null : !this$sbr.equals(other$sbr)) return false;
        final Object this$lxdh = this.getLxdh();
        final Object other$lxdh = other.getLxdh();
        if (this$lxdh == null ? other$lxdh != null : !this$lxdh.equals(other$lxdh)) return false;
        final Object this$ssbm = this.getSsbm();
        final Object other$ssbm = other.getSsbm();
        if (this$ssbm == null ? other$ssbm != null : !this$ssbm.equals(other$ssbm)) return false;
        final Object this$ssbmKValue = this.getSsbmKValue();
        final Object other$ssbmKValue = other.getSsbmKValue();
        if (this$ssbmKValue == null ? other$ssbmKValue != null : !this$ssbmKValue.equals(other$ssbmKValue))
            return false;
        final Object this$bxdd = this.getBxdd();
        final Object other$bxdd = other.getBxdd();
        if (this$bxdd == null ? other$bxdd != null : !this$bxdd.equals(other$bxdd)) return false;
        final Object this$bxddKValue = this.getBxddKValue();
        final Object other$bxddKValue = other.getBxddKValue();
        if (this$bxddKValue == null ? other$bxddKValue != null : !this$bxddKValue.equals(other$bxddKValue))
            return false;
        final Object this$wxnrms = this.getWxnrms();
        final Object other$wxnrms = other.getWxnrms();
        if (this$wxnrms == null ? other$wxnrms != null : !this$wxnrms.equals(other$wxnrms)) return false;
        final Object this$bmspyj = this.getBmspyj();
        final Object other$bmspyj = other.getBmspyj();
        if (this$bmspyj == null ? other$bmspyj != null : !this$bmspyj.equals(other$bmspyj)) return false;
        final Object this$bmspr = this.getBmspr();
        final Object other$bmspr = other.getBmspr();
        if (this$bmspr == null ? other$bmspr != null : !this$bmspr.equals(other$bmspr)) return false;
        final Object this$bmspsj = this.getBmspsj();
        final Object other$bmspsj = other.getBmspsj();
        if (this$bmspsj == null ? other$bmspsj != null : !this$bmspsj.equals(other$bmspsj)) return false;
        final Object this$wxys = this.getWxys();
        final Object other$wxys = other.getWxys();
        if (this$wxys == null ? other$wxys != null : !this$wxys.equals(other$wxys)) return false;
        final Object this$ysje = this.getYsje();
        final Object other$ysje = other.getYsje();
        if (this$ysje == null ? other$ysje != null : !this$ysje.equals(other$ysje)) return false;
        final Object this$hqwykshr = this.getHqwykshr();
        final Object other$hqwykshr = other.getHqwykshr();
        if (this$hqwykshr == null ? other$hqwykshr != null : !this$hqwykshr.equals(other$hqwykshr)) return false;
        final Object this$hqwykshsj = this.getHqwykshsj();
        final Object other$hqwykshsj = other.getHqwykshsj();
        if (this$hqwykshsj == null ? other$hqwykshsj != null : !this$hqwykshsj.equals(other$hqwykshsj)) return false;
        final Object this$hqglcspyj = this.getHqglcspyj();
        final Object other$hqglcspyj = other.getHqglcspyj();
        if (this$hqglcspyj == null ? other$hqglcspyj != null : !this$hqglcspyj.equals(other$hqglcspyj)) return false;
        final Object this$hqglcspr = this.getHqglcspr();
        final Object other$hqglcspr = other.getHqglcspr();
        if (this$hqglcspr == null ? other$hqglcspr != null : !this$hqglcspr.equals(other$hqglcspr)) return false;
        final Object this$hqglcspsj = this.getHqglcspsj();
        final Object other$hqglcspsj = other.getHqglcspsj();
        if (this$hqglcspsj == null ? other$hqglcspsj != null : !this$hqglcspsj.equals(other$hqglcspsj)) return false;
        final Object this$fgxldspyj = this.getFgxldspyj();
        final Object other$fgxldspyj = other.getFgxldspyj();
        if (this$fgxldspyj == null ? other$fgxldspyj != null : !this$fgxldspyj.equals(other$fgxldspyj)) return false;
        final Object this$fgxldspr = this.getFgxldspr();
        final Object other$fgxldspr = other.getFgxldspr();
        if (this$fgxldspr == null ? other$fgxldspr != null : !this$fgxldspr.equals(other$fgxldspr)) return false;
        final Object this$fgxldspsj = this.getFgxldspsj();
        final Object other$fgxldspsj = other.getFgxldspsj();
        if (this$fgxldspsj == null ? other$fgxldspsj != null : !this$fgxldspsj.equals(other$fgxldspsj)) return false;
        final Object this$xjhysdyj = this.getXjhysdyj();
        final Object other$xjhysdyj = other.getXjhysdyj();
        if (this$xjhysdyj == null ? other$xjhysdyj != null : !this$xjhysdyj.equals(other$xjhysdyj)) return false;
        final Object this$xjhyshr = this.getXjhyshr();
        final Object other$xjhyshr = other.getXjhyshr();
        if (this$xjhyshr == null ? other$xjhyshr != null : !this$xjhyshr.equals(other$xjhyshr)) return false;
        final Object this$xjhyshsj = this.getXjhyshsj();
        final Object other$xjhyshsj = other.getXjhyshsj();
        if (this$xjhyshsj == null ? other$xjhyshsj != null : !this$xjhyshsj.equals(other$xjhyshsj)) return false;
        final Object this$bah = this.getBah();
        final Object other$bah = other.getBah();
        if (this$bah == null ? other$bah != null : !this$bah.equals(other$bah)) return false;
        final Object this$baczr = this.getBaczr();
        final Object other$baczr = other.getBaczr();
        if (this$baczr == null ? other$baczr != null : !this$baczr.equals(other$baczr)) return false;
        final Object this$baczsj = this.getBaczsj();
        final Object other$baczsj = other.getBaczsj();
        if (this$baczsj == null ? other$baczsj != null : !this$baczsj.equals(other$baczsj)) return false;
        return true;
    }

    /**
     * This is the hook a subclass overrides to narrow equality. Here it accepts any Xxzxwx,
     * including subclasses that leave it alone.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Xxzxwx;
    }

    /**
     * This uses exactly the fields that equals compares, so equal objects always get equal hashes.
     * Every field is mutable, so an instance held in a HashSet or used as a HashMap key must not
     * be changed while it is stored there, or it can no longer be found.
     */
    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + (field hash, or 43 when null), and int overflow
        // simply wraps. With every field null, the first step gives 1 * 59 + 43 = 102 and the
        // second gives 102 * 59 + 43 = 6061. Field order changes the result, so keep it matching
        // the field order in equals.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $ffid = this.getFfid();
        result = result * PRIME + ($ffid == null ? 43 : $ffid.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $sbbm = this.getSbbm();
        result = result * PRIME + ($sbbm == null ? 43 : $sbbm.hashCode());
        final Object $sbsj = this.getSbsj();
        result = result * PRIME + ($sbsj == null ? 43 : $sbsj.hashCode());
        final Object $sbr = this.getSbr();
        result = result * PRIME + ($sbr == null ? 43 : $sbr.hashCode());
        final Object $lxdh = this.getLxdh();
        result = result * PRIME + ($lxdh == null ? 43 : $lxdh.hashCode());
        final Object $ssbm = this.getSsbm();
        result = result * PRIME + ($ssbm == null ? 43 : $ssbm.hashCode());
        final Object $ssbmKValue = this.getSsbmKValue();
        result = result * PRIME + ($ssbmKValue == null ? 43 : $ssbmKValue.hashCode());
        final Object $bxdd = this.getBxdd();
        result = result * PRIME + ($bxdd == null ? 43 : $bxdd.hashCode());
        final Object $bxddKValue = this.getBxddKValue();
        result = result * PRIME + ($bxddKValue == null ? 43 : $bxddKValue.hashCode());
        final Object $wxnrms = this.getWxnrms();
        result = result * PRIME + ($wxnrms == null ? 43 : $wxnrms.hashCode());
        final Object $bmspyj = this.getBmspyj();
        result = result * PRIME + ($bmspyj == null ? 43 : $bmspyj.hashCode());
        final Object $bmspr = this.getBmspr();
        result = result * PRIME + ($bmspr == null ? 43 : $bmspr.hashCode());
        final Object $bmspsj = this.getBmspsj();
        result = result * PRIME + ($bmspsj == null ? 43 : $bmspsj.hashCode());
        final Object $wxys = this.getWxys();
        result = result * PRIME + ($wxys == null ? 43 : $wxys.hashCode());
        final Object $ysje = this.getYsje();
        result = result * PRIME + ($ysje == null ? 43 : $ysje.hashCode());
        final Object $hqwykshr = this.getHqwykshr();
        result = result * PRIME + ($hqwykshr == null ? 43 : $hqwykshr.hashCode());
        final Object $hqwykshsj = this.getHqwykshsj();
        result = result * PRIME + ($hqwykshsj == null ? 43 : $hqwykshsj.hashCode());
        final Object $hqglcspyj = this.getHqglcspyj();
        result = result * PRIME + ($hqglcspyj == null ? 43 : $hqglcspyj.hashCode());
        final Object $hqglcspr = this.getHqglcspr();
        result = result * PRIME + ($hqglcspr == null ? 43 : $hqglcspr.hashCode());
        final Object $hqglcspsj = this.getHqglcspsj();
        result = result * PRIME + ($hqglcspsj == null ? 43 : $hqglcspsj.hashCode());
        final Object $fgxldspyj = this.getFgxldspyj();
        result = result * PRIME + ($fgxldspyj == null ? 43 : $fgxldspyj.hashCode());
        final Object $fgxldspr = this.getFgxldspr();
        result = result * PRIME + ($fgxldspr == null ? 43 : $fgxldspr.hashCode());
        final Object $fgxldspsj = this.getFgxldspsj();
        result = result * PRIME + ($fgxldspsj == null ? 43 : $fgxldspsj.hashCode());
        final Object $xjhysdyj = this.getXjhysdyj();
        result = result * PRIME + ($xjhysdyj == null ? 43 : $xjhysdyj.hashCode());
        final Object $xjhyshr = this.getXjhyshr();
        result = result * PRIME + ($xjhyshr == null ? 43 : $xjhyshr.hashCode());
        final Object $xjhyshsj = this.getXjhyshsj();
        result = result * PRIME + ($xjhyshsj == null ? 43 : $xjhyshsj.hashCode());
        final Object $bah = this.getBah();
        result = result * PRIME + ($bah == null ? 43 : $bah.hashCode());
        final Object $baczr = this.getBaczr();
        result = result * PRIME + ($baczr == null ? 43 : $baczr.hashCode());
        final Object $baczsj = this.getBaczsj();
        result = result * PRIME + ($baczsj == null ? 43 : $baczsj.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Every field is printed, nulls included as "null", so anything that logs this object
        // writes out all stored values. Add any new field here as well.
        return "Xxzxwx(id=" + this.getId() + ", ffid=" + this.getFfid() + ", createTime=" + this.getCreateTime() + ", createBy=" + this.getCreateBy() + ", dataType=" + this.getDataType() + ", sbbm=" + this.getSbbm() + ", sbsj=" + this.getSbsj() + ", sbr=" + this.getSbr() + ", lxdh=" + this.getLxdh() + ", ssbm=" + this.getSsbm() + ", ssbmKValue=" + this.getSsbmKValue() + ", bxdd=" + this.getBxdd() + ", bxddKValue=" + this.getBxddKValue() + ", wxnrms=" + this.getWxnrms() + ", bmspyj=" + this.getBmspyj() + ", bmspr=" + this.getBmspr() + ", bmspsj=" + this.getBmspsj() + ", wxys=" + this.getWxys() + ", ysje=" + this.getYsje() + ", hqwykshr=" + this.getHqwykshr() + ", hqwykshsj=" + this.getHqwykshsj() + ", hqglcspyj=" + this.getHqglcspyj() + ", hqglcspr=" + this.getHqglcspr() + ", hqglcspsj=" + this.getHqglcspsj() + ", fgxldspyj=" + this.getFgxldspyj() + ", fgxldspr=" + this.getFgxldspr() + ", fgxldspsj=" + this.getFgxldspsj() + ", xjhysdyj=" + this.getXjhysdyj() + ", xjhyshr=" + this.getXjhyshr() + ", xjhyshsj=" + this.getXjhyshsj() + ", bah=" + this.getBah() + ", baczr=" + this.getBaczr() + ", baczsj=" + this.getBaczsj() + ")";
    }

}
