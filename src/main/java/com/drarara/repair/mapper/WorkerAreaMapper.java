/*
 * Declares worker-area link access on BaseMapper and adds one paged query.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorkerArea;
import com.drarara.repair.vo.WorkerAreaVO;

import java.util.List;

/**
 * 工人宿舍关联表 Mapper 接口
 *
 */
public interface WorkerAreaMapper extends BaseMapper<WorkerArea> {

	List<WorkerAreaVO> selectWorkerAreaPage(IPage page, WorkerAreaVO workerArea);

}
