/*
 * Returns paged repair-flow records: the mapper fills rows for the flow filter, and they are
 * placed on the given page object. Other CRUD operations come from the MyBatis-Plus ServiceImpl
 * base.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.entity.RepairFlow;
import com.drarara.repair.mapper.RepairFlowMapper;
import com.drarara.repair.service.IRepairFlowService;
import com.drarara.repair.vo.RepairFlowVO;

import org.springframework.stereotype.Service;

/**
 * 维修服务接口实现类
 */
@Service
public class RepairFlowServiceImpl extends ServiceImpl<RepairFlowMapper, RepairFlow> implements IRepairFlowService {

	@Override
	public IPage<RepairFlowVO> selectFlowPage(IPage<RepairFlowVO> page, RepairFlowVO flow) {

		return page.setRecords(baseMapper.selectFlowPage(page,flow));
	}
}
