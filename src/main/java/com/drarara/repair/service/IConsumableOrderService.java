/*
 * Declares the service that links repair orders to the consumables used on them. It covers
 * searches and detail lookups over view objects, deducting stock for a batch of links, creating or
 * editing a single link, and checking whether stock covers a link. It also lists one order's
 * consumables and produces consumable usage statistics from a StatisticsParamVO.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.vo.ConsumableOrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 维修订单-耗材关联表。 服务类
 */
public interface IConsumableOrderService extends BasicService<ConsumableOrder> {

	IPage<ConsumableOrderVO> selectConsumableOrderPage(IPage<ConsumableOrderVO> page, ConsumableOrderVO consumableOrder);
	ConsumableOrderVO getDetailById(Long id);

	boolean consume(List<ConsumableOrder> consumableOrderList);

    boolean submit(ConsumableOrder consumableOrder);

	List<ConsumableOrderVO> selectConsumableOrderList(ConsumableOrderVO consumableOrder);

	R consumableJudge(ConsumableOrder consumableOrder);

	List<ConsumableOrderVO> getOrderConsumableList(Long id);

    List<Map<String, String>> getConsumableStatistics(StatisticsParamVO statisticsParamVO);
}
