/*
 * Returns paged worker-area link rows filtered by the given VO and set on the page passed in.
 * WorkerServiceImpl uses the inherited saveBatch and remove to write and clear these links.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.WorkerArea;
import com.drarara.repair.mapper.WorkerAreaMapper;
import com.drarara.repair.service.IWorkerAreaService;
import com.drarara.repair.vo.WorkerAreaVO;

import org.springframework.stereotype.Service;

/**
 * 维修服务接口实现类
 */
@Service
public class WorkerAreaServiceImpl extends ServiceImpl<WorkerAreaMapper, WorkerArea> implements IWorkerAreaService {

	@Override
	public IPage<WorkerAreaVO> selectWorkerAreaPage(IPage<WorkerAreaVO> page, WorkerAreaVO workerArea) {

		return page.setRecords(baseMapper.selectWorkerAreaPage(page,workerArea));
	}
}
