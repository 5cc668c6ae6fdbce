/*
 * Stand-in for the SpringBlade system service's SysCache: parameters and roles read from the
 * blade_param and blade_role tables of the service's own database.
 */
package org.springblade.system.cache;

import java.util.List;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 系统缓存
 */
public class SysCache {

	private static String first(String sql, String arg) {
		List<String> values = SpringUtil.getBean(JdbcTemplate.class).queryForList(sql, String.class, arg);
		return values.isEmpty() ? null : values.get(0);
	}

	/**
	 * 获取参数值
	 *
	 * @param paramKey 参数键
	 * @return 参数值，不存在时为null
	 */
	public static String getParamByKey(String paramKey) {
		return first("select param_value from blade_param where param_key = ? and is_deleted = 0", paramKey);
	}

	/**
	 * 获取角色id
	 *
	 * @param roleAlias 角色别名
	 * @return 角色id，不存在时为null
	 */
	public static String getRoleIdByAlias(String roleAlias) {
		return first("select cast(id as char) from blade_role where role_alias = ? and is_deleted = 0", roleAlias);
	}

}
