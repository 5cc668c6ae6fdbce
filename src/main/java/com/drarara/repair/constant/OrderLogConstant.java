/*
 * Event codes written to an order's log, plus a table that maps each event to the order status it
 * leads to. Most codes share their number with the matching OrderConstant status.
 * convert2OrderStatus reads that table.
 */
package com.drarara.repair.constant;

import java.util.HashMap;
import java.util.Map;

public class OrderLogConstant {

    /**
     * 订单已提交
     */
    public static final Integer ORDER_LOG_STATUS_APPLY = 10;

    /**
     * 订单已重新提交
     */
    public static final Integer ORDER_LOG_STATUS_RESAVE = 15;

    /**
     * 派单
     */
    public static final Integer ORDER_LOG_STATUS_ASSIGN = 20;

    /**
     * 接单
     */
    public static final Integer ORDER_LOG_STATUS_ACCEPT = 30;

    /**
     * 取消业务
     */
    public static final Integer ORDER_LOG_STATUS_CANCEL = 0;

    /**
     * 拒绝处理
     */
    public static final Integer ORDER_LOG_STATUS_REFUSE = 99;

    /**
     * 订单完成
     */
    public static final Integer ORDER_LOG_STATUS_COMPLETE = 40;

    /**
     * 已终止
     */
    public static final Integer ORDER_LOG_STATUS_TERMINATION = 49;

    /**
     * 订单评价
     */
    public static final Integer ORDER_LOG_STATUS_EVALUATE = 50;

    /**
     * 订单关闭
     */
    public static final Integer ORDER_LOG_STATUS_CLOSE = 60;

    /**
     * 订单确认
     */
    public static final Integer ORDER_LOG_STATUS_CONFIRM = 70;

    /**
     * 日志状态与订单状态转换
     */
    public static final Map<Integer, Integer> LOG2ORDER = new HashMap<>();
    static {
        // The map is filled once in the static initializer when the class loads, so every later
        // lookup sees all eleven entries.
        LOG2ORDER.put(ORDER_LOG_STATUS_APPLY, OrderConstant.ORDER_STATUS_WAIT_ASSIGN);
        // Resubmission (15) sends the order back to waiting for assignment (10). It is the only
        // entry whose key and value differ.
        LOG2ORDER.put(ORDER_LOG_STATUS_RESAVE, OrderConstant.ORDER_STATUS_WAIT_ASSIGN);
        LOG2ORDER.put(ORDER_LOG_STATUS_ASSIGN, OrderConstant.ORDER_STATUS_PENDING);
        LOG2ORDER.put(ORDER_LOG_STATUS_ACCEPT, OrderConstant.ORDER_STATUS_HANDLING);
        LOG2ORDER.put(ORDER_LOG_STATUS_CANCEL, OrderConstant.ORDER_STATUS_REFUSE_CANCEL);
        LOG2ORDER.put(ORDER_LOG_STATUS_REFUSE, OrderConstant.ORDER_STATUS_REFUSE_HANDLE);
        LOG2ORDER.put(ORDER_LOG_STATUS_COMPLETE, OrderConstant.ORDER_STATUS_COMPLETED);
        LOG2ORDER.put(ORDER_LOG_STATUS_TERMINATION, OrderConstant.ORDER_STATUS_TERMINATION);
        LOG2ORDER.put(ORDER_LOG_STATUS_EVALUATE, OrderConstant.ORDER_STATUS_EVALUATED);
        LOG2ORDER.put(ORDER_LOG_STATUS_CLOSE, OrderConstant.ORDER_STATUS_CLOSED);
        LOG2ORDER.put(ORDER_LOG_STATUS_CONFIRM, OrderConstant.ORDER_STATUS_CONFIRM);
    }

    /**
     * A plain map lookup, so 40 gives 40 and 15 gives 10. Any unmapped code such as 25 gives null,
     * and unboxing that result into an int throws NullPointerException.
     */
    public static Integer convert2OrderStatus(Integer orderLogStatus) {
        return LOG2ORDER.get(orderLogStatus);
    }


}
