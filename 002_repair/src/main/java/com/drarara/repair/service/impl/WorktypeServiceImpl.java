/*
 * Manages work types and their links to goods categories. Paged search with a fuzzy name filter
 * and a dictionary list go straight to the mapper. saveVO and updateVO write the work-type row
 * first and then one link row per id in a comma-separated category string. Because both are
 * transactional, a bad id rolls back the work type together with its links.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.Worktype;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.mapper.WorktypeMapper;
import com.drarara.repair.service.IWorktypeGoodsCategoryService;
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

	private WorktypeMapper worktypeMapper;

	private IWorktypeGoodsCategoryService worktypeGoodsCategoryService;

	@Override
	public IPage<WorktypeVO> selectWorktypePage(IPage<WorktypeVO> page, WorktypeVO worktype) {
		// Blank names are left untouched, so the mapper applies no name filter; otherwise the
		// caller's VO is changed in place to a "%name%" pattern for a match anywhere in the name.
		if(StrUtil.isNotBlank(worktype.getWorkName())){
			worktype.setWorkName("%"+worktype.getWorkName()+"%");
		}
		return page.setRecords(baseMapper.selectWorktypePage(page, worktype));
	}

	@Override
	public List<DictItemVO> getDictItems() {
		return worktypeMapper.getDictItems();
	}

	@Override
	@Transactional
	public boolean saveVO(WorktypeVO worktype) {
		// Splitting happens before any write, and each piece later goes through Long.valueOf, so
		// an entry such as "" or "a" throws a NumberFormatException and the transaction rolls
		// back. For example, "3,7" yields two link rows, for categories 3 and 7.
		String[] ids = worktype.getGoodsCategoryIds().split(",");

		BladeUser user = SecureUtil.getUser();
		// One timestamp and user are shared by the work type and all of its link rows.
		Date now = DateUtil.now();
		worktype.setCreateTime(now);
		worktype.setCreateUser(user.getUserId());
		// The insert must come before the loop because each link reads worktype.getId(), which is
		// only set once the row has been inserted.
		baseMapper.insert(worktype);
		List<WorktypeGoodsCategory> worktypeGoodsCategoryList = new ArrayList<>();
		for (int i = 0; i < ids.length; i++) {
			WorktypeGoodsCategory worktypeGoodsCategory = new WorktypeGoodsCategory();
			worktypeGoodsCategory.setGoodsCategoryId(Long.valueOf(ids[i]));
			worktypeGoodsCategory.setWorkTypeId(worktype.getId());
			worktypeGoodsCategory.setCreateTime(now);
			worktypeGoodsCategory.setCreateUser(user.getUserId());
			worktypeGoodsCategoryList.add(worktypeGoodsCategory);
		}
		worktypeGoodsCategoryService.saveBatch(worktypeGoodsCategoryList);
		// The result is always true; failures surface only as exceptions.
		return Boolean.TRUE;
	}

	@Override
	@Transactional
	public boolean updateVO(WorktypeVO worktype) {
		// The category string is parsed before the update, so malformed ids fail before anything
		// is written.
		String[] ids = worktype.getGoodsCategoryIds().split(",");
		BladeUser user = SecureUtil.getUser();
		Date now = DateUtil.now();
		updateById(worktype);
		// Every existing link for this work type is deleted and then rebuilt from the new id list,
		// so the stored links exactly mirror the submitted string.
		worktypeGoodsCategoryService.remove(Wrappers.<WorktypeGoodsCategory>lambdaQuery().eq(WorktypeGoodsCategory::getWorkTypeId,worktype.getId()));
		List<WorktypeGoodsCategory> worktypeGoodsCategoryList = new ArrayList<>();
		for (int i = 0; i < ids.length; i++) {
			WorktypeGoodsCategory worktypeGoodsCategory = new WorktypeGoodsCategory();
			worktypeGoodsCategory.setGoodsCategoryId(Long.valueOf(ids[i]));
			worktypeGoodsCategory.setWorkTypeId(worktype.getId());
			worktypeGoodsCategory.setCreateTime(now);
			worktypeGoodsCategory.setCreateUser(user.getUserId());
			worktypeGoodsCategoryList.add(worktypeGoodsCategory);
		}
		worktypeGoodsCategoryService.saveBatch(worktypeGoodsCategoryList);
		return Boolean.TRUE;
	}

	/**
	 * 获取报修类型详情
	 * @param id id
	 * @return
	 */
	@Override
	public WorktypeVO detail(Long id) {
		// The mapper query builds the detail view directly.
		return baseMapper.detail(id);
	}
}
