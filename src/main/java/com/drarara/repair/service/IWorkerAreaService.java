/*
 * A MyBatis-Plus IService for WorkerArea rows, plus a paged query taking a WorkerAreaVO criterion.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.WorkerArea;
import com.drarara.repair.vo.WorkerAreaVO;

public interface IWorkerAreaService extends IService<WorkerArea> {
    IPage<WorkerAreaVO> selectWorkerAreaPage(IPage<WorkerAreaVO> page, WorkerAreaVO workerArea);
}
