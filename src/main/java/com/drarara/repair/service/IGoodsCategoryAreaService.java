/*
 * Extends MyBatis-Plus IService, giving generic CRUD over GoodsCategoryArea rows. It adds one
 * paged query that takes a GoodsCategoryAreaVO criterion and returns GoodsCategoryAreaVO rows.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.GoodsCategoryArea;
import com.drarara.repair.vo.GoodsCategoryAreaVO;

/**
 * @Title: IGoodsCategoryAreaService
 * @Description: 物品类别-区域对应关系服务接口
 **/

public interface IGoodsCategoryAreaService extends IService<GoodsCategoryArea> {
    IPage<GoodsCategoryAreaVO> selectGoodsCategoryAreaPage(IPage<GoodsCategoryAreaVO> page, GoodsCategoryAreaVO goodsCategoryArea);
}
