/*
 * Declares system configuration access: BaseMapper CRUD plus one paged query whose ConfigVO filter
 * is bound as "query" for the mapped SQL.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Config;
import com.drarara.repair.vo.ConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 系统配置表 Mapper 接口
 *
 */
public interface ConfigMapper extends BaseMapper<Config> {

	List<ConfigVO> selectConfigPage(IPage page, @Param("query") ConfigVO config);
}
