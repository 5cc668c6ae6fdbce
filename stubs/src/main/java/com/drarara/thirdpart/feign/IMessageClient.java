/*
 * Stand-in for the thirdpart message service's client: the one call the repair service makes to
 * hand over a message.
 */
package com.drarara.thirdpart.feign;

import com.drarara.thirdpart.vo.MessageReceptionVO;

import org.springblade.core.tool.api.R;

/**
 * 消息服务
 */
public interface IMessageClient {

	/**
	 * 发送消息
	 *
	 * @param message 消息
	 * @return 是否成功
	 */
	R<Boolean> send(MessageReceptionVO message);

}
