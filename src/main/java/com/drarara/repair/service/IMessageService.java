/*
 * Declares message sending in four kinds of call. A general send by type, title, content and user
 * id returns a Blade R. Per-order notices take an Order, reminders take an account and a count,
 * and a builder produces a MessageReceptionVO.
 */
package com.drarara.repair.service;

import com.drarara.repair.entity.Order;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import org.springblade.core.tool.api.R;

public interface IMessageService {
    R sendMessage(String type, String msgTitle, String msgContent, String userId);

    boolean sendAssignMsg(Order order);

    boolean sendRefuseMsg(Order order);

    boolean sendEvaluateMsg(Order order);

    boolean sendGrabMsg(Order order);

    boolean sendToAssignMsg(String account, int count);

    boolean sendToConfirmMsg(String account,int count);
    boolean sendToCompleteMsg(String account, String goodsName, String orderId);
    MessageReceptionVO generatorMessageRecept(String userId, String orderNo, String link, String orderStatus);
}
