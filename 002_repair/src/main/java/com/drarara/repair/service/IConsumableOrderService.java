package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.vo.ConsumableOrderVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * Service for consumable orders. consume takes a list, so several items can be taken in one call.
 * getDetailById returns a VO, not the entity.
 */
public interface IConsumableOrderService extends BasicService<ConsumableOrder> {
    /**
     * 领取 领取记录查询
     * @param consumableOrderVO
     * @param page
     * @return
     */
    IPage<ConsumableOrderVO> selectConsumableOrderPage(IPage<ConsumableOrderVO> page, ConsumableOrderVO consumableOrderVO);

    /**
     * 获取详情
     * @param id
     * @return
     */
    ConsumableOrderVO getDetailById(Long id);

    /**
     * 领用消耗品
     * @param consumableOrderList
     * @return
     */
    boolean consume(List<ConsumableOrder> consumableOrderList);

    /**
     * 获取领用记录
     * @param consumableOrderVO
     * @return
     */
    List<ConsumableOrderVO> selectConsumableOrderList(ConsumableOrderVO consumableOrderVO);
}
