/*
 * Returns paged links between work types and goods categories: the mapper fills rows matching the
 * VO, which are set on the given page and returned. Plain inserts, updates and deletes come from
 * the MyBatis-Plus ServiceImpl base.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.mapper.WorktypeGoodsCategoryMapper;
import com.drarara.repair.service.IWorktypeGoodsCategoryService;
import com.drarara.repair.vo.WorktypeGoodsCategoryVO;

import org.springframework.stereotype.Service;

/**
 * 维修服务接口实现类
 */
@Service
public class WorktypeGoodsCategoryServiceImpl extends ServiceImpl<WorktypeGoodsCategoryMapper, WorktypeGoodsCategory> implements IWorktypeGoodsCategoryService {

	@Override
	public IPage<WorktypeGoodsCategoryVO> selectWorktypeGoodsCategoryPage(IPage<WorktypeGoodsCategoryVO> page, WorktypeGoodsCategoryVO worktypeGoodsCategory) {

		return page.setRecords(baseMapper.selectWorktypeGoodsCategoryPage(page, worktypeGoodsCategory));
	}

}
