/*
 * Stand-in for blade-core-redis's BladeRedis (not served at 3.0.3): a bean over Spring Data Redis's
 * RedisTemplate, with the members the repair service and its stand-ins call.
 */
package org.springblade.core.redis.cache;

import org.springframework.data.redis.core.RedisTemplate;

/**
 * redis 工具
 */
public class BladeRedis {

	private final RedisTemplate<String, Object> redisTemplate;

	public BladeRedis(RedisTemplate<String, Object> redisTemplate) {
		this.redisTemplate = redisTemplate;
	}

}
