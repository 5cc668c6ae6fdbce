/*
 * Declares the stock-in and stock-out log service. It offers paged and unpaged searches over log
 * view objects, recording a log entry that adds to a consumable's stock, and deleting logs given
 * as one comma-separated id string.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.vo.ConsumableLogVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 入库出库日志 服务类
 */
public interface IConsumableLogService extends BasicService<ConsumableLog> {

	IPage<ConsumableLogVO> selectConsumableLogPage(IPage<ConsumableLogVO> page, ConsumableLogVO consumableLog);

	boolean increase(ConsumableLog consumableLog);

    List<ConsumableLogVO> selectConsumableLogList(ConsumableLogVO consumableLog);

	boolean removeByIds(String ids);
}
