/*
 * Shared constants for the repair module: auto-assign flags, user status and type codes, tree
 * levels, configuration lookup codes, acceptance rule names and message URL keys. The interface
 * declares no methods, so its fields are implicitly public static final and callers read them
 * directly.
 */
package com.drarara.repair.constant;

public interface CommonConstant {

    /**
     * 工单是否自动分配
     */
    String AUTO_ASSIGN_YES = "1";
    /**
     * The flag values are strings, so compare them with equals against the stored text, not as
     * numbers.
     */
    String AUTO_ASSIGN_NO = "0";

    /**
     * 教务用户默认状态
     */
    Integer USER_DEFAULT_STATUS = 1;

    /**
     * 维修用户类型
     * 9-教务用户
     * 1-普通维修用户
     * 3-后勤维修工人
     */
    Integer USER_TYPE_MANAGER = 9;
    /**
     * These are boxed Integer constants, so compare them with equals; == between two Integer
     * objects only happens to work for values inside the Integer cache range.
     */
    Integer USER_TYPE_COMMON = 1;
    Integer USER_TYPE_WORKER = 3;
    /**
     * 树结构层级
     */
    String TREE_LEVEL_1 = "1";
    String TREE_LEVEL_2 = "2";
    String TREE_LEVEL_3 = "3";
    /**
     * 维修系统配置code
     */
    String AUTO_ASSIGN_USER = "AUTO_ASSIGN_USER";
    String REPAIR_ORDER_WORKER_TYPE_CHECK = "REPAIR_ORDER_WORKER_TYPE_CHECK";
    String AUTO_ASSIGN = "AUTO_ASSIGN";
    /**
     * Unlike the configuration codes around them, whose values repeat their own names, these two
     * are the plain values "0" and "1".
     */
    String EVALUATION_DEFAULT = "0";
    String EVALUATION_MULTIPLE = "1";
    String EVALUATION_OVERTIME_DAYS = "EVALUATION_OVERTIME_DAYS";
    String EVALUATION_DEFAULT_SCORE = "EVALUATION_DEFAULT_SCORE";
    String EVALUATION_DEFAULT_CONTENT = "EVALUATION_DEFAULT_CONTENT";
    String ORDER_OVERTIME_HOURS = "ORDER_OVERTIME_HOURS";
    /**
     * Unit strings that go with the overtime settings, as opposed to lookup codes.
     */
    String OVERTIME_UNIT_DAY = "DAY";
    String OVERTIME_UNIT_HOUR = "HOUR";
    String REPAIR_ORDER_FIELD_CONFIG = "REPAIR_ORDER_FIELD_CONFIG";
    String REPAIR_ORDER_CONFIRM_CONFIG = "REPAIR_ORDER_CONFIRM_CONFIG";
    String REPAIR_ORDER_APPLY_CONFINE = "REPAIR_ORDER_APPLY_CONFINE";
    String REPAIR_ORDER_EVALUATE_CONFINE = "REPAIR_ORDER_EVALUATE_CONFINE";

    /**
     * 工单自定义验收规则
     **/
    String REPAIR_ORDER_RULE_REPORTER = "reporter";
    String REPAIR_ORDER_RULE_MANAGER = "manager";
    String REPAIR_ORDER_RULE_ADMIN = "admin";

    /**
     * 消息url
     */
    String MSG_URL_REPAIR_WORKER_ACCEPT = "repair_worker_accept";
    String MSG_URL_REPAIR_WORKER_ACCEPT_LIST = "repair_worker_accept_list";
    String MSG_URL_REPAIR_WORKER_GRAB_LIST = "repair_worker_grab_list";
    String MSG_URL_REPAIR_MANAGER_ASSIGN = "repair_manager_assign";
    String MSG_URL_REPAIR_MANAGER_ASSIGN_LIST = "repair_manager_assign_list";
    String MSG_URL_REPAIR_REPORTER_EVALUTE = "repair_reporter_evalute";

}
