/*
 * Declares consumable-order queries on top of the BaseMapper CRUD methods. It covers paged and
 * full lists filtered by a ConsumableOrderVO, plus a detail record and a consumable list looked up
 * by order id. The @Param names are the names the mapped statements use.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableOrder;
import com.drarara.repair.vo.ConsumableOrderVO;
import com.drarara.repair.vo.StatisticsParamVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ConsumableOrderMapper extends BaseMapper<ConsumableOrder> {

	List<ConsumableOrderVO> selectConsumableOrderPage(IPage page, @Param("query") ConsumableOrderVO query);

	ConsumableOrderVO getDetailById(@Param("id") Long id);

	List<ConsumableOrderVO> selectConsumableOrderList(@Param("query")ConsumableOrderVO consumableOrder);

	List<ConsumableOrderVO> getOrderConsumableList(@Param("id")Long id);

	/**
	 * Statistics come back as rows of column name to string value, so callers read columns by key
	 * rather than through a typed object.
	 */
	List<Map<String,String>> getConsumableStatistics(@Param("query") StatisticsParamVO params);
}
