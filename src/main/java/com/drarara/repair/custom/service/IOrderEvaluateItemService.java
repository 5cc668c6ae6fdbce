package com.drarara.repair.custom.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.vo.OrderEvaluateItemVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * 评价项表 服务类
 *
 */
public interface IOrderEvaluateItemService extends BasicService<OrderEvaluateItem> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param orderEvaluateItem
	 * @return
	 */
	IPage<OrderEvaluateItemVO> selectOrderEvaluateItemPage(IPage<OrderEvaluateItemVO> page, OrderEvaluateItemVO orderEvaluateItem);

	/**
	 * 删除评价项
	 * @param id
	 * @return
	 */
	boolean deleteById(Long id);
}
