/*
 * Returns paged worker-work-type link rows for the filter VO, set on the given page.
 * WorkerServiceImpl uses the inherited saveBatch and remove to rebuild a worker's work-type links.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.WorkerWorktype;
import com.drarara.repair.mapper.WorkerWorktypeMapper;
import com.drarara.repair.service.IWorkerWorktypeService;
import com.drarara.repair.vo.WorkerWorktypeVO;

import org.springframework.stereotype.Service;

/**
 * 维修服务接口实现类
 */
@Service
public class WorkerWorktypeServiceImpl extends ServiceImpl<WorkerWorktypeMapper, WorkerWorktype> implements IWorkerWorktypeService {

	@Override
	public IPage<WorkerWorktypeVO> selectWorkerWorktypePage(IPage<WorkerWorktypeVO> page, WorkerWorktypeVO workerWorktype) {

		return page.setRecords(baseMapper.selectWorkerWorktypePage(page,workerWorktype));
	}
}
