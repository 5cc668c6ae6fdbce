/*
 * Declares the worker service, extending BasicService for Worker. Paged and single-worker lookups
 * return WorkerVO, while save, update and work-state changes all take a WorkerDTO. Other queries
 * serve assignment, order lookups, dictionary items and per-tenant welcome data.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.dto.WorkerDTO;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Worker;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WelcomeWorkerVo;
import com.drarara.repair.vo.WorkerVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 服务类
 *
 */
public interface IWorkerService extends BasicService<Worker> {

	/**
	 * 员工信息分页数据查询
	 * @param page
	 * @param worker
	 * @return
	 */
	IPage<WorkerVO> selectWorkerPage(IPage<WorkerVO> page, WorkerVO worker);

	WorkerVO selectByWorkerId(Long workerId);

	boolean saveWorker(WorkerDTO workerDTO);

	boolean updateWorker(WorkerDTO workerDTO);

	List<WorkerForAssignDTO> selectWorkerForAssign(WorkerQueryDTO workerQueryDTO);

	/**
	 * Takes order ids as strings and returns worker ids as Long values.
	 */
	List<Long> selectWorkerIdByOrderIds(String[] orderIds);

	boolean changeWorkState(WorkerDTO workerDTO);

	List<DictItemVO> getWorkerDictItems(WorkerVO workerVO);

	List<WelcomeWorkerVo> getWelcomeWorkerVoList(String tenantId);

	List<WorkerVO> listWorker();
}
