package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.RepairFlow;
import com.drarara.repair.vo.RepairFlowVO;

import java.util.List;

/**
 * 报修流程表 Mapper 接口
 *
 */
public interface RepairFlowMapper extends BaseMapper<RepairFlow> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param repairFlow
	 * @return
	 */
	List<RepairFlowVO> selectFlowPage(IPage page, RepairFlowVO repairFlow);

}
