package com.drarara.repair.custom.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.vo.OrderEvaluateItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 评价项表 Mapper 接口
 *
 */
public interface OrderEvaluateItemMapper extends BaseMapper<OrderEvaluateItem> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param orderEvaluateItem
	 * @return
	 */
	List<OrderEvaluateItemVO> selectOrderEvaluateItemPage(IPage page,@Param("query") OrderEvaluateItemVO orderEvaluateItem);

}
