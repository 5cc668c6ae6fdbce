/*
 * Declares goods-category-to-location link access on BaseMapper and adds one paged query.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.GoodsCategoryArea;
import com.drarara.repair.vo.GoodsCategoryAreaVO;

import java.util.List;

/**
 * 物品位置关联表 Mapper 接口
 *
 */
public interface GoodsCategoryAreaMapper extends BaseMapper<GoodsCategoryArea> {

	List<GoodsCategoryAreaVO> selectGoodsCategoryAreaPage(IPage page, GoodsCategoryAreaVO goodsCategoryArea);

}
