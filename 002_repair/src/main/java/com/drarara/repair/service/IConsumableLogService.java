/*
 * Declares the consumable log service. A paged query and a list query both return ConsumableLogVO
 * rows for a ConsumableLogVO criterion, and an increase operation takes a ConsumableLog entity and
 * reports success as a boolean.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.vo.ConsumableLogVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

public interface IConsumableLogService extends BasicService<ConsumableLog> {
    /**
     * 签收分页查询
     * @param consumableLogVO
     * @param page
     * @return
     */
    IPage<ConsumableLogVO> selectConsumableLogPage(IPage<ConsumableLogVO> page, ConsumableLogVO consumableLogVO);

    /**
     * 我的消耗品  新增
     * @param consumableLog
     * @return
     */
    boolean increase(ConsumableLog consumableLog);

    /**
     * 获取我的消耗品列表
     * @param consumableLogVO
     * @return
     */
    List<ConsumableLogVO> selectConsumableLogList(ConsumableLogVO consumableLogVO);

}
