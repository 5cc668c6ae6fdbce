/*
 * Records consumables used on repair orders and keeps each consumable's stock total in step.
 * consume checks a whole batch against stock before any write, then deducts stock and saves each
 * link. submit either edits an existing link by charging or refunding the difference, or passes a
 * new link to consume as a batch of one. consumableJudge runs the single-link stock check as a dry
 * run and reports the outcome in an R result instead of throwing. Searches wrap filters in %
 * signs, and statistics split a comma-separated date range first.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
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

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 维修订单-耗材关联表。 服务实现类
 */
@Service
@AllArgsConstructor
@Slf4j
public class ConsumableOrderServiceImpl extends BasicServiceImpl<ConsumableOrderMapper, ConsumableOrder> implements IConsumableOrderService {

	/**
	 * Reads and writes consumable totals; link rows go through baseMapper or the inherited save
	 * and updateById.
	 */
	private final ConsumableMapper consumableMapper;
    @Override
    public IPage<ConsumableOrderVO> selectConsumableOrderPage(IPage<ConsumableOrderVO> page, ConsumableOrderVO consumableOrder) {
        // Changes the caller's VO in place, so an order filter "A12" is sent to the mapper as
        // "%A12%".
        if(StringUtil.isNotBlank(consumableOrder.getConsumableName())){
            consumableOrder.setConsumableName("%"+consumableOrder.getConsumableName()+"%");
        }
        if(StringUtil.isNotBlank(consumableOrder.getOrderNo())){
            consumableOrder.setOrderNo("%"+consumableOrder.getOrderNo()+"%");
        }

        return page.setRecords(baseMapper.selectConsumableOrderPage(page, consumableOrder));
    }

    @Override
    public ConsumableOrderVO getDetailById(Long id) {
        return baseMapper.getDetailById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean consume(List<ConsumableOrder> consumableOrderList) {
        // Holds one Consumable object per id, so the second pass deducts every link for that id
        // from the same object and the deductions accumulate.
        Map<Long, Consumable> consumableMap = new HashMap<>();
        // 同一耗材的各条目合计后再与库存比较
        Map<Long, Integer> demandMap = new HashMap<>();
        // First pass does validation only: a missing consumable or a shortage throws ApiException
        // before any stock is changed or any link is saved.
        consumableOrderList.forEach(consumableOrder -> {
            Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());
            if (consumable == null) {
                log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
                throw new ApiException("未找到相关耗材!");
            }

            // merge returns the running total demand for this consumable. With stock 10 and two
            // links needing 6 and 5, the second check sees 11 against 10 and fails, even though
            // each link alone would fit.
            Integer demand = demandMap.merge(consumable.getId(), consumableOrder.getNum(), Integer::sum);
            if (consumable.getTotal() < demand) {
                log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
                throw new ApiException("耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际消耗：" + demand);
            }

            consumableMap.put(consumable.getId(), consumable);
        });

        // Second pass deducts each link's num from the shared object and writes it: stock 10 with
        // links 6 and 3 is written as 4 and then 1.
        consumableOrderList.forEach(consumableOrder -> {
            Consumable consumable = consumableMap.get(consumableOrder.getConsumableId());
            consumable.setTotal(consumable.getTotal() - consumableOrder.getNum());
            consumableMapper.updateById(consumable);

            // The inherited save runs inside this method's transaction, so a failure here also
            // undoes the stock writes made so far.
            this.save(consumableOrder);
        });

        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean submit(ConsumableOrder consumableOrder) {
        // A non-empty id means an edit of an existing link; otherwise the link is treated as new.
        if (Func.isNotEmpty(consumableOrder.getId())) {
            // The stored link supplies the previous consumable and quantity, which updateById
            // below will overwrite.
            ConsumableOrderVO detailById = this.getDetailById(consumableOrder.getId());
            // 换了耗材时，原耗材退回原数量，新耗材扣除全部数量
            boolean sameConsumable = Objects.equals(detailById.getConsumableId(), consumableOrder.getConsumableId());
            // The difference is the extra stock the edit needs. With the same consumable, old 5
            // and new 8 gives 3, while old 5 and new 2 gives -3, which returns 3 to stock. A
            // different consumable is charged the full new num.
            Integer difference = sameConsumable ? consumableOrder.getNum() - detailById.getNum() : consumableOrder.getNum();

            Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());
            if (consumable == null) {
                log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
                throw new ApiException("未找到相关耗材!");
            }
            // Only the amount charged to the current consumable is checked; the refund to a former
            // consumable below needs no check.
            if (consumable.getTotal() < difference) {
                log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
                throw new ApiException("耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际增加消耗：" + difference);
            }

            consumable.setTotal(consumable.getTotal() - difference);
            consumableMapper.updateById(consumable);
            // When the consumable changed, the old one gets its previous quantity back. For
            // example, a link that used 4 of A and now uses 6 of B takes 6 from B and returns 4 to
            // A. If the old consumable is missing, no refund is made.
            Consumable old = sameConsumable ? null : consumableMapper.selectById(detailById.getConsumableId());
            if (old != null) {
                old.setTotal(old.getTotal() + detailById.getNum());
                consumableMapper.updateById(old);
            }
            // The link row is updated last, after both stock writes, within the same transaction.
            this.updateById(consumableOrder);

        } else {
            // A new link reuses consume so lookup, stock check, deduction and insert follow one
            // path, running inside this method's transaction.
            List<ConsumableOrder> consumableOrders = new ArrayList<>();
            consumableOrders.add(consumableOrder);
            consume(consumableOrders);
        }

        return true;
    }

