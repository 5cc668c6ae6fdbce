package com.drarara.repair.custom.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.repair.custom.entity.OrderEvaluate;
import com.drarara.repair.custom.vo.OrderEvaluateVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 评价表 Mapper 接口
 *
 */
public interface OrderEvaluateMapper extends BaseMapper<OrderEvaluate> {

	/**
	 * 获取订单评价列表
	 *
	 * @param orderEvaluate
	 * @return
	 */
	List<OrderEvaluateVO> selectOrderEvaluateList(@Param("query") OrderEvaluateVO orderEvaluate);

}
