/*
 * Stand-in for the basedata service's area client (com.drarara.basedata.feign.IAreasClient): the
 * members the repair service calls.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.Areas;

import java.util.List;

import org.springblade.core.tool.api.R;

/**
 * 区域服务
 */
public interface IAreasClient {

	/**
	 * 获取区域及其全部下级
	 *
	 * @param areaId 区域id
	 * @return 区域集合
	 */
	R<List<Areas>> getAreasChildrens(Long areaId);

	/**
	 * 按名称获取区域及其全部下级的id
	 *
	 * @param areaName 区域名称，模糊匹配
	 * @return 区域id集合
	 */
	R<List<Long>> getAreasChildrenIdsByName(String areaName);

}
