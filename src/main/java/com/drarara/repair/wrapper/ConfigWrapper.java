/*
 * Maps a Config entity to its ConfigVO view by plain property copying; build() hands out a new
 * wrapper with no state, and its entityVO override does the conversion.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.Config;
import com.drarara.repair.vo.ConfigVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 系统配置表包装类,返回视图层所需的字段
 *
 */
public class ConfigWrapper extends BaseEntityWrapper<Config, ConfigVO>  {

	public static ConfigWrapper build() {
		return new ConfigWrapper();
	}

	@Override
	public ConfigVO entityVO(Config config) {
		ConfigVO configVO = BeanUtil.copy(config, ConfigVO.class);

		return configVO;
	}

}
