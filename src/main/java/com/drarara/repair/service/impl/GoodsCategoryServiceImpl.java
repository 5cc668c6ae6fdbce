/*
 * Manages goods categories: a paged search with a %wildcard% name filter, dict items for a tenant,
 * guarded deletion, and a two-level label/value tree of categories and their goods. goodsService
 * is used to look up goods by category, both to block deleting a category that still holds goods
 * and to fill the tree's children.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.mapper.GoodsCategoryMapper;
import com.drarara.repair.service.IGoodsCategoryService;
import com.drarara.repair.service.IGoodsService;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.GoodsCategoryVO;
import com.drarara.repair.wrapper.GoodsCategoryWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 服务实现类
 *
 */
@Service
public class GoodsCategoryServiceImpl extends BasicServiceImpl<GoodsCategoryMapper, GoodsCategory> implements IGoodsCategoryService {

	@Autowired
	@Lazy
	private IGoodsService goodsService;

	@Override
	public IPage<GoodsCategoryVO> selectGoodsCategoryPage(IPage<GoodsCategoryVO> page, GoodsCategoryVO goodsCategory) {
		if (StringUtil.isNotBlank(goodsCategory.getCategoryName())) {
			goodsCategory.setCategoryName("%" + goodsCategory.getCategoryName() + "%");
		}
		return page.setRecords(baseMapper.selectGoodsCategoryPage(page, goodsCategory));
	}

	@Override
	public List<DictItemVO> getDictItems(String tenantId) {
		return baseMapper.getDictItems(tenantId);
	}

	/**
	 * Each id gets its own goods lookup. A category with no goods is deleted and counted as a
	 * success. A category that still has goods is kept, and its name is added to failureNames
	 * followed by "、". A duplicate id is checked again, and a repeated success still counts as
	 * deleted.
	 */
	@Override
	public R deleteByIds(List<Long> ids) {
		int totalCount = ids.size();
		int successCount = 0;
		int failureCount = 0;
		String failureNames = "";
		for (int i = 0; i < ids.size(); i++) {
			List<Goods> list = goodsService.list(Wrappers.<Goods>lambdaQuery()
				.eq(Goods::getCategoryId,ids.get(i)));
			if (list==null||list.size()==0){
				successCount++;
				baseMapper.deleteById(ids.get(i));
			} else {
				failureCount++;
				GoodsCategory goodsCategory = baseMapper.selectById(ids.get(i));
				failureNames += goodsCategory.getCategoryName() + "、";
			}
		}
		// Drops the trailing "、" left after the last failed name.
		if (StringUtils.isNotBlank(failureNames)) {
			failureNames = failureNames.substring(0, failureNames.lastIndexOf("、"));
		}
		StringBuffer msg = new StringBuffer();
		msg.append("共有").append(totalCount)
			.append("条数据，成功删除").append(successCount)
			.append("条，失败").append(failureCount)
			.append("条，失败原因：").append(failureNames)
			.append("下存在物品！");
		// Both outcomes return success, and the caller tells them apart by the message. An empty
		// message means every id was deleted. Example: ids 1, 2 and 3, where 2 still holds goods,
		// report 3 total, 2 deleted and 1 failed, along with category 2's name.
		if (totalCount == successCount){
			return R.success("");
		}
		return R.success(msg.toString());
	}

	/**
	 * Loads every category through list() with no condition and converts them with
	 * GoodsCategoryWrapper. It then runs one goods query per category to build the label/value
	 * children. A category without goods gets an empty children list.
	 */
	@Override
	public List<Map<String, Object>> getGoodsCategoryList() {
		List<GoodsCategory> goodsCategoryList = list();
		List<GoodsCategoryVO> goodsCategoryVOS = GoodsCategoryWrapper.build().listVO(goodsCategoryList);
		List<Map<String,Object>> resultList = new ArrayList<>();
		goodsCategoryVOS.forEach(goodsCategoryVO -> {
			Map<String,Object> resultMap = new HashMap<>();
			resultMap.put("label",goodsCategoryVO.getCategoryName());
			resultMap.put("value",goodsCategoryVO.getId());
			List<Goods> goodsList = goodsService.list(Wrappers.<Goods>lambdaQuery()
				.eq(Goods::getCategoryId, goodsCategoryVO.getId()));
			List<Map<String,Object>> list = new ArrayList<>();
			goodsList.forEach(goods -> {
				Map<String,Object> map = new HashMap<>();
				map.put("label",goods.getGoodsName());
				map.put("value",goods.getId());
				list.add(map);
			});
			resultMap.put("children",list);
			resultList.add(resultMap);
		});
		return resultList;
	}

}
