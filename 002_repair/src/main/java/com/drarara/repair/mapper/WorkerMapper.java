/*
 * Declares worker data access over MyBatis-Plus BaseMapper, adding mapped queries for paged lists,
 * detail, assignment candidates, dictionary items and welcome-page data; most filters are bound
 * under the name "query".
 */
package com.drarara.repair.mapper;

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

/**
 * 工人数据管理 Mapper 接口
 *
 */
public interface WorkerMapper extends BaseMapper<Worker> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param worker
	 * @return
	 */
	List<WorkerVO> selectWorkerPage(IPage page, @Param("query")WorkerVO worker);

	/**
	 * 查询详情
	 *
	 * @param id
	 * @return
	 */
     WorkerVO selectByWorkerId(@Param("id") Long id);

    /**
     * Takes a WorkerQueryDTO rather than the WorkerVO used for paging, and returns
     * assignment-shaped rows.
     */
    List<WorkerForAssignDTO> selectWorkerForAssign(@Param("query") WorkerQueryDTO workerQueryDTO);

    /**
	 * 统计时间段内维修的工人数量
	 * @param workerQueryDTO
	 * @return
	 */
	List<Long> selectWorkerIdByOrderIds(@Param("query") WorkerQueryDTO workerQueryDTO);

	List<DictItemVO> getWorkerDictItems(@Param("query") WorkerVO worker);

	List<WelcomeWorkerVo> getWelcomeWorkerVoList(@Param("tenantId") String tenantId);

	List<WorkerVO> listByWorkState(String workState);
}
