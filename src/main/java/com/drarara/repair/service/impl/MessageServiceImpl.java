/*
 * Builds notification messages for repair order events and hands each one to the message client.
 * Each public method passes send a lazily built list of messages, and send runs that supplier
 * inside its try block. Because of that, lookup failures and send failures alike are logged and
 * reported as false instead of thrown. Receivers are accounts: user ids are turned into accounts
 * through the user service, manager lists come from the order mapper, and grab candidates come
 * from the worker service.
 */
package com.drarara.repair.service.impl;

import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Order;
import com.drarara.repair.mapper.OrderMapper;
import com.drarara.repair.service.IMessageService;
import com.drarara.repair.service.IUserService;
import com.drarara.repair.service.IWorkerService;
import com.drarara.thirdpart.feign.IMessageClient;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.user.entity.User;
import org.springframework.stereotype.Service;

/**
 * 消息 服务实现类
 * 按接收人生成消息并交给消息服务；发送失败只记录日志并返回false，不影响调用方的事务
 *
 */
@Service
@AllArgsConstructor
@Slf4j
public class MessageServiceImpl implements IMessageService {

	/**
	 * All four fields are filled by the Lombok all-args constructor, which Spring uses for
	 * injection.
	 */
	private IUserService userService;

	private IWorkerService workerService;

	private OrderMapper orderMapper;

	private IMessageClient messageClient;

	@Override
	public R sendMessage(String type, String msgTitle, String msgContent, String userId) {
		// R.status wraps the boolean result; an empty or unknown userId still produces a message,
		// with a null receiver.
		return R.status(send(() -> Collections.singletonList(message(getAccount(userId), msgTitle, msgContent, type))));
	}

	/**
	 * 指派：通知维修工接单
	 */
	@Override
	public boolean sendAssignMsg(Order order) {
		// Goes to the order's repairUser; the status text appears in both the title and the
		// content through generatorMessageRecept.
		return send(() -> Collections.singletonList(generatorMessageRecept(Func.toStr(order.getRepairUser()), order.getOrderNo(),
			CommonConstant.MSG_URL_REPAIR_WORKER_ACCEPT, "已指派给您，请及时接单")));
	}

	/**
	 * 拒单：通知订单工种的管理员重新指派
	 */
	@Override
	public boolean sendRefuseMsg(Order order) {
		return send(() -> {
			Map<String, Object> query = new HashMap<>(1);
			query.put("orderId", order.getId());
			// Manager rows are raw maps, and the receiver is read from the ACCOUNT key. With no
			// managers nothing is sent and the call returns true.
			List<Map> managers = orderMapper.getManagerByOrderId(query);
			return managers.stream().map(manager -> message(Func.toStr(manager.get("ACCOUNT")), "报修订单被拒绝",
				"报修订单" + order.getOrderNo() + "被维修工拒绝，请重新指派", CommonConstant.MSG_URL_REPAIR_MANAGER_ASSIGN)).collect(Collectors.toList());
		});
	}

	/**
	 * 完成或确认：通知报修人评价
	 */
	@Override
	public boolean sendEvaluateMsg(Order order) {
		// Goes to the order's creator.
		return send(() -> Collections.singletonList(generatorMessageRecept(Func.toStr(order.getCreateUser()), order.getOrderNo(),
			CommonConstant.MSG_URL_REPAIR_REPORTER_EVALUTE, "已完成，请评价")));
	}

	/**
	 * 新订单：通知可维修该订单的维修工抢单
	 */
	@Override
	public boolean sendGrabMsg(Order order) {
		return send(() -> {
			WorkerQueryDTO workerQuery = new WorkerQueryDTO();
			workerQuery.setOrderId(order.getId());
			// Candidates are the workers selectWorkerForAssign returns for this order; their id is
			// a user id, which generatorMessageRecept turns into an account.
			return workerService.selectWorkerForAssign(workerQuery).stream().map(worker -> generatorMessageRecept(Func.toStr(worker.getId()),
				order.getOrderNo(), CommonConstant.MSG_URL_REPAIR_WORKER_GRAB_LIST, "待抢单")).collect(Collectors.toList());
		});
	}

	/**
	 * 超时未指派提醒（工种管理员账号，订单数量）
	 */
	@Override
	public boolean sendToAssignMsg(String account, int count) {
		// count appears only in the text; a count of 3 gives "您有3个报修订单超时未指派，请及时处理".
		return send(() -> Collections.singletonList(message(account, "订单超时未指派",
			"您有" + count + "个报修订单超时未指派，请及时处理", CommonConstant.MSG_URL_REPAIR_MANAGER_ASSIGN_LIST)));
	}

	/**
	 * 超时未完成提醒（工种管理员账号，订单数量）
	 */
	@Override
	public boolean sendToConfirmMsg(String account, int count) {
		return send(() -> Collections.singletonList(message(account, "订单超时未完成",
			"您有" + count + "个报修订单维修超时未完成，请及时跟进", CommonConstant.MSG_URL_REPAIR_MANAGER_ASSIGN_LIST)));
	}

	/**
	 * 超时未完成提醒（维修工账号，物品名称，订单id）
	 */
	@Override
	public boolean sendToCompleteMsg(String account, String goodsName, String orderId) {
		// The link is the worker accept page with "?orderId=" and the given id appended.
		return send(() -> Collections.singletonList(message(account, "订单超时未完成",
			"您维修的" + goodsName + "报修订单已超时，请尽快完成", CommonConstant.MSG_URL_REPAIR_WORKER_ACCEPT + "?orderId=" + orderId)));
	}

	/**
	 * 生成发给用户（id）的订单消息
	 *
	 * @param userId      接收人用户id
	 * @param orderNo     订单号
	 * @param link        消息链接
	 * @param orderStatus 订单情况
	 * @return 消息
	 */
	@Override
	public MessageReceptionVO generatorMessageRecept(String userId, String orderNo, String link, String orderStatus) {
		// The title is 报修订单 plus the status text, and the content adds the order number: orderNo
		// A1 with status 待抢单 gives the content 报修订单A1待抢单.
		return message(getAccount(userId), "报修订单" + orderStatus, "报修订单" + orderNo + orderStatus, link);
	}

	private MessageReceptionVO message(String account, String title, String content, String link) {
		MessageReceptionVO message = new MessageReceptionVO();
		message.setReceiver(account);
		message.setTitle(title);
		message.setContent(content);
		message.setLink(link);
		return message;
	}

	private String getAccount(String userId) {
		// Empty ids skip the lookup; an empty id or a missing user gives a null account.
		User user = Func.isEmpty(userId) ? null : userService.getById(Func.toLong(userId));
		return user == null ? null : user.getAccount();
	}

	private boolean send(Supplier<List<MessageReceptionVO>> messages) {
		// The try also covers messages.get(), so exceptions from the mapper or service lookups
		// inside the suppliers are caught here.
		try {
			boolean sent = true;
			for (MessageReceptionVO message : messages.get()) {
				// Calling send before && keeps the loop sending to every receiver even after one
				// fails, and the result is true only if all of them succeed; results true, false,
				// true give false, with all three messages sent.
				sent = messageClient.send(message).isSuccess() && sent;
			}
			return sent;
		} catch (Exception e) {
			log.error("消息发送失败", e);
			return false;
		}
	}

}
