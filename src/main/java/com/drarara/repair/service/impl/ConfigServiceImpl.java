/*
 * Pages system parameters: the mapper fills one page of ConfigVO rows using the page object for
 * its limits, and those rows are set back into the same page, which is returned.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.Config;
import com.drarara.repair.mapper.ConfigMapper;
import com.drarara.repair.service.IConfigService;
import com.drarara.repair.vo.ConfigVO;

import org.springframework.stereotype.Service;

/**
 * 系统配置 服务实现类
 *
 */
@Service
public class ConfigServiceImpl extends ServiceImpl<ConfigMapper, Config> implements IConfigService {

	@Override
	public IPage<ConfigVO> selectConfigPage(IPage<ConfigVO> page, ConfigVO config) {
		return page.setRecords(baseMapper.selectConfigPage(page, config));
	}

}
