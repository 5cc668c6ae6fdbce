/*
 * Joins the stand-ins of stubs/ to the running service (listed in META-INF/spring.factories): the
 * stand-in services' beans, the Redis-backed Spring Cache behind CacheUtil, and BladeRedis.
 */
package org.springblade.stubs;

import org.springblade.core.redis.cache.BladeRedis;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.core.RedisTemplate;

@Configuration
@EnableCaching
@ComponentScan({"org.springblade.auth", "org.springblade.system", "org.springblade.resource", "com.drarara.basedata", "com.drarara.thirdpart"})
public class StubsConfiguration {

	@Bean
	public BladeRedis bladeRedis(RedisTemplate<String, Object> redisTemplate) {
		return new BladeRedis(redisTemplate);
	}

}
