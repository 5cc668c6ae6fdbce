/*
 * Manages consumable categories. It offers a paged search with a wildcard name filter, a check on
 * whether a name already exists for a tenant, a tenant's dictionary items, and a bulk delete that
 * keeps any category that still holds consumables. The delete asks the consumable service for the
 * consumables of each category id, deletes the empty categories one by one, and builds a summary
 * message that names the ones it kept.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.mapper.ConsumableCategoryMapper;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.vo.ConsumableCategoryVO;
import com.drarara.repair.vo.DictItemVO;

import java.util.List;

import net.logstash.logback.encoder.org.apache.commons.lang3.StringUtils;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 耗材分类 服务实现类
 *
 */
@Service
public class ConsumableCategoryServiceImpl extends BasicServiceImpl<ConsumableCategoryMapper, ConsumableCategory> implements IConsumableCategoryService {

	/**
	 * A lazy proxy that looks up the consumable service only on first use, in deleteByIds.
	 */
	@Autowired
	@Lazy
	private IConsumableService consumableService;

	@Override
	public IPage<ConsumableCategoryVO> selectConsumableCategoryPage(IPage<ConsumableCategoryVO> page, ConsumableCategoryVO consumableCategory) {
		if (StringUtil.isNotBlank(consumableCategory.getName())) {
			consumableCategory.setName("%" + consumableCategory.getName() + "%");
		}
		return page.setRecords(baseMapper.selectConsumableCategoryPage(page, consumableCategory));
	}

	@Override
	public boolean checkCategoryName(String name, String tenantId) {
		ConsumableCategoryVO consumableCategoryVO = new ConsumableCategoryVO();
		consumableCategoryVO.setName(name);
		consumableCategoryVO.setTenantId(tenantId);
		Integer categoryCountByName = baseMapper.selectConsumableCategoryCountByName(consumableCategoryVO);

		// A null count from the mapper is treated like zero, so true means at least one category
		// with this name exists for the tenant.
		if (categoryCountByName == null || categoryCountByName == 0) {
			return false;
		}
		return true;
	}

	@Override
	public R deleteByIds(List<Long> ids) {
		int totalCount = ids.size();
		int successCount = 0;
		int failureCount = 0;
		String failureNames = "";
		// Each id is checked and deleted on its own, so a partial delete can happen: for ids A and
		// B where only B has consumables, A is deleted and B is reported.
		for (int i = 0; i < ids.size(); i++) {
			List<Consumable> list = consumableService.list(Wrappers.<Consumable>lambdaQuery().eq(Consumable::getCategoryId,ids.get(i)));
			if (list == null || list.size() == 0) {
				successCount ++;
				baseMapper.deleteById(ids.get(i));
			} else {
				// A category that still has consumables is loaded only to get its name for the
				// message.
				ConsumableCategory consumableCategory = baseMapper.selectById(ids.get(i));
				failureCount ++;
				failureNames += consumableCategory.getName() + "、";
			}
		}
		if(StringUtils.isNotBlank(failureNames)) {
			// Drops the trailing separator, e.g. "X、Y、" becomes "X、Y".
			failureNames = failureNames.substring(0, failureNames.lastIndexOf("、"));
		}
		StringBuffer msg = new StringBuffer();
		msg.append("共有").append(totalCount).append("条数据，成功删除").append(successCount).append("条，失败").append(failureCount).append("条，失败原因：").append(failureNames).append("下存在耗材！");
		// A delete that fully succeeds returns an empty message. Otherwise the summary with counts
		// and failed names is returned, still as a success.
		if(totalCount == successCount) {
			return R.success("");
		}
		return R.success(msg.toString());
	}

	@Override
	public List<DictItemVO> getDictItems(String tenantId) {
		return baseMapper.getDictItems(tenantId);
	}
}
