/*
 * Extends BasicService for Worktype with a paged query and a dictionary list. Its save, update and
 * detail calls work on WorktypeVO rather than on the entity.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Worktype;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WorktypeVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 服务类
 *
 */
public interface IWorktypeService extends BasicService<Worktype> {

	IPage<WorktypeVO> selectWorktypePage(IPage<WorktypeVO> page, WorktypeVO worktype);

    /**
     * 获取报修类型字典
     * @return
     */
    List<DictItemVO> getDictItems();

    boolean saveVO(WorktypeVO worktypeVO);

    boolean updateVO(WorktypeVO worktypeVO);

    WorktypeVO detail(Long id);
}
