/*
 * Constants for Excel import: how long error details stay in Redis, status codes, status messages
 * and progress-bar labels. The statuses are "0" processing, "1" failure and "2" success.
 */
package com.drarara.repair.constant;

/**
 * excel导入常用常量
 **/
public class ExcelConstant {

	/**
	 * redis缓存Excel导入错误信息 默认：30分钟
	 */
    public static final long REDIS_EXCEL_TIME = 1800L;

    /**
     * excel上传状态常量class
     */
    public static final String TYPE_STATUS_SUCCESS = "2";
    public static final String TYPE_STATUS_FAIL = "1";
    public static final String TYPE_STATUS_PROCESSING = "0";

    //描述
    public static final String DESCRIBE_STATUS_PROCESSING = "正在处理";
    public static final String DESCRIBE_STATUS_SUCCESS = "上传成功";
    /**
     * The "30" minutes shown to users matches REDIS_EXCEL_TIME, which is 1800 seconds. Change both
     * together.
     */
    public static final String DESCRIBE_STATUS_FAIL = "上传失败：请下载错误信息(30)分钟内有效";
    public static final String DESCRIBE_STATUS_SQL_FAIL = "上传验证通过，保存数据时失败";

    /**
     * 上传excel进度条百分比
     */
	public static final String PROCESS_BAR_10 = "10%";
	/**
	 * Progress labels are preformatted percentage strings in steps of ten, sent as text rather
	 * than numbers.
	 */
	public static final String PROCESS_BAR_20 = "20%";
	public static final String PROCESS_BAR_30 = "30%";
	public static final String PROCESS_BAR_40 = "40%";
	public static final String PROCESS_BAR_50 = "50%";
	public static final String PROCESS_BAR_60 = "60%";
	public static final String PROCESS_BAR_70 = "70%";
	public static final String PROCESS_BAR_80 = "80%";
	public static final String PROCESS_BAR_90 = "90%";
	public static final String PROCESS_BAR_100 = "100%";

}
