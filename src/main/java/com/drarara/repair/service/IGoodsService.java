/*
 * Extends BasicService for Goods, adding a paged GoodsVO query and Excel support. Import takes
 * parsed GoodsTemplate rows plus the importing BladeUser, export turns a GoodsVO query into
 * template rows, and a help call returns template rows.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.vo.GoodsVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;

/**
 * 服务类
 *
 */
public interface IGoodsService extends BasicService<Goods> {

	IPage<GoodsVO> selectGoodsPage(IPage<GoodsVO> page, GoodsVO goods);

    boolean importExcel(List<GoodsTemplate> goodsTemplateList, BladeUser bladeUser);

    List<GoodsTemplate> exportExcelByQuery(GoodsVO goodsVO);

    List<GoodsTemplate> getExcelImportHelp();
}
