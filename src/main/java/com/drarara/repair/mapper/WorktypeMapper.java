/*
 * Declares worktype access on BaseMapper: a paged query with a VO bound as "query", dictionary
 * items with no tenant scope, and a detail lookup by id.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Worktype;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.WorktypeVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 工种管理 Mapper 接口
 *
 */
public interface WorktypeMapper extends BaseMapper<Worktype> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param worktype
	 * @return
	 */
	List<WorktypeVO> selectWorktypePage(IPage page, @Param("query")WorktypeVO worktype);

	/**
	 * Unlike the goods and consumable category dictionaries, this dictionary query takes no
	 * tenantId argument.
	 */
	List<DictItemVO> getDictItems();

	WorktypeVO detail(@Param("id") Long id);

}
