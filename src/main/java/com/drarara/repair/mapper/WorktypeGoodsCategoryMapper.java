/*
 * Declares worktype-to-goods-category link access on BaseMapper and adds one paged query.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.vo.WorktypeGoodsCategoryVO;

import java.util.List;

/**
 *  Mapper 接口
 *
 */
public interface WorktypeGoodsCategoryMapper extends BaseMapper<WorktypeGoodsCategory> {

    List<WorktypeGoodsCategoryVO> selectWorktypeGoodsCategoryPage(IPage page, WorktypeGoodsCategoryVO worktypeGoodsCategory);

}
