/*
 * Stand-in for the basedata service behind IAreasClient: reads the area tree table base_areas of the
 * service's own database (ancestors holds the ids above a node, e.g. "0,1001,1002").
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.Areas;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 区域服务
 */
@Service
@AllArgsConstructor
public class AreasClient implements IAreasClient {

	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<List<Areas>> getAreasChildrens(Long areaId) {
		return R.data(jdbcTemplate.query("select * from base_areas where (id = ? or find_in_set(?, ancestors) > 0) and is_deleted = 0",
			new BeanPropertyRowMapper<>(Areas.class), areaId, areaId));
	}

	@Override
	public R<List<Long>> getAreasChildrenIdsByName(String areaName) {
		return R.data(jdbcTemplate.queryForList("select distinct c.id from base_areas a join base_areas c "
				+ "on (c.id = a.id or find_in_set(a.id, c.ancestors) > 0) and c.is_deleted = 0 "
				+ "where a.area_name like concat('%', ?, '%') and a.is_deleted = 0",
			Long.class, areaName));
	}

}
