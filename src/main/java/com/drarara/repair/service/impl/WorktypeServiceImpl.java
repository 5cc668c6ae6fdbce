/*
 * Manages work types together with their links to goods categories and goods. Saving and updating
 * write the work type row, then rebuild the link rows from categoryListData, a list of
 * [categoryId, goodsId] string pairs; detail rebuilds that same pair list from the stored goods
 * rows, so a loaded record can be sent back unchanged. Both write paths are transactional, so link
 * rows are written or rolled back together with the work type. Paging changes the caller's filter
 * object before querying.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.Worktype;
import com.drarara.repair.entity.WorktypeGoods;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.mapper.WorktypeMapper;
import com.drarara.repair.service.IWorktypeGoodsCategoryService;
import com.drarara.repair.service.IWorktypeGoodsService;
import com.drarara.repair.service.IWorktypeService;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WorktypeVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@AllArgsConstructor
public class WorktypeServiceImpl extends BasicServiceImpl<WorktypeMapper, Worktype> implements IWorktypeService {
	@Override
	public IPage<WorktypeVO> selectWorktypePage(IPage<WorktypeVO> page, WorktypeVO worktype) {
		// Each non-blank filter is wrapped in % on both sides, e.g. "pump" becomes "%pump%"; this
		// changes the caller's VO in place.
		if (StrUtil.isNotBlank(worktype.getWorkName())) {
			worktype.setWorkName("%" + worktype.getWorkName() + "%");
		}
		if (StrUtil.isNotBlank(worktype.getGoodsCategoryId())) {
			worktype.setGoodsCategoryId("%" + worktype.getGoodsCategoryId() + "%");
		}
		if (StrUtil.isNotBlank(worktype.getGoodsId())) {
			worktype.setGoodsId("%" + worktype.getGoodsId() + "%");
		}
		return page.setRecords(baseMapper.selectWorktypePage(page, worktype));
	}

	/**
	 * Filled through the constructor that Lombok generates for all fields, which Spring uses for
	 * injection.
	 */
	private WorktypeMapper worktypeMapper;
	private IWorktypeGoodsCategoryService worktypeGoodsCategoryService;
	private IWorktypeGoodsService worktypeGoodsService;

	@Override
	public List<DictItemVO> getDictItems() {
		return worktypeMapper.getDictItems();
	}

	@Override
	@Transactional
	public boolean saveVO(WorktypeVO worktype) {
		BladeUser user = SecureUtil.getUser();
		Date now = DateUtil.now();
		worktype.setCreateTime(now);
		worktype.setCreateUser(user.getUserId());
		// Runs before the link rows are built because they copy worktype.getId(), which must be
		// set by this insert.
		this.baseMapper.insert(worktype);
		// 保存worktype_goods_category和worktype_goods
		saveWorktypeGoods(worktype.getCategoryListData(), worktype, user);
		return Boolean.TRUE;
	}

	@Override
	@Transactional
	public boolean updateVO(WorktypeVO worktype) {
		BladeUser user = SecureUtil.getUser();
		this.updateById(worktype);

		// Update replaces the links rather than comparing them: every category and goods row for
		// this id is deleted, then the new pairs are inserted, all in one transaction.
		worktypeGoodsCategoryService.remove(Wrappers.<WorktypeGoodsCategory>lambdaQuery().eq(WorktypeGoodsCategory::getWorkTypeId, worktype.getId()));
		worktypeGoodsService.remove(Wrappers.<WorktypeGoods>lambdaQuery().eq(WorktypeGoods::getWorkTypeId, worktype.getId()));
		// 保存worktype_goods_category和worktype_goods
		saveWorktypeGoods(worktype.getCategoryListData(), worktype, user);
		return Boolean.TRUE;
	}

	/**
	 * 保存worktype_goods_category和worktype_goods
	 */
	private void saveWorktypeGoods(List<List<String>> goodsCategoryList, Worktype worktype, BladeUser user) {
		Date now = DateUtil.now();
		String goodsCategoryId = "";
		List<WorktypeGoodsCategory> worktypeGoodsCategoryList = new ArrayList<>();
		List<WorktypeGoods> worktypeGoodsList = new ArrayList<>();
		// Each pair holds the category id at index 0 and the goods id at index 1; a non-numeric
		// value makes Long.valueOf throw, which aborts the surrounding transaction.
		for (int i = 0; i < goodsCategoryList.size(); i++) {
			List<String> list = goodsCategoryList.get(i);
			// A category row is added only when the id differs from the previous pair's, so pairs
			// must arrive grouped by category: [[1,10],[1,11],[2,20]] yields categories 1 and 2
			// and three goods rows, while [[1,10],[2,20],[1,11]] adds category 1 twice.
			if (!list.get(0).equals(goodsCategoryId)) {
				goodsCategoryId = list.get(0);
				WorktypeGoodsCategory worktypeGoodsCategory = new WorktypeGoodsCategory();
				worktypeGoodsCategory.setGoodsCategoryId(Long.valueOf(goodsCategoryId));
				worktypeGoodsCategory.setWorkTypeId(worktype.getId());
				worktypeGoodsCategory.setCreateUser(user.getUserId());
				worktypeGoodsCategory.setCreateTime(now);
				worktypeGoodsCategoryList.add(worktypeGoodsCategory);
			}
			WorktypeGoods worktypeGoods = new WorktypeGoods();
			worktypeGoods.setWorkTypeId(worktype.getId());
			worktypeGoods.setGoodsCategoryId(Long.valueOf(goodsCategoryId));
			worktypeGoods.setGoodsId(Long.valueOf(list.get(1)));
			worktypeGoods.setCreateUser(user.getUserId());
			worktypeGoods.setCreateTime(now);
			worktypeGoods.setIsDeleted(0);
			worktypeGoodsList.add(worktypeGoods);
		}
		worktypeGoodsCategoryService.saveBatch(worktypeGoodsCategoryList);
		worktypeGoodsService.saveBatch(worktypeGoodsList);
	}

	@Override
	public WorktypeVO detail(Long id) {
		// Returns null when no work type has this id, before any goods lookup.
		WorktypeVO detail = this.baseMapper.detail(id);
		if (detail == null) {
			return null;
		}
		List<WorktypeGoods> worktypeGoodsList = worktypeGoodsService.list(Wrappers.<WorktypeGoods>lambdaQuery().eq(WorktypeGoods::getWorkTypeId, detail.getId()));
		// Category ids here come from the goods rows themselves; the category link table is not
		// read, and pair order follows the list query.
		List<List<String>> categoryListData = new ArrayList<>();
		worktypeGoodsList.forEach(vo -> {
			List<String> list = new ArrayList<>();
			list.add(String.valueOf(vo.getGoodsCategoryId()));
			list.add(String.valueOf(vo.getGoodsId()));
			categoryListData.add(list);
		});
		detail.setCategoryListData(categoryListData);
		return detail;
	}
}
