/*
 * Serves order form field settings: a paged search with a %wildcard% query key, and a list of
 * non-deleted field settings in sort order with their string flags turned into booleans.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.OrderFormConfig;
import com.drarara.repair.mapper.OrderFormConfigMapper;
import com.drarara.repair.service.IOrderFormConfigService;
import com.drarara.repair.vo.OrderFieldConfigVO;
import com.drarara.repair.vo.OrderFormConfigVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.utils.BeanUtil;
import org.springframework.stereotype.Service;

/**
 * 服务实现类
 *
 */
@Service
public class OrderFormConfigServiceImpl extends BasicServiceImpl<OrderFormConfigMapper, OrderFormConfig> implements IOrderFormConfigService {

	/**
	 * Flags are stored as strings, "1" for yes and "0" for no. NO also selects rows that are not
	 * deleted.
	 */
	private final static String YES = "1";
	private final static String NO = "0";

	@Override
	public IPage<OrderFormConfigVO> selectOrderFormConfigPage(IPage<OrderFormConfigVO> page, OrderFormConfigVO orderFormConfig) {
		if (StrUtil.isNotBlank(orderFormConfig.getQueryKey())) {
			orderFormConfig.setQueryKey("%"+orderFormConfig.getQueryKey()+"%");
		}
		return page.setRecords(baseMapper.selectOrderFormConfigPage(page, orderFormConfig));
	}

	@Override
	public List<OrderFieldConfigVO> queryFieldConfigList() {
		List<OrderFormConfig> configList = super.list(Wrappers.<OrderFormConfig>lambdaQuery()
			.eq(OrderFormConfig::getIsDeleted, NO)
			.orderByAsc(OrderFormConfig::getSorted));

		// With no rows, the method returns an empty mutable list, not null.
		if (CollUtil.isEmpty(configList)) {
			return new ArrayList<>();
		}

		List<OrderFieldConfigVO> resultList = new ArrayList<>(configList.size());
		for (OrderFormConfig config : configList) {
			if (Objects.isNull(config)) {
				continue;
			}
			OrderFieldConfigVO result = new OrderFieldConfigVO();
			// BeanUtil.copy fills the matching properties first. Then display and required are set
			// from the string flags: only "1" gives true, so "0", null or any other value gives
			// false.
			BeanUtil.copy(config, result);
			result.setDisplay(Objects.equals(config.getDisplay(), YES));
			result.setRequired(Objects.equals(config.getRequired(), YES));
			resultList.add(result);
		}
		return resultList;
	}

}
