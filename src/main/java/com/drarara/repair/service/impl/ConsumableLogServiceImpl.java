/*
 * Keeps stock-in and stock-out log entries in step with each consumable's total. Recording an
 * entry adds its quantity to the consumable's total. Deleting entries subtracts their quantities,
 * floored at zero, before the rows are removed. Both searches wrap the category and consumable
 * name filters in % signs, the pattern form a LIKE match expects, before handing them to the log
 * mapper.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.mapper.ConsumableLogMapper;
import com.drarara.repair.mapper.ConsumableMapper;
import com.drarara.repair.service.IConsumableLogService;
import com.drarara.repair.vo.ConsumableLogVO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 入库出库日志 服务实现类
 */
@Service
@AllArgsConstructor
@Slf4j
public class ConsumableLogServiceImpl extends BasicServiceImpl<ConsumableLogMapper, ConsumableLog> implements IConsumableLogService {

	/**
	 * Reads and writes consumable totals; the log rows themselves go through baseMapper.
	 */
	private final ConsumableMapper consumableMapper;
	@Override
	public IPage<ConsumableLogVO> selectConsumableLogPage(IPage<ConsumableLogVO> page, ConsumableLogVO consumableLog) {
		// Changes the caller's VO in place: a name "pump" becomes "%pump%", and passing the same
		// object again would wrap it a second time.
		if(StringUtil.isNotBlank(consumableLog.getConsumableCategoryName())){
			consumableLog.setConsumableCategoryName("%"+consumableLog.getConsumableCategoryName()+"%");
		}
		if(StringUtil.isNotBlank(consumableLog.getConsumableName())){
			consumableLog.setConsumableName("%"+consumableLog.getConsumableName()+"%");
		}
		// The mapper's row list becomes the records of the same page object that is returned.
		return page.setRecords(baseMapper.selectConsumableLogPage(page, consumableLog));
	}

    @Override
    public boolean increase(ConsumableLog consumableLog) {
        // The consumable is looked up first so that a missing id fails with ApiException before
        // any write.
        Consumable consumable = consumableMapper.selectById(consumableLog.getConsumableId());
        if (consumable == null) {
            log.error("未找到相关消耗品,consumableLog={}", consumableLog);
            throw new ApiException("未找到相关消耗品");
        }
        // Adds the logged quantity to the stock read just above, for example total 10 and num 5
        // store 15; the sum is computed here and written back whole.
        consumable.setTotal(consumable.getTotal() + consumableLog.getNum());
        consumableMapper.updateById(consumable);
        baseMapper.insert(consumableLog);

        return true;
    }

    @Override
    public List<ConsumableLogVO> selectConsumableLogList(ConsumableLogVO consumableLog) {
        if(StringUtil.isNotBlank(consumableLog.getConsumableCategoryName())){
            consumableLog.setConsumableCategoryName("%"+consumableLog.getConsumableCategoryName()+"%");
        }
        if(StringUtil.isNotBlank(consumableLog.getConsumableName())){
            consumableLog.setConsumableName("%"+consumableLog.getConsumableName()+"%");
        }
        return baseMapper.selectConsumableLogList(consumableLog);
    }

    @Override
    @Transactional
    public boolean removeByIds(String ids) {
		// Logs are loaded before deletion because their quantities are needed to reverse the stock
		// change; ids that match no log are simply absent from this list.
		List<ConsumableLog> consumableLogs = this.listByIds(Func.toLongList(ids));

		// Holds the new total for the current log, recomputed on each pass.
		Integer total = 0;
        for (ConsumableLog consumableLog : consumableLogs) {
			Consumable consumable = consumableMapper.selectById(consumableLog.getConsumableId());
			// A log whose consumable no longer exists adjusts no stock but is still deleted below.
			if (Func.isNotEmpty(consumable)) {
				total = consumable.getTotal() - consumableLog.getNum();
				// Floors the stock at zero: a total of 3 with a logged num of 5 gives -2, which is
				// stored as 0.
				if (total < 0) {
					total = 0;
				}
				consumable.setTotal(total);
				consumableMapper.updateById(consumable);
			}
		}

		// Resolves to the inherited removeByIds overload that takes a collection, not this String
		// overload, so there is no recursion; it runs in the same transaction as the stock
		// updates.
		return this.removeByIds(Func.toLongList(ids));
    }
}
