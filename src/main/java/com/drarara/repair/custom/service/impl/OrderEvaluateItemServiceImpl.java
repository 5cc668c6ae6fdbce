/*
 * Serves evaluation items. Its paged search wraps a non-blank query key in SQL LIKE wildcards
 * before the mapper runs it, and its delete by id runs in a transaction.
 */
package com.drarara.repair.custom.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.custom.entity.OrderEvaluateItem;
import com.drarara.repair.custom.mapper.OrderEvaluateItemMapper;
import com.drarara.repair.custom.service.IOrderEvaluateItemService;
import com.drarara.repair.custom.vo.OrderEvaluateItemVO;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 评价项表 服务实现类
 *
 */
@Service
public class OrderEvaluateItemServiceImpl extends BasicServiceImpl<OrderEvaluateItemMapper, OrderEvaluateItem> implements IOrderEvaluateItemService {

	@Override
	public IPage<OrderEvaluateItemVO> selectOrderEvaluateItemPage(IPage<OrderEvaluateItemVO> page, OrderEvaluateItemVO orderEvaluateItem) {
		if (StrUtil.isNotBlank(orderEvaluateItem.getQueryKey())){
			// For example, the key "door" becomes "%door%". The caller's VO is changed in place,
			// so passing the same object twice wraps the key again.
			orderEvaluateItem.setQueryKey("%" + orderEvaluateItem.getQueryKey() + "%");
		}
		// setRecords returns the same page object, now holding the mapper's rows.
		return page.setRecords(baseMapper.selectOrderEvaluateItemPage(page, orderEvaluateItem));
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public boolean deleteById(Long id) {

		return removeById(id);
	}
}
