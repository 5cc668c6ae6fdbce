package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.Config;
import com.drarara.repair.vo.ConfigVO;

/**
 * <p>
 * 系统配置 服务类
 * </p>
 *
 */
public interface IConfigService extends IService<Config> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param config
	 * @return
	 */
	IPage<ConfigVO> selectConfigPage(IPage<ConfigVO> page, ConfigVO config);

}
