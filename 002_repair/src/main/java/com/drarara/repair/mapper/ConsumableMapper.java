/*
 * Declares consumable data access: the inherited MyBatis-Plus BaseMapper supplies basic CRUD, and
 * each added method is bound by name to a mapped SQL statement that reads its filters from the VO
 * named "query".
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.vo.ConsumableDictItemVO;
import com.drarara.repair.vo.ConsumableVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 耗材管理 Mapper 接口
 *
 */
public interface ConsumableMapper extends BaseMapper<Consumable> {

	/**
	 * The IPage argument carries page number and size for MyBatis-Plus paging; the same
	 * ConsumableVO filter also drives the unpaged list and the export query.
	 */
	List<ConsumableVO> selectConsumablePage(IPage page, @Param("query") ConsumableVO consumable);

	List<ConsumableDictItemVO> getDictItemsByCategoryId(@Param("categoryId") Long categoryId);

	List<ConsumableVO> selectConsumableList(@Param("query") ConsumableVO consumable);

	/**
	 * 根据条件导出
	 * @param query 查询条件
	 * @return List<ConsumableTemplate>
	 */
	List<ConsumableTemplate> exportExcelByQuery(@Param("query") ConsumableVO query);
}
