package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Goods;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.vo.GoodsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 物品管理 Mapper 接口
 *
 */
public interface GoodsMapper extends BaseMapper<Goods> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param goods
	 * @return
	 */
	List<GoodsVO> selectGoodsPage(IPage page, @Param("query") GoodsVO goods);

	/**
	 * 根据条件导出
     * @param query 查询条件
	 * @return List<GoodsTemplate>
	 */
	List<GoodsTemplate> exportExcelByQuery(@Param("query") GoodsVO query);
}
