/*
 * Declares the service for links between repair work types and materials: a paged search over view
 * objects and deletion of a single link by id.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorktypeGoods;
import com.drarara.repair.vo.WorktypeGoodsVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 维修类型物料关联表 服务类
 */
public interface IWorktypeGoodsService extends BasicService<WorktypeGoods> {

	IPage<WorktypeGoodsVO> selectWorktypeGoodsPage(IPage<WorktypeGoodsVO> page, WorktypeGoodsVO worktypeGoods);

	boolean deleteById(Long id);
}
