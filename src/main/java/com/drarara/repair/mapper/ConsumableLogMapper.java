/*
 * Declares consumable-usage log access on BaseMapper; the paged and unpaged queries take the same
 * ConsumableLogVO filter bound as "query".
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableLog;
import com.drarara.repair.vo.ConsumableLogVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 耗材使用日志 Mapper 接口
 *
 */
public interface ConsumableLogMapper extends BaseMapper<ConsumableLog> {

	/**
	 * Supplying the IPage returns one page of rows, while the list variant below takes no page
	 * argument.
	 */
	List<ConsumableLogVO> selectConsumableLogPage(IPage page, @Param("query") ConsumableLogVO consumableLog);

	List<ConsumableLogVO> selectConsumableLogList(@Param("query") ConsumableLogVO consumableLog);
}
