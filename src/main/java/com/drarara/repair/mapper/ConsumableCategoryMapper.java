/*
 * Declares consumable-category access on BaseMapper, adding a paged list, a count matched by name
 * and a list of tenant-scoped dictionary items.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.vo.ConsumableCategoryVO;
import com.drarara.repair.vo.DictItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 耗材工单一级代码 Mapper 接口
 *
 */
public interface ConsumableCategoryMapper extends BaseMapper<ConsumableCategory> {

	List<ConsumableCategoryVO> selectConsumableCategoryPage(IPage page, @Param("query") ConsumableCategoryVO consumableCategory);

	Integer selectConsumableCategoryCountByName(ConsumableCategoryVO consumableCategory);

	List<DictItemVO> getDictItems(@Param("tenantId") String tenantId);
}
