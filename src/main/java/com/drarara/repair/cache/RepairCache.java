/*
 * Returns a config value by its code through the CONFIG_CACHE region, under a key built from the
 * prefix and the code. On a miss it loads the row through IConfigService. An absent code yields an
 * empty string.
 */
package com.drarara.repair.cache;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.constant.RepairCacheConstant;
import com.drarara.repair.entity.Config;
import com.drarara.repair.service.IConfigService;

import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.tool.utils.SpringUtil;

public class RepairCache {
	private static final String CONFIG_CODE = "config:code:";
	/**
	 * The service is fetched from the Spring context when the class initializes, so the class must
	 * first be used after the context is up.
	 */
	private static IConfigService configService = SpringUtil.getBean(IConfigService.class);

	/**
	 * 根据参数代码获取参数值
	 * @param code 参数代码
	 * @return 参数值，不存在时为空字符串
	 */
	public static String getConfigByCode(String code) {
		return CacheUtil.get(RepairCacheConstant.CONFIG_CACHE, CONFIG_CODE, code, () -> {
			Config config = configService.getOne(Wrappers.<Config>query().lambda()
				.eq(Config::getCode, code));
			// A missing code returns "" and that value is cached, until ConfigController clears
			// the region.
			return config != null ? config.getCodeValue() : "";
		});
	}
}
