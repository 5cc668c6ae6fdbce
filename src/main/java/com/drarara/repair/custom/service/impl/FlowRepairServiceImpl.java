/*
 * Implements the manager-number lookup by passing both arguments unchanged to the injected mapper
 * and returning its string as is, without validating or defaulting anything.
 */
package com.drarara.repair.custom.service.impl;

import com.drarara.repair.custom.mapper.FlowRepairMapper;
import com.drarara.repair.custom.service.IFlowRepairService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FlowRepairServiceImpl implements IFlowRepairService {

	@Autowired
	private FlowRepairMapper flowRepairMapper;

	@Override
	public String queryManagerNo(String teacherNo, String dictCode) {
		return flowRepairMapper.selectManagerNo(teacherNo, dictCode);
	}
}
