/*
 * Stand-in for blade-core-redis's BladeRedis (not served at 3.0.3): a bean over Spring Data Redis's
 * RedisTemplate, with the members the repair service and its stand-ins call.
 */
package org.springblade.core.redis.cache;

import java.time.Duration;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * redis 工具
 */
public class BladeRedis {

	private final RedisTemplate<String, Object> redisTemplate;

	public BladeRedis(RedisTemplate<String, Object> redisTemplate) {
		this.redisTemplate = redisTemplate;
	}

	/**
	 * 存放 key value，并设置过期时间
	 *
	 * @param key     键
	 * @param value   值
	 * @param seconds 过期秒数
	 */
	public void setEx(String key, Object value, Long seconds) {
		redisTemplate.opsForValue().set(key, value, Duration.ofSeconds(seconds));
	}

	/**
	 * 取值，不存在时为null
	 *
	 * @param key 键
	 * @param <T> 值类型
	 * @return 值
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) redisTemplate.opsForValue().get(key);
	}

	/**
	 * 删除键
	 *
	 * @param key 键
	 */
	public void del(String key) {
		redisTemplate.delete(key);
	}

}
