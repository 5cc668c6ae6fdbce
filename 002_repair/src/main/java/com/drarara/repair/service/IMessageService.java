package com.drarara.repair.service;

import com.drarara.repair.entity.Order;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import org.springblade.core.tool.api.R;

/**
 * Sends notifications about orders. Each typed method reports success only as a boolean.
 */
public interface IMessageService {
    /**
     * Generic send returning an R response; the methods below take an order instead.
     */
    R sendMessage(String type, String msgTitle, String msgContent, String userId);

    boolean sendAssignMsg(Order order);

    boolean sendRefuseMsg(Order order);

    boolean sendEvaluateMsg(Order order);

    boolean sendGrabMsg(Order order);

    boolean sendToAssignMsg(String workerId, int flag);

    boolean sendToConfirmMsg(String reporterId,int flag);
    boolean sendToCompleteMsg(String reporterId, String orderNo, String type);
    MessageReceptionVO generatorMessageRecept(String reporterId, String orderNo, String flag, String orderStatus);
}
