/*
 * Declares worker-to-worktype link access on BaseMapper and adds one paged query.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorkerWorktype;
import com.drarara.repair.vo.WorkerWorktypeVO;

import java.util.List;

/**
 * 工人工种关联表 Mapper 接口
 *
 */
public interface WorkerWorktypeMapper extends BaseMapper<WorkerWorktype> {

	List<WorkerWorktypeVO> selectWorkerWorktypePage(IPage page, WorkerWorktypeVO workerWorktype);

}
