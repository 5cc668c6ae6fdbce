/*
 * Keeps consumable stock in step with its log entries: recording an intake adds the logged num to
 * the consumable's total and then inserts the log row, and deleting log rows takes each one's num
 * back out of stock, never going below zero. The page and list queries wrap the category name and
 * consumable name filters in SQL wildcards before passing the VO to the mapper. Stock is read and
 * written through the injected ConsumableMapper, while log rows go through the inherited
 * baseMapper.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.mapper.ConsumableLogMapper;
import com.drarara.repair.mapper.ConsumableMapper;
import com.drarara.repair.service.IConsumableLogService;
import com.drarara.repair.vo.ConsumableLogVO;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor
public class ConsumableLogServiceImpl extends BasicServiceImpl<ConsumableLogMapper, ConsumableLog> implements IConsumableLogService {

	/**
	 * Mapper for the consumable rows whose total each log entry adjusts.
	 */
	private final ConsumableMapper consumableMapper;

	@Override
	public IPage<ConsumableLogVO> selectConsumableLogPage(IPage<ConsumableLogVO> page, ConsumableLogVO consumableLog) {
		// Turns the name filters into LIKE patterns, e.g. "glove" becomes "%glove%"; the caller's
		// VO is changed in place, and blank values are left as they are.
		if (StringUtil.isNotBlank(consumableLog.getConsumableCategoryName())) {
			consumableLog.setConsumableCategoryName("%" + consumableLog.getConsumableCategoryName() + "%");
		}
		if (StringUtil.isNotBlank(consumableLog.getConsumableName())) {
			consumableLog.setConsumableName("%" + consumableLog.getConsumableName() + "%");
		}
		return page.setRecords(baseMapper.selectConsumableLogPage(page, consumableLog));
	}

	@Override
	public boolean increase(ConsumableLog consumableLog) {

		// The consumable must exist before anything is written; otherwise a ServiceException ends
		// the call with no update or insert.
		Consumable consumable = consumableMapper.selectById(consumableLog.getConsumableId());
		if (consumable == null) {
			log.error("未找到相关消耗品,consumableLog={}", consumableLog);
			throw new ServiceException("未找到相关消耗品");
		}

		// Adds the logged quantity to stock, e.g. a total of 20 plus num 5 stores 25, and then
		// records the log entry itself.
		consumable.setTotal(consumable.getTotal() + consumableLog.getNum());
		consumableMapper.updateById(consumable);
		baseMapper.insert(consumableLog);

		return Boolean.TRUE;
	}


	/**
	 * 查询耗材入库日志列表
	 *
	 * @param consumableLog
	 * @return
	 */
	@Override
	public List<ConsumableLogVO> selectConsumableLogList(ConsumableLogVO consumableLog) {
		if (StringUtil.isNotBlank(consumableLog.getConsumableCategoryName())) {
			consumableLog.setConsumableCategoryName("%" + consumableLog.getConsumableCategoryName() + "%");
		}
		if (StringUtil.isNotBlank(consumableLog.getConsumableName())) {
			consumableLog.setConsumableName("%" + consumableLog.getConsumableName() + "%");
		}
		return baseMapper.selectConsumableLogList(consumableLog);
	}

	/**
	 * 重写删除方法逻辑，删除耗材日志关联的耗材总数也申请减少
	 *
	 * @param ids
	 * @return
	 */
	@Override
	@Transactional
	public boolean removeByIds(String ids) {
		// Loads the logs first, so their quantities are known before the rows are deleted; the id
		// string is turned into a list of Long ids.
		List<ConsumableLog> consumableLogs = this.listByIds(Func.toLongList(ids));
		Integer total = 0;
		for (ConsumableLog consumableLog : consumableLogs) {
			Consumable consumable = consumableMapper.selectById(consumableLog.getConsumableId());
			// A log whose consumable no longer exists changes no stock but is still deleted below.
			if (Func.isNotEmpty(consumable)) {
				// Takes the logged num back out of stock and stops at zero: a total of 3 with num
				// 5 gives -2, which is stored as 0.
				total = consumable.getTotal() - consumableLog.getNum();
				total = total < 0 ? 0 : total;
				consumable.setTotal(total);
				consumableMapper.updateById(consumable);
			}
		}
		// Calls the inherited collection overload, not this String method, so it deletes the log
		// rows instead of recursing. Under @Transactional, a failure here also undoes the stock
		// updates above.
		return this.removeByIds(Func.toLongList(ids));
	}
}
