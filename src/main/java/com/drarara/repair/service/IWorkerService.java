/*
 * Declares the repair worker service. It offers paged searches, including workers tied to an
 * order, a free-text list search, lookup by id, and create and update from a WorkerDTO. For
 * assignment it builds candidate lists and pages from a WorkerQueryDTO. It also provides a
 * work-state switch, dictionary items, a welcome list per tenant id and permanent deletion by id
 * list.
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
 */
public interface IWorkerService extends BasicService<Worker> {

	IPage<WorkerVO> selectWorkerPage(IPage<WorkerVO> page, WorkerVO worker);

	IPage<WorkerVO> selectWorkerPageByOrderId(IPage<WorkerVO> page, WorkerVO worker);

	/**
	 * Matches the search text against job number or name.
	 */
	List<Worker> selectWorkerList(String searchQuery);

    WorkerVO selectByWorkerId(Long id);

    boolean saveWorker(WorkerDTO worker);

    boolean updateWorker(WorkerDTO worker);

	List<WorkerForAssignDTO> selectWorkerForAssign(WorkerQueryDTO query);

	IPage<WorkerForAssignDTO> selectWorkerForAssignPage(IPage<WorkerForAssignDTO> page, WorkerQueryDTO query);

	/**
	 * Order ids arrive as a String array, while the worker ids come back as Longs.
	 */
	List<Long> selectWorkerIdByOrderIds(String[] orderIdArray);

    boolean changeWorkState(WorkerDTO worker);

	List<DictItemVO> getWorkerDictItems(WorkerVO worker);

    List<WelcomeWorkerVo> getWelcomeWorkerVoList(String tenantId);

    List<WorkerVO> listWorker();

	/**
	 * 真删除
	 * @param ids 序列
	 * @return bool
	 */
	Boolean realDel(List<Long> ids);
}
