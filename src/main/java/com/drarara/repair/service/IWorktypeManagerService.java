/*
 * A MyBatis-Plus IService for WorktypeManager. It adds a paged VO query, a save from a
 * WorktypeManagerDTO instead of the entity, and an unfiltered list of all managers as raw maps. It
 * also looks up WorktypeManagerVO rows by order id.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.dto.WorktypeManagerDTO;
import com.drarara.repair.entity.WorktypeManager;
import com.drarara.repair.vo.WorktypeManagerVO;

import java.util.List;
import java.util.Map;

public interface IWorktypeManagerService extends IService<WorktypeManager> {
    IPage<WorktypeManagerVO> selectWorktypeManagerPage(IPage<WorktypeManagerVO> page, WorktypeManagerVO worktypeManager);

    /**
     * 保存报修中心负责人信息
     * @param worktypeManagerDTO
     * @return
     */
    boolean saveDTO(WorktypeManagerDTO worktypeManagerDTO);

    /**
     * 查询所有报修中心
     * @return
     */
    List<Map> selectAllManager();

    /**
     * 根据报修id获取报修中心信息
     * @param orderId
     * @return
     */
    List<WorktypeManagerVO> getByOrderId(Long orderId);
}
