/*
 * Stand-in for the thirdpart message service behind IMessageClient: keeps every message it receives
 * in the table thirdpart_message of the service's own database, so a run can read what was sent to whom.
 */
package com.drarara.thirdpart.feign;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.drarara.thirdpart.vo.MessageReceptionVO;

import java.util.Date;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 消息服务
 */
@Service
@AllArgsConstructor
public class MessageClient implements IMessageClient {

	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<Boolean> send(MessageReceptionVO message) {
		if (message.getReceiver() == null) {
			return R.fail("接收人为空");
		}
		jdbcTemplate.update("insert into thirdpart_message (id, receiver, title, content, link, create_time) values (?, ?, ?, ?, ?, ?)",
			IdWorker.getId(), message.getReceiver(), message.getTitle(), message.getContent(), message.getLink(), new Date());
		return R.status(true);
	}

}
