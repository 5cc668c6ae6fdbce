/*
 * Declares consumable queries on top of the BaseMapper CRUD methods. Each @Param name is the name
 * the mapped statement refers to, for example query.<field> for the ConsumableVO filter.
 * selectConsumablePage takes an IPage first, which MyBatis-Plus uses to page the query. The list,
 * dictionary and export methods return every match.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.vo.ConsumableDictItemVO;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.vo.DictItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ConsumableMapper extends BaseMapper<Consumable> {

	List<ConsumableVO> selectConsumablePage(IPage page, @Param("query") ConsumableVO query);

	List<ConsumableDictItemVO> getDictItemsByCategoryId(@Param("categoryId") Long categoryId);

	List<DictItemVO> getConsumableDictByCategoryId(@Param("categoryId") Long categoryId);

	List<ConsumableVO> selectConsumableList(@Param("query")ConsumableVO consumable);

	List<ConsumableTemplate> exportExcelByQuery(@Param("query") ConsumableVO query);
}
