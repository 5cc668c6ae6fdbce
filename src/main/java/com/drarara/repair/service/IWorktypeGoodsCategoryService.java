/*
 * Gives generic MyBatis-Plus CRUD over WorktypeGoodsCategory rows through IService. It adds one
 * paged query whose criterion and result rows are both WorktypeGoodsCategoryVO.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.WorktypeGoodsCategory;
import com.drarara.repair.vo.WorktypeGoodsCategoryVO;

/**
 * @Title: IWorktypeGoodsCategoryService
 * @Description: 报修类型-物品关联情况服务接口
 **/
public interface IWorktypeGoodsCategoryService extends IService<WorktypeGoodsCategory> {
    IPage<WorktypeGoodsCategoryVO> selectWorktypeGoodsCategoryPage(IPage<WorktypeGoodsCategoryVO> page, WorktypeGoodsCategoryVO worktypeDetail);
}
