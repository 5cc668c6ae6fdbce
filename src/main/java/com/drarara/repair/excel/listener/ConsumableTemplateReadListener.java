/*
 * Validates each row of a consumable import sheet and passes rows to the consumable service for
 * saving. The constructor stores the services and then runs afterInit, which loads the tenant's
 * category dictionary as value-to-label pairs, keys for consumables already stored, and the
 * allowed unit names. verifyHandler then runs once per row. It appends error text to the row and
 * records the row's key, so a later identical row in the same sheet gets flagged. The lookup sets
 * stay for the life of the listener, so reusing one instance would carry earlier rows' keys into
 * the next sheet.
 */
package com.drarara.repair.excel.listener;

import cn.hutool.core.util.StrUtil;

import com.drarara.basedata.excel.listener.ExcelTemplateReadListenerNew;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.vo.DictItemVO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springblade.core.mp.support.Condition;
import org.springblade.core.redis.cache.BladeRedis;
import org.springblade.core.secure.BladeUser;
import org.springblade.system.feign.IDictClient;

public class ConsumableTemplateReadListener extends ExcelTemplateReadListenerNew<ConsumableTemplate> {

	private IConsumableService consumableService;

	private IConsumableCategoryService consumableCategoryService;

	private IDictClient iDictClient;

	/**
	 * Filled in afterInit from the tenant's dictionary items and keyed by item value. Category ids
	 * are turned into strings with + "" before lookup so that they match these keys.
	 */
	private Map<String/*类别Id*/, String/*类别名*/> categoryTypes;

	private Set<String/*单位名称*/> units;

	/**
	 * Keys of stored consumables, as label:name or label:name:specification. A category id with no
	 * dictionary entry yields the text "null" as the label, because that is how Java concatenates
	 * a null.
	 */
	private Set<String/*类别+耗材名称*/> consumableNameBySql;

	/**
	 * Keys of the sheet rows seen so far. It starts empty and gains one key per verified row,
	 * whether or not that row passed.
	 */
	private Set<String/*类别+耗材名称*/> consumableNameByExcel;

	public ConsumableTemplateReadListener(BladeRedis redisUtil, BladeUser user,
										  IConsumableService consumableService,
										  IConsumableCategoryService consumableCategoryService,
										  IDictClient iDictClient) {
		super(redisUtil, user, iDictClient);
		this.consumableService = consumableService;
		this.consumableCategoryService = consumableCategoryService;
		// Must run after both services are assigned, since afterInit calls them and reads the user
		// set by the superclass constructor.
		afterInit();
	}

	public String getRedisKeyPrefix() {
		// Scopes the prefix to the importing user, so user id 42 gives repair:consumable:42.
		return "repair:consumable:" + user.getUserId();
	}

	public void afterInit() {
		// 1. 查询字典库中所有耗材类型
		List<DictItemVO> dictItems = consumableCategoryService.getDictItems(user.getTenantId());
		categoryTypes = new HashMap<>();
		if (dictItems != null && dictItems.size() > 0) {
			for (DictItemVO dictItemVO : dictItems) {
				categoryTypes.put(dictItemVO.getValue(), dictItemVO.getLabel());
			}
		}
		// 2. 放入数据库中所有耗材名称
		Consumable consumable = new Consumable();
		consumable.setTenantId(user.getTenantId());
		List<Consumable> consumableList = consumableService.list(Condition.getQueryWrapper(consumable));
		consumableNameBySql = new HashSet<>();
		if (consumableList != null && consumableList.size() > 0) {
			for (Consumable entity : consumableList) {
				String value = "";
				if (StrUtil.isNotBlank(entity.getSpecification())) {
					// Example: category id 7 labelled Glue, name Epoxy and specification 50ml give
					// Glue:Epoxy:50ml. Without a specification the key is Glue:Epoxy.
					value = categoryTypes.get(entity.getCategoryId() + "") + ":" + entity.getName() + ":" + entity.getSpecification();
				}
				else {
					value = categoryTypes.get(entity.getCategoryId() + "") + ":" + entity.getName();
				}
				consumableNameBySql.add(value);
			}
		}
		// 3. 查询数据字典内所有单位
		units = getDictSet("consumable_units");
		// 4. 构建表格内耗材名称
		consumableNameByExcel = new HashSet<>();
	}

	/**
	 * Passes the given rows and user straight to the service's importExcel and returns that call's
	 * result.
	 */
	public boolean saveDataBase(List<ConsumableTemplate> successList, BladeUser user) {
		// 耗材Excel导入
		return consumableService.importExcel(successList, user);
	}

	@Override
	public boolean verifyHandler(ConsumableTemplate entity) {
		boolean isSuccess = true;
		if (StrUtil.hasBlank(entity.getCategoryTypeName())) {
			// This first check sets the message outright. Each later check appends to it, so one
			// row can collect several messages.
			entity.setErrorMsg("【无效数据】:[耗材类别名称]不能为空");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(entity.getName())) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【无效数据】:[耗材名称]不能为空");
			isSuccess = false;
		}
		if (StrUtil.hasBlank(entity.getUnitsName())) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【无效数据】:[单位]不能为空");
			isSuccess = false;
		}
		// The key is category:name, then specification and type when present. With both the key is
		// "A:B:C:D", with only a specification "A:B:C", with only a type "A:B::D", so a row with only
		// specification X and a row with only type X stay apart.
		String value = "";
		if (StrUtil.isNotBlank(entity.getSpecification()) && StrUtil.isNotBlank(entity.getConsumableType())) {
			value = entity.getCategoryTypeName() + ":" + entity.getName() + ":" + entity.getSpecification() + ":" + entity.getConsumableType();
		}
		else if (StrUtil.isNotBlank(entity.getSpecification())) {
			value = entity.getCategoryTypeName() + ":" + entity.getName() + ":" + entity.getSpecification();
		}
		else if (StrUtil.isNotBlank(entity.getConsumableType())) {
			value = entity.getCategoryTypeName() + ":" + entity.getName() + "::" + entity.getConsumableType();
		}
		else {
			value = entity.getCategoryTypeName() + ":" + entity.getName();
		}
		// A blank unit was already reported above and still reaches this lookup, so it can gain a
		// second message here.
		if (!units.contains(entity.getUnitsName())) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【无效数据】:[单位]该单位不存在");
			isSuccess = false;
		}
		if (consumableNameByExcel.contains(value)) {
			entity.setErrorMsg((entity.getErrorMsg() == null ? "" : entity.getErrorMsg()) + "【耗材重复】：耗材类别+耗材名称+耗材规格+耗材型号在表格中重复");
			isSuccess = false;
		}
		// The key is added even when the row failed other checks. So the second of two identical
		// rows is reported as a duplicate, and the first is not.
		consumableNameByExcel.add(value);
		return isSuccess;
	}

}
