/*
 * Stand-in for the SpringBlade system service behind IDictClient: reads blade_dict in the service's
 * own database.
 */
package org.springblade.system.feign;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 字典服务
 */
@Service
@AllArgsConstructor
public class DictClient implements IDictClient {

	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<List<Dict>> getList(String code) {
		return R.data(jdbcTemplate.query("select dict_key, dict_value from blade_dict where code = ? and is_deleted = 0 order by parent_id, sort",
			new BeanPropertyRowMapper<>(Dict.class), code));
	}

}
