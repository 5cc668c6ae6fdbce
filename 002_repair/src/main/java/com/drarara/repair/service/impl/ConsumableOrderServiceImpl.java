/*
 * Records consumable usage against stock. consume checks that each entry's consumable exists and
 * has enough stock for the summed demand before any write, then deducts the stock and saves each
 * entry. submit sends a new entry through consume, and for an edit applies only the change in
 * quantity, or moves stock between consumables when the consumable changes. consumableJudge runs
 * the same single-entry checks without writing and reports the result in an R. The list queries
 * wrap their filters in wildcards, and the statistics query splits a date range into start and end
 * dates.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.mapper.ConsumableMapper;
import com.drarara.repair.mapper.ConsumableOrderMapper;
import com.drarara.repair.service.IConsumableOrderService;
import com.drarara.repair.vo.ConsumableOrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import net.logstash.logback.encoder.org.apache.commons.lang3.StringUtils;

import org.springblade.core.log.exception.ServiceException;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service
@RequiredArgsConstructor
public class ConsumableOrderServiceImpl extends BasicServiceImpl<ConsumableOrderMapper, ConsumableOrder> implements IConsumableOrderService {

	/**
	 * Mapper for the consumable rows whose total each usage entry lowers or restores.
	 */
	private final ConsumableMapper consumableMapper;

	@Override
	public IPage<ConsumableOrderVO> selectConsumableOrderPage(IPage<ConsumableOrderVO> page, ConsumableOrderVO consumableOrder) {
		// Builds LIKE patterns in place on the caller's VO, e.g. "A12" becomes "%A12%"; blank
		// filters are left unchanged.
		if (StringUtil.isNotBlank(consumableOrder.getConsumableName())) {
			consumableOrder.setConsumableName("%" + consumableOrder.getConsumableName() + "%");
		}
		if (StringUtil.isNotBlank(consumableOrder.getOrderNo())) {
			consumableOrder.setOrderNo("%" + consumableOrder.getOrderNo() + "%");
		}
		return page.setRecords(baseMapper.selectConsumableOrderPage(page, consumableOrder));
	}

	@Override
	public ConsumableOrderVO getDetailById(Long id) {
		return baseMapper.getDetailById(id);
	}

	/**
	 * 使用耗材
	 *
	 * @param consumableOrderList
	 * @return
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean consume(List<ConsumableOrder> consumableOrderList) {
		// Holds one fetched Consumable per id, so the second pass deducts from the objects that
		// were checked instead of reading them again.
		Map<Long, Consumable> consumableMap = new HashMap<>();
		// 同一耗材的各条目合计后再与库存比较
		Map<Long, Integer> demandMap = new HashMap<>();
		consumableOrderList.forEach(consumableOrder -> {
			Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());
			if (consumable == null) {
				log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
				throw new ServiceException("未找到相关耗材!");
			}
			// merge returns the running sum for this consumable, including the current entry, so
			// each check uses all the demand seen so far.
			Integer demand = demandMap.merge(consumable.getId(), consumableOrder.getNum(), Integer::sum);
			if (consumable.getTotal() < demand) {
				log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
				throw new ServiceException("耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际消耗：" + demand);
			}
			// Entries for the same consumable are checked against their summed quantity, e.g. 10
			// with two entries of 6 is refused. In the second pass they share one cached object,
			// so their deductions add up on it.
			consumableMap.put(consumable.getId(), consumable);
		});

		// Writes start only after every entry has passed. With rollbackFor on Exception, a failure
		// in a later save undoes the earlier stock updates.
		consumableOrderList.forEach(consumableOrder -> {
			Consumable consumable = consumableMap.get(consumableOrder.getConsumableId());
			// 扣除库存
			consumable.setTotal(consumable.getTotal() - consumableOrder.getNum());
			consumableMapper.updateById(consumable);
			// 插入数据
			save(consumableOrder);
		});

		return Boolean.TRUE;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean submit(ConsumableOrder consumableOrder) {
		// An id means an edit: on the same consumable only the change from the stored num is
		// applied. E.g. stored 3 and new 5 give a difference of 2, so stock 10 becomes 8. New 1
		// gives -2, so stock rises by 2 and the check passes whenever stock is not negative.
		if (Func.isNotEmpty(consumableOrder.getId())) {
			// The stored order must exist, because its consumable id and num are read here.
			ConsumableOrderVO detailById = getDetailById(consumableOrder.getId());
			// 换了耗材时，原耗材退回原数量，新耗材扣除全部数量
			boolean sameConsumable = Objects.equals(detailById.getConsumableId(), consumableOrder.getConsumableId());
			Integer difference = sameConsumable ? consumableOrder.getNum() - detailById.getNum() : consumableOrder.getNum();
			Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());
			if (consumable == null) {
				log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
				throw new ServiceException("未找到相关耗材!");
			}
			if (consumable.getTotal() < difference) {
				log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
				throw new ServiceException("耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际增加消耗：" + difference);
			}
			// 扣除库存
			consumable.setTotal(consumable.getTotal() - difference);
			consumableMapper.updateById(consumable);
			// Only when the consumable changed is the original reloaded and given back its stored
			// num, e.g. a stored num of 3 raises its total by 3. If that consumable is gone, no
			// stock is given back.
			Consumable old = sameConsumable ? null : consumableMapper.selectById(detailById.getConsumableId());
			if (old != null) {
				old.setTotal(old.getTotal() + detailById.getNum());
				consumableMapper.updateById(old);
			}
			// 更新数据
			updateById(consumableOrder);
		} else {
			// A new entry goes through consume as a one-item list, so the same existence and stock
			// checks apply and the entry is saved there.
			List<ConsumableOrder> consumableOrders = new ArrayList<>();
			consumableOrders.add(consumableOrder);
			consume(consumableOrders);
		}
		return Boolean.TRUE;
	}

	@Override
	public List<ConsumableOrderVO> selectConsumableOrderList(ConsumableOrderVO consumableOrder) {
		if (StringUtil.isNotBlank(consumableOrder.getConsumableName())) {
			consumableOrder.setConsumableName("%" + consumableOrder.getConsumableName() + "%");
		}
		if (StringUtil.isNotBlank(consumableOrder.getOrderNo())) {
			consumableOrder.setOrderNo("%" + consumableOrder.getOrderNo() + "%");
		}
		return baseMapper.selectConsumableOrderList(consumableOrder);
	}

	/**
	 * 判断耗材库存是否足够
	 * @param consumableOrder
	 * @return
	 */
	@Override
	public R consumableJudge(ConsumableOrder consumableOrder){
		// Unlike consume, this method returns failures instead of throwing them: flag is false
		// with a message, or true with an empty message when stock covers num.
		Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());
		boolean flag = true;
		String message = "";
		if (consumable == null) {
			log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
			flag = false;
			message = "未找到相关耗材!";
		}
		// The null guard keeps the not-found message for a missing consumable. Only this one
		// entry's num is compared, with no summing across entries.
		if (consumable != null && consumable.getTotal() < consumableOrder.getNum()) {
			log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
			flag = false;
			message = "耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际消耗：" + consumableOrder.getNum();
		}
		return R.data(flag,message);
	}

	/**
	 * 通过工单id查找耗材列表
	 * @param id
	 * @return
	 */
	@Override
	public List<ConsumableOrderVO> getOrderConsumableList(Long id) {
		return baseMapper.getOrderConsumableList(id);
	}

	@Override
	public List<Map<String, String>> getConsumableStatistics(StatisticsParamVO statisticsParamVO) {
		// dateRange is read as "start,end", and its two parts are copied into startDate and
		// endDate for the mapper; when it is blank, any dates already on the VO are passed through
		// unchanged.
		if(StringUtils.isNotBlank(statisticsParamVO.getDateRange())){
			String startDateStr = statisticsParamVO.getDateRange().split(",")[0];
			String endDateStr = statisticsParamVO.getDateRange().split(",")[1];
			statisticsParamVO.setStartDate(startDateStr);
			statisticsParamVO.setEndDate(endDateStr);
		}
		return baseMapper.getConsumableStatistics(statisticsParamVO);
	}

}
