/*
 * Numeric order status codes and assignment-type codes. The normal flow rises in value: 10 waiting
 * for assignment, 20 waiting for a visit, 30 in repair, 40 completed, 50 evaluated, 60 closed, 70
 * confirmed. Termination (49) sits just below evaluation. The two refusals, 0 for a cancelled
 * request and 99 for a refused one, lie outside that range. Assignment is 1 automatic, 2 manual
 * and 3 grab, and repair result "01" means normal.
 */
package com.drarara.repair.constant;

public class OrderConstant {

    //------------ 客户端及管理端订单状态字段
    /**
     * 待指派
     */
    public static final Integer ORDER_STATUS_WAIT_ASSIGN = 10;
    //-------------- 公用状态(除去待指派)

    /**
     * 待上门
     */
    public static final Integer ORDER_STATUS_PENDING = 20;

    /**
     * 维修中 （已接单）
     */
    public static final Integer ORDER_STATUS_HANDLING = 30;

    /**
     * 已完成
     */
    public static final Integer ORDER_STATUS_COMPLETED = 40;

    /**
     * 已终止
     */
    public static final Integer ORDER_STATUS_TERMINATION = 49;

    /**
     * 已评价
     */
    public static final Integer ORDER_STATUS_EVALUATED = 50;

    /**
     * 已拒绝：取消业务
     */
    public static final Integer ORDER_STATUS_REFUSE_CANCEL = 0;

    /**
     * 已拒绝：拒绝处理
     */
    public static final Integer ORDER_STATUS_REFUSE_HANDLE = 99;

    /**
     * 已关闭
     */
    public static final Integer ORDER_STATUS_CLOSED = 60;

    /**
     * 已确认
     */
    public static final Integer ORDER_STATUS_CONFIRM = 70;

    /**
     * 自动指派
     */
    public static final Integer ASSIGNMENT_CATEGORY_AUTO = 1;

    /**
     * 手动指派
     */
    public static final Integer ASSIGNMENT_CATEGORY_MANUAL = 2;

    /**
     * 抢单指派
     */
    public static final Integer ASSIGNMENT_CATEGORY_GRAB = 3;

    /**
     * 维修结果状态代码-正常
     */
    public static final String COMPLETE_STATUS_NORMAL = "01";

}
