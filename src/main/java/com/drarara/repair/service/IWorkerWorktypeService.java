/*
 * A MyBatis-Plus IService for WorkerWorktype rows, plus a paged query that takes and returns
 * WorkerWorktypeVO.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.WorkerWorktype;
import com.drarara.repair.vo.WorkerWorktypeVO;

public interface IWorkerWorktypeService extends IService<WorkerWorktype> {
    IPage<WorkerWorktypeVO> selectWorkerWorktypePage(IPage<WorkerWorktypeVO> page, WorkerWorktypeVO workerWorktype);
}
