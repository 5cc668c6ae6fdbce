/*
 * Declares the material category service: a paged search, dictionary items for a given tenant id,
 * and a list of categories as maps. Deletion by id list reports its outcome as an R result rather
 * than a boolean.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.GoodsCategoryVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 物料类别 服务类
 */
public interface IGoodsCategoryService extends BasicService<GoodsCategory> {

	IPage<GoodsCategoryVO> selectGoodsCategoryPage(IPage<GoodsCategoryVO> page, GoodsCategoryVO goodsCategory);

	List<DictItemVO> getDictItems(String tenantId);

	R deleteByIds(List<Long> ids);

    List<Map<String, Object>> getGoodsCategoryList();
}
