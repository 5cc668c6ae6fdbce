/*
 * Pages work-type goods by a fuzzy key and deletes single records through the MyBatis-Plus base
 * service.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorktypeGoods;
import com.drarara.repair.mapper.WorktypeGoodsMapper;
import com.drarara.repair.service.IWorktypeGoodsService;
import com.drarara.repair.vo.WorktypeGoodsVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 服务实现类
 */
@Service
public class WorktypeGoodsServiceImpl extends BasicServiceImpl<WorktypeGoodsMapper, WorktypeGoods> implements IWorktypeGoodsService {

	@Override
	public IPage<WorktypeGoodsVO> selectWorktypeGoodsPage(IPage<WorktypeGoodsVO> page, WorktypeGoodsVO worktypeGoods) {
		// The key is wrapped in % for a LIKE match, e.g. "pipe" becomes "%pipe%"; blank keys pass
		// through unchanged.
		if (StrUtil.isNotBlank(worktypeGoods.getQueryKey())) {
			worktypeGoods.setQueryKey("%" + worktypeGoods.getQueryKey() + "%");
		}
		return page.setRecords(baseMapper.selectWorktypeGoodsPage(page, worktypeGoods));
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {
		return removeById(id);
	}
}
