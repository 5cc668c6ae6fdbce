package com.drarara.repair.constant;

/**
 * 通用常量
 */
public interface CommonConstant {
	/**
	 * 维修类别-允许自动派单
	 **/
	String AUTO_ASSIGN_YES = "1";
	/**
	 * 维修类别-不允许自动派单
	 **/
	String AUTO_ASSIGN_NO = "0";
	/**
	 * 用户状态-正常
	 **/
	Integer USER_DEFAULT_STATUS = 1;
	/**
	 * 用户角色-管理员
	 */
	Integer USER_TYPE_MANAGER = 9;
	/**
	 * 用户角色-报修人
	 */
	Integer USER_TYPE_COMMON = 1;
	/**
	 * 用户角色-维修人员
	 */
	Integer USER_TYPE_WORKER = 3;

	/**
	 * 树形数仅展示到第一级
	 */
	String TREE_LEVEL_1 = "1";
	/**
	 * 树形数仅展示到第二级
	 */
	String TREE_LEVEL_2 = "2";
	/**
	 * 树形数仅展示到第三级
	 */
	String TREE_LEVEL_3 = "3";

	/*-------------------------------------------- 自动指派 --------------------------------------------*/

	/**
	 * 指派配置-指定人员
	 **/
	String AUTO_ASSIGN_USER = "AUTO_ASSIGN_USER";
	/**
	 * 指派配置-是否开启自动指派
	 **/
	String AUTO_ASSIGN = "AUTO_ASSIGN";

	/*-------------------------------------------- 评价配置 --------------------------------------------*/
	/**
	 * 评价配置-过期时间
	 */
	String EVALUATION_OVERTIME_DAYS = "EVALUATION_OVERTIME_DAYS";
	/**
	 * 评价配置-默认好评配置-评分
	 */
	String EVALUATION_DEFAULT_SCORE = "EVALUATION_DEFAULT_SCORE";
	/**
	 * 评价配置-默认好评配置-内容
	 */
	String EVALUATION_DEFAULT_CONTENT = "EVALUATION_DEFAULT_CONTENT";

	/**
	 * 维修订单逾期时间配置-过期时间
	 */
	String ORDER_OVERTIME_HOURS = "ORDER_OVERTIME_HOURS";
	/**
	 * 维修订单逾期时间配置-单位-天
	 */
	String OVERTIME_UNIT_DAY = "DAY";
	/**
	 * 维修订单逾期时间配置-单位-小时
	 */
	String OVERTIME_UNIT_HOUR = "HOUR";
	/**
	 * 维修类别录入字段配置
	 */
	String REPAIR_ORDER_FIELD_CONFIG = "REPAIR_ORDER_FIELD_CONFIG";
	/**
	 * 维修单确认流程配置
	 */
	String REPAIR_ORDER_CONFIRM_CONFIG = "REPAIR_ORDER_CONFIRM_CONFIG";

	/**
	 * 维修单确认流程配置-当事人
	 */
	String ORDER_CONFIRM_PARTY_REPORTER = "reporter";
	/**
	 * 维修单确认流程配置-维修管理人
	 */
	String ORDER_CONFIRM_PARTY_MANAGER = "manager";
	/**
	 * 维修单确认流程配置-管理员
	 */
	String ORDER_CONFIRM_PARTY_ADMIN = "admin";
	/**
	 * 消息url-维修人员申请订单
	 **/
	String MSG_URL_REPAIR_WORKER_ACCEPT = "repair_worker_accept";
	/**
	 * 消息url-维修人员申请订单列表
	 **/
	String MSG_URL_REPAIR_WORKER_ACCEPT_LIST = "repair_worker_accept_list";
	/**
	 * 消息url-维修人员抢单列表
	 **/
	String MSG_URL_REPAIR_WORKER_GRAB_LIST = "repair_worker_grab_list";
	/**
	 * 消息url-管理人员指派订单
	 **/
	String MSG_URL_REPAIR_MANAGER_ASSIGN = "repair_manager_assign";
	/**
	 * 消息url-管理人员指派订单列表
	 **/
	String MSG_URL_REPAIR_MANAGER_ASSIGN_LIST = "repair_manager_assign_list";
	/**
	 * 消息url-报修人员完成订单评价
	 **/
	String MSG_URL_REPAIR_REPORTER_EVALUTE = "repair_reporter_evalute";
}
