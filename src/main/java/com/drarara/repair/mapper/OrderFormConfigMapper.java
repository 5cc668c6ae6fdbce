package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.OrderFormConfig;
import com.drarara.repair.vo.OrderFormConfigVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 故障描述选项表 Mapper 接口
 *
 */
public interface OrderFormConfigMapper extends BaseMapper<OrderFormConfig> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param orderFormConfig
	 * @return
	 */
	List<OrderFormConfigVO> selectOrderFormConfigPage(IPage page, @Param("query")OrderFormConfigVO orderFormConfig);

}
