/*
 * Declares worktype-manager access on BaseMapper, with lookups by work type and by order plus an
 * unfiltered list of all managers returned as raw maps.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorktypeManager;
import com.drarara.repair.vo.WorktypeManagerVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 工种管理员 Mapper 接口
 *
 */
public interface WorktypeManagerMapper extends BaseMapper<WorktypeManager> {

	List<WorktypeManagerVO> selectWorktypeManagerPage(IPage page, WorktypeManagerVO worktypeManager);

	List<WorktypeManagerVO> selectByWorkTypeId(@Param("workTypeId")Long workTypeId);

	/**
	 * Takes no arguments, and each Map row is keyed by the column names that the mapped SQL
	 * produces.
	 */
	List<Map> selectAllManager();

	List<WorktypeManagerVO> getByOrderId(@Param("orderId") Long orderId);
}