    @Override
    public List<ConsumableOrderVO> selectConsumableOrderList(ConsumableOrderVO consumableOrder) {
        if(StringUtil.isNotBlank(consumableOrder.getConsumableName())){
            consumableOrder.setConsumableName("%"+consumableOrder.getConsumableName()+"%");
        }
        if(StringUtil.isNotBlank(consumableOrder.getOrderNo())){
            consumableOrder.setOrderNo("%"+consumableOrder.getOrderNo()+"%");
        }
        return baseMapper.selectConsumableOrderList(consumableOrder);
    }

    @Override
    public R consumableJudge(ConsumableOrder consumableOrder) {
        // Applies the same checks as consume to a single link, but writes nothing and throws
        // nothing.
        Consumable consumable = consumableMapper.selectById(consumableOrder.getConsumableId());

        // Defaults to success with an empty message; a failed check overwrites both.
        boolean flag = true;
        String message = "";

        if (consumable == null) {
            log.error("未找到相关耗材,consumableOrder:{}", consumableOrder);
            flag = false;
            message = "未找到相关耗材!";
        }

        // The null guard stops this branch from running after a not-found result, so at most one
        // failure message is ever set.
        if (consumable != null && consumable.getTotal() < consumableOrder.getNum()) {
            log.error("耗材库存不足,consumableOrder:{}", consumableOrder);
            flag = false;
            message = "耗材：" + consumable.getName() + "库存不足，实际库存：" + consumable.getTotal() + "，实际消耗：" + consumableOrder.getNum();
        }

        // The boolean goes back as the result's data and the text as its message.
        return R.data(flag, message);
    }

    @Override
    public List<ConsumableOrderVO> getOrderConsumableList(Long id) {
        return baseMapper.getOrderConsumableList(id);
    }

    @Override
    public List<Map<String, String>> getConsumableStatistics(StatisticsParamVO statisticsParamVO) {
        // dateRange is expected as "start,end", so "a,b" sets start "a" and end "b". A value
        // without a comma throws ArrayIndexOutOfBoundsException, and parts after a second comma
        // are ignored.
        if (StringUtils.isNotBlank(statisticsParamVO.getDateRange())) {
            String startDateStr = statisticsParamVO.getDateRange().split(",")[0];
            String endDateStr = statisticsParamVO.getDateRange().split(",")[1];
            statisticsParamVO.setStartDate(startDateStr);
            statisticsParamVO.setEndDate(endDateStr);
        }
        // When dateRange is blank, the start and end dates keep whatever values the VO already
        // carried.
        return baseMapper.getConsumableStatistics(statisticsParamVO);
    }
}
