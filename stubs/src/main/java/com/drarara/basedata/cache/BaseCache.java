/*
 * Stand-in for the basedata service's cache (com.drarara.basedata.cache.BaseCache): the full name of
 * an area, read from the area tree table base_areas of the service's own database.
 */
package com.drarara.basedata.cache;

import java.util.List;

import org.springblade.core.tool.utils.SpringUtil;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 基础数据缓存
 */
public class BaseCache {

	/**
	 * 获取区域全称，如 东校区/学生公寓园区/1号楼
	 *
	 * @param areaId 区域id
	 * @return 区域全称，不存在时为null
	 */
	public static String getAreaName(Long areaId) {
		List<String> names = SpringUtil.getBean(JdbcTemplate.class).queryForList(
			"select group_concat(p.area_name order by find_in_set(p.id, concat(a.ancestors, ',', a.id)) separator '/') "
				+ "from base_areas a join base_areas p on find_in_set(p.id, concat(a.ancestors, ',', a.id)) > 0 "
				+ "where a.id = ? and a.is_deleted = 0", String.class, areaId);
		return names.isEmpty() ? null : names.get(0);
	}

}
