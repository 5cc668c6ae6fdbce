/*
 * Stand-in for blade-core-cache's CacheUtil (not served at 3.0.3): the two members the repair
 * service calls, over Spring Cache, which application.yml backs with Redis.
 */
package org.springblade.core.cache.utils;

import java.util.concurrent.Callable;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * 缓存工具类
 */
public class CacheUtil {

	private static Cache getCache(String cacheName) {
		return SpringUtil.getBean(CacheManager.class).getCache(cacheName);
	}

	/**
	 * 获取缓存，不存在时由 valueLoader 加载并写入
	 *
	 * @param cacheName   缓存名
	 * @param keyPrefix   缓存键前缀
	 * @param key         缓存键值
	 * @param valueLoader 加载器
	 * @param <T>         值类型
	 * @return 值
	 */
	public static <T> T get(String cacheName, String keyPrefix, Object key, Callable<T> valueLoader) {
		return getCache(cacheName).get(keyPrefix + key, valueLoader);
	}

	/**
	 * 清空缓存
	 *
	 * @param cacheName 缓存名
	 */
	public static void clear(String cacheName) {
		getCache(cacheName).clear();
	}

}
