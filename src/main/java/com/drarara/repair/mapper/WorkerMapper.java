/*
 * Declares worker queries on top of the BaseMapper CRUD methods. Methods marked
 * @InterceptorIgnore(tenantLine = "true") are skipped by the MyBatis-Plus tenant-line interceptor,
 * so no tenant condition is added to them automatically. getWelcomeWorkerVoList takes the tenant
 * id as an argument instead. Unmarked methods, such as selectWorkerIdByOrderIds,
 * getWorkerDictItems, queryAreaList and realDel, are left to that interceptor.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.dto.WorkerForAssignDTO;
import com.drarara.repair.dto.WorkerQueryDTO;
import com.drarara.repair.entity.Worker;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WelcomeWorkerVo;
import com.drarara.repair.vo.WorkerVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WorkerMapper extends BaseMapper<Worker> {

	@InterceptorIgnore(tenantLine = "true")
	List<WorkerVO> selectWorkerPage(IPage page, @Param("query") WorkerVO query);

	@InterceptorIgnore(tenantLine = "true")
	WorkerVO selectByWorkerId(@Param("id") Long id);

	@InterceptorIgnore(tenantLine = "true")
	List<WorkerForAssignDTO> selectWorkerForAssign(@Param("query") WorkerQueryDTO query);

	@InterceptorIgnore(tenantLine = "true")
	List<WorkerForAssignDTO> selectWorkerForAssignPage(IPage page, @Param("query") WorkerQueryDTO query);

	List<Long> selectWorkerIdByOrderIds(@Param("query") WorkerQueryDTO query);

	List<DictItemVO> getWorkerDictItems(@Param("query") WorkerVO query);

	/**
	 * 查询当前待分配进度下的可分配人员列表
	 * @return
	 */
	@InterceptorIgnore(tenantLine = "true")
	List<WelcomeWorkerVo> getWelcomeWorkerVoList(@Param("tenantId") String tenantId);

	@InterceptorIgnore(tenantLine = "true")
	List<WorkerVO> listByWorkState(String workState);

	@InterceptorIgnore(tenantLine = "true")
    List<WorkerVO> selectWorkerPageByOrderId(IPage<WorkerVO> page, @Param("query")WorkerVO workerVO);

	List<Long> queryAreaList(Long areaId);


	/**
	 * Declared in addition to BaseMapper's deleteById. What it removes is defined entirely by its
	 * mapped statement.
	 */
	void realDel(Long id);
}
