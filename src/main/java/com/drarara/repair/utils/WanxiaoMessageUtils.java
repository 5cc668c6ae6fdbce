/*
 * Pushes a notification through the 17wanxiao open platform. push_xxgzh first calls
 * getAccess_token to trade a refresh token for an access token, then posts the content, the icon
 * and a link that carries the record id. Credentials sit in static fields that Spring fills
 * through the instance setters once this component is built from config.properties. The static
 * methods therefore see those values only after the bean has been created.
 */
package com.drarara.repair.utils;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * 通过完美校园开放平台推送消息.
 */
@Component
@PropertySource(value = "config.properties") 
public class WanxiaoMessageUtils {
	/**
	 * These are static so the static push methods can read them; the setters below assign
	 * client_id and client_secret.
	 */
	public static String client_id;
	public static String client_secret;
	public static String message_Url;
	public static String message_Icon;

	/**
	 * Spring sets no static field, so the values of config.properties come in through these setters.
	 */
	@Value(value = "${client_id}")
	public void setClient_id(String clientId) {
		client_id = clientId;
	}

	@Value(value = "${client_secret}")
	public void setClient_secret(String clientSecret) {
		client_secret = clientSecret;
	}
	
	public static String push_xxgzh(String refresh_token, String content, String mrId) {
		// The result stays at the failure text unless the platform answers with result_code "0".
		// Any Exception is caught and printed, so callers receive one of the two strings instead
		// of an exception.
		String rtn = "推送失败";
		System.out.println(content);
		try {
			// A new access token is fetched on every push; none is cached.
			String access_token = getAccess_token(client_id, client_secret, refresh_token);
			
			/*********************************消息推送样例*********************************/
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			System.out.println("content===" + content);
			// 消息内容
			nvps.add(new BasicNameValuePair("content", content));
			// 图标
			nvps.add(new BasicNameValuePair("icon", message_Icon));
			// 请求地址
			String parameter = "mrId=" + mrId;
			System.out.println("url=======================" + message_Url + "?" + parameter);
			// The link opened from the message is message_Url with the record id appended, e.g.
			// base?mrId=42.
			nvps.add(new BasicNameValuePair("url", message_Url + "?" + parameter));
			
			String url = "https://open.17wanxiao.com/api/1/message/push?access_token=" + access_token;
			// The parameters go as a UTF-8 form-encoded body, and the token travels in the query
			// string.
			String result_msg = HttpUtil.post(url, URLEncodedUtils.format(nvps, StandardCharsets.UTF_8));
			String result_code = JSON.parseObject(result_msg).getString("result_code");
			if ("0".equals(result_code)) {
				rtn = "推送成功";
			} else {
				System.out.println(JSON.parseObject(result_msg).getString("message"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(rtn);
		return rtn;
	}
	
	/**
	 * 根据Refresh_token刷新access_token
	 * @param APPID
	 * @param APPSecret
	 * @param refresh_token
	 * @return
	 */
	public static String getAccess_token(String APPID, String APPSecret, String refresh_token) {
		// Sends a refresh_token grant as a UTF-8 form body and returns the reply's access_token
		// field. An unparseable reply throws, and push_xxgzh catches that.
		String url = "https://open.17wanxiao.com/api/accessToken";
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("client_id", APPID));
		nvps.add(new BasicNameValuePair("client_secret", APPSecret));
		nvps.add(new BasicNameValuePair("grant_type", "refresh_token"));
		nvps.add(new BasicNameValuePair("refresh_token", refresh_token));
		
		String result_token = HttpUtil.post(url, URLEncodedUtils.format(nvps, StandardCharsets.UTF_8));
		System.out.println("result_token============ received");
		return JSON.parseObject(result_token).getString("access_token");
	}
}
