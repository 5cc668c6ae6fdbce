/*
 * Adds one paged query for work-type and goods links to the BaseMapper CRUD methods. The IPage
 * argument pages the result, and the WorktypeGoodsVO filter is bound under the name query.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.WorktypeGoods;
import com.drarara.repair.vo.WorktypeGoodsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WorktypeGoodsMapper extends BaseMapper<WorktypeGoods> {

	List<WorktypeGoodsVO> selectWorktypeGoodsPage(IPage page, @Param("query") WorktypeGoodsVO query);

}
