/*
 * Stand-in for the thirdpart message service's message (com.drarara.thirdpart.vo.MessageReceptionVO):
 * one message for one receiver, as the repair service builds it.
 */
package com.drarara.thirdpart.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息接收视图实体类
 */
@Data
public class MessageReceptionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 接收人账号
	 */
	private String receiver;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 内容
	 */
	private String content;

	/**
	 * 链接
	 */
	private String link;

}
