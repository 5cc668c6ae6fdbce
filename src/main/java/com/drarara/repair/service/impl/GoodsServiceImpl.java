/*
 * Serves goods listing, spreadsheet import and export, and an import help sheet for the current
 * tenant. Listing and export wrap a non-blank goods name in % wildcards before the mapper query,
 * so the name matches as a substring. Import reads the tenant's categories once into a map from
 * name to id. It creates any missing category on the fly and adds it to that map, then saves all
 * goods in one batch.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.mapper.GoodsMapper;
import com.drarara.repair.service.IGoodsCategoryService;
import com.drarara.repair.service.IGoodsService;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.GoodsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 维修物品 服务实现类
 *
 */
@Service
public class GoodsServiceImpl extends BasicServiceImpl<GoodsMapper, Goods> implements IGoodsService {

	@Autowired
	@Lazy
	private IGoodsCategoryService goodsCategoryService;

	@Override
	public IPage<GoodsVO> selectGoodsPage(IPage<GoodsVO> page, GoodsVO goods) {
		// This changes the caller's GoodsVO: the name "pump" comes back as "%pump%".
		if (StringUtil.isNotBlank(goods.getGoodsName())) {
			goods.setGoodsName("%" + goods.getGoodsName() + "%");
		}
		return page.setRecords(baseMapper.selectGoodsPage(page, goods));
	}

	/**
	 * 导入物品信息：类别名称不存在时新建该类别
	 */
	@Override
	public boolean importExcel(List<GoodsTemplate> list, BladeUser user) {
		// Maps category label to id as a string, filled from the tenant's dictionary items;
		// duplicate labels keep the last id seen.
		Map<String, String> categoryTypes = new HashMap<>();
		List<DictItemVO> dictItems = goodsCategoryService.getDictItems(user.getTenantId());
		if (dictItems != null && dictItems.size() > 0) {
			for (DictItemVO dictItemVO : dictItems) {
				categoryTypes.put(dictItemVO.getLabel(), dictItemVO.getValue());
			}
		}
		List<Goods> importEntityList = new ArrayList<>(list.size());
		for (GoodsTemplate template : list) {
			Goods goods = new Goods();
			// hasBlank is true when the lookup gives null or blank, which means this category name
			// is not yet known.
			if (StrUtil.hasBlank(categoryTypes.get(template.getGoodsCategoryName()))) {
				GoodsCategory goodsCategory = new GoodsCategory();
				goodsCategory.setCategoryName(template.getGoodsCategoryName());
				goodsCategory.setTenantId(user.getTenantId());
				goodsCategory.setCreateUser(user.getUserId());
				goodsCategory.setCreateTime(DateUtil.now());
				goodsCategoryService.save(goodsCategory);
				// save must run first so that getId is filled; putting the new id in the map lets
				// later rows with the same name reuse this category instead of creating it again.
				categoryTypes.put(goodsCategory.getCategoryName(), goodsCategory.getId() + "");
				goods.setCategoryId(goodsCategory.getId());
			} else {
				// Map values are strings, so the id is parsed back into a Long.
				goods.setCategoryId(Long.valueOf(categoryTypes.get(template.getGoodsCategoryName())));
			}
			goods.setGoodsName(template.getGoodsName());
			goods.setTenantId(user.getTenantId());
			goods.setCreateTime(DateUtil.now());
			goods.setCreateUser(user.getUserId());
			importEntityList.add(goods);
		}
		// Goods are saved together only after every row is mapped, while new categories were
		// already saved one by one inside the loop.
		return this.saveBatch(importEntityList);
	}

	@Override
	public List<GoodsTemplate> exportExcelByQuery(GoodsVO goods) {
		// Same substring wildcard wrapping as selectGoodsPage.
		if (StringUtil.isNotBlank(goods.getGoodsName())) {
			goods.setGoodsName("%" + goods.getGoodsName() + "%");
		}
		return baseMapper.exportExcelByQuery(goods);
	}

	/**
	 * 导入模板帮助：每个物品类别一行
	 */
	@Override
	public List<GoodsTemplate> getExcelImportHelp() {
		// The tenant comes from the logged-in user and not from a parameter; a null dictionary
		// list gives an empty help sheet.
		BladeUser user = SecureUtil.getUser();
		List<GoodsTemplate> list = new ArrayList<>();
		List<DictItemVO> dictItems = goodsCategoryService.getDictItems(user.getTenantId());
		if (dictItems != null) {
			for (DictItemVO dictItemVO : dictItems) {
				GoodsTemplate template = new GoodsTemplate();
				template.setGoodsCategoryName(dictItemVO.getLabel());
				list.add(template);
			}
		}
		return list;
	}

}
