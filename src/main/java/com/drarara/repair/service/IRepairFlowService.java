/*
 * A MyBatis-Plus IService for RepairFlow with one extra call, a paged query that takes and returns
 * RepairFlowVO.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.RepairFlow;
import com.drarara.repair.vo.RepairFlowVO;

/**
 * 服务类
 *
 */
public interface IRepairFlowService extends IService<RepairFlow> {

	IPage<RepairFlowVO> selectFlowPage(IPage<RepairFlowVO> page, RepairFlowVO repairFlow);
}
