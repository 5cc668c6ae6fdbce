/*
 * Declares goods-category access on BaseMapper, adding a paged query with a VO filter bound as
 * "query" and a dictionary-item list.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.GoodsCategoryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 物品种类 Mapper 接口
 *
 */
public interface GoodsCategoryMapper extends BaseMapper<GoodsCategory> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param goodsCategory
	 * @return
	 */
	List<GoodsCategoryVO> selectGoodsCategoryPage(IPage page, @Param("query") GoodsCategoryVO goodsCategory);

	/**
	 * Passes the tenant id as "tenantId" so that the mapped SQL can scope the dictionary items.
	 */
	List<DictItemVO> getDictItems(@Param("tenantId") String tenantId);
}
