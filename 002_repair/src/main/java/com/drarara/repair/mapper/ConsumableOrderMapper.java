/*
 * Declares consumable-order data access on MyBatis-Plus BaseMapper; the paged and unpaged lists
 * share one ConsumableOrderVO filter bound as "query".
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.vo.ConsumableOrderVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 耗材使用工单 Mapper 接口
 *
 */
public interface ConsumableOrderMapper extends BaseMapper<ConsumableOrder> {

    List<ConsumableOrderVO> selectConsumableOrderPage(IPage page, @Param("query")ConsumableOrderVO consumableOrder);

    /**
     * Returns a single order as a VO for the id bound as "id" in the mapped SQL.
     */
    ConsumableOrderVO getDetailById(@Param("id") Long id);

    List<ConsumableOrderVO> selectConsumableOrderList(@Param("query")ConsumableOrderVO consumableOrderVO);
}
