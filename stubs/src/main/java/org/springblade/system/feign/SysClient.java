/*
 * Stand-in for the SpringBlade system service behind ISysClient: writes blade_param in the service's
 * own database.
 */
package org.springblade.system.feign;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Param;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 系统服务
 */
@Service
@AllArgsConstructor
public class SysClient implements ISysClient {

	private final JdbcTemplate jdbcTemplate;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public R<Boolean> saveOrUpdateParamBatch(List<Param> params) {
		for (Param param : params) {
			int updated = jdbcTemplate.update("update blade_param set param_value = ? where param_key = ? and is_deleted = 0",
				param.getParamValue(), param.getParamKey());
			if (updated == 0) {
				jdbcTemplate.update("insert into blade_param (id, param_name, param_key, param_value, is_deleted) values (?, ?, ?, ?, 0)",
					IdWorker.getId(), param.getParamKey(), param.getParamKey(), param.getParamValue());
			}
		}
		return R.status(true);
	}

}
