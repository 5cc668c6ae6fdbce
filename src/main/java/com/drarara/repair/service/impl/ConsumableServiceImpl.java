/*
 * Handles tenant-scoped consumable search, duplicate-name checks, deletion, a
 * category-to-consumable tree, and data for Excel import, export and the import help sheet. Text
 * filters are wrapped in % wildcards on the caller's VO before the mapper query runs, so the
 * object passed in is changed. Import and the help sheet take category labels from the category
 * service's dict items and unit names from the remote consumable_units dictionary. Because both
 * use the same sources, names picked from the help sheet map back to category ids and unit keys on
 * import. The tree loads all of the tenant's categories and consumables once and groups them in
 * memory.
 */
package com.drarara.repair.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.toolkit.SqlHelper;
import com.drarara.repair.constant.CommonConstant;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.mapper.ConsumableMapper;
import com.drarara.repair.service.IConsumableCategoryService;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.vo.ConsumableDictItemVO;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.TreeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.entity.Dict;
import org.springblade.system.feign.IDictClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 服务实现类
 *
 */
@Service
public class ConsumableServiceImpl extends BasicServiceImpl<ConsumableMapper, Consumable> implements IConsumableService {

	@Autowired
	@Lazy
	private IConsumableCategoryService consumableCategoryService;

	/**
	 * Remote dictionary client, used here only to fetch the consumable_units dictionary for import
	 * and the help sheet.
	 */
	@Autowired
	private IDictClient iDictClient;

	/**
	 * A non-blank name becomes %name% for a LIKE match, and a blank name passes through unchanged.
	 * The mapper receives the page for paging, and its rows are set as the page's records.
	 */
	@Override
	public IPage<ConsumableVO> selectConsumablePage(IPage<ConsumableVO> page, ConsumableVO consumable) {
		if (StringUtil.isNotBlank(consumable.getName())) {
			consumable.setName("%" + consumable.getName() + "%");
		}
		return page.setRecords(baseMapper.selectConsumablePage(page, consumable));
	}

	/**
	 * Returns true when at least one non-deleted consumable in the tenant has both this name and
	 * this category. A null or zero count gives false. When tenantId is null, Func.toStr falls
	 * back to the current user's tenant. SecureUtil.getUser() is evaluated even when tenantId is
	 * given, because Java computes the default argument before the call.
	 */
	@Override
	public boolean checkConsumableByName(Consumable consumable, String tenantId) {
		Integer cnt = baseMapper.selectCount(Wrappers.<Consumable>query().lambda()
			//tenantId若不传，则使用当前用户所在租户
			.eq(Consumable::getTenantId, Func.toStr(tenantId, SecureUtil.getUser().getTenantId()))
			.eq(Consumable::getName, consumable.getName())
			.eq(Consumable::getIsDeleted, 0)
			.eq(Consumable::getCategoryId,consumable.getCategoryId()));
		if(cnt != null && cnt != 0){
			return true;
		}
		return false;
	}

	/**
	 * retBool gives true only when the affected-row count is at least 1, so a list of ids that
	 * match nothing gives false.
	 */
	@Override
	public boolean deleConsumableByIds(List<Long> ids) {
		return SqlHelper.retBool(baseMapper.deleteBatchIds(ids));
	}

	@Override
	public List<ConsumableDictItemVO> getDictItemsByCategoryId(Long categoryId) {
		return baseMapper.getDictItemsByCategoryId(categoryId);
	}

	@Override
	public List<DictItemVO> getConsumableDictByCategoryId(Long categoryId) {
		return baseMapper.getConsumableDictByCategoryId(categoryId);
	}

	/**
	 * Both name and categoryName get % wildcards here, unlike the page query, which wraps only
	 * name.
	 */
	@Override
	public List<ConsumableVO> selectConsumableList(ConsumableVO consumable) {
		if (StringUtil.isNotBlank(consumable.getName())) {
			consumable.setName("%" + consumable.getName() + "%");
		}
		if (StringUtil.isNotBlank(consumable.getCategoryName())) {
			consumable.setCategoryName("%" + consumable.getCategoryName() + "%");
		}
		return baseMapper.selectConsumableList(consumable);
	}

	/**
	 * Uses the same filtering and mapper query as selectConsumableList, so export data holds the
	 * same rows the list returns for the same filter.
	 */
	@Override
	public List<ConsumableVO> getExportData(ConsumableVO consumable) {
		if (StringUtil.isNotBlank(consumable.getName())) {
			consumable.setName("%" + consumable.getName() + "%");
		}
		if (StringUtil.isNotBlank(consumable.getCategoryName())) {
			consumable.setCategoryName("%" + consumable.getCategoryName() + "%");
		}
		return baseMapper.selectConsumableList(consumable);
	}

	/**
	 * Runs two tenant-scoped queries, categories and consumables, each in ascending sort order. It
	 * then builds a two-level tree: categories at level 1, their consumables at level 2.
	 */
	@Override
	public List<TreeVO> getConsumbleTree() {
		List<ConsumableCategory> categoryList = consumableCategoryService.list(Wrappers.<ConsumableCategory>lambdaQuery()
			.eq(ConsumableCategory::getTenantId, SecureUtil.getUser().getTenantId())
			.orderByAsc(ConsumableCategory::getSort));

		List<Consumable> consumableList = this.list(Wrappers.<Consumable>lambdaQuery()
			.eq(Consumable::getTenantId, SecureUtil.getUser().getTenantId())
			.orderByAsc(Consumable::getSort));

		List<TreeVO> treeVOList = categoryList.stream().map(category -> {
			TreeVO parent = new TreeVO();
			parent.setLabel(category.getName());
			parent.setValue(category.getId().toString());
			parent.setLevel(CommonConstant.TREE_LEVEL_1);

			// Children are matched by comparing the Long categoryId values with compareTo, not by
			// reference. A category with no consumables gets an empty children list. A consumable
			// whose category is not in the tenant's category list appears nowhere in the tree.
			List<TreeVO> childrenList = consumableList.stream()
				.filter(consumable -> consumable.getCategoryId().compareTo(category.getId()) == 0)
				.map(consumable -> {
					TreeVO children = new TreeVO();
					String label = "";
					// The label adds the specification when there is one. For example, name Cable
					// with specification 5m gives "Cable-5m", and a blank specification gives just
					// "Cable".
					if (StrUtil.isNotBlank(consumable.getSpecification())) {
						label = consumable.getName() + "-" + consumable.getSpecification();
					} else {
						label = consumable.getName();
					}
					children.setLabel(label);
					children.setValue(consumable.getId().toString());
					children.setLevel(CommonConstant.TREE_LEVEL_2);
					return children;
				}).collect(Collectors.toList());
			parent.setChildren(childrenList);
			return parent;
		}).collect(Collectors.toList());
		return treeVOList;
	}

	/**
	 * Turns sheet rows into consumables: it resolves the category label to an id, creating the
	 * category if needed, and the unit name to a dictionary key. It then finds an existing
	 * matching consumable so that a re-imported row updates that record instead of adding a new
	 * one.
	 */
	@Override
	public boolean importExcel(List<ConsumableTemplate> list, BladeUser user) {
		// Maps category label to id string. It is seeded from existing categories, and categories
		// created further down are added, so later rows reuse them.
		Map<String, String> categoryTypes = new HashMap<>();
		List<DictItemVO> dictItems = consumableCategoryService.getDictItems(user.getTenantId());
		if (dictItems != null && dictItems.size() > 0) {
			for (DictItemVO dictItemVO : dictItems) {
				categoryTypes.put(dictItemVO.getLabel(), dictItemVO.getValue());
			}
		}
		// Maps unit display value to stored key, because the sheet holds unit names.
		R<List<Dict>> consumableUnits = iDictClient.getList("consumable_units");
		Map<String, String> unitsMaps = new HashMap<>();
		if (consumableUnits != null && consumableUnits.getData() != null && consumableUnits.getData().size() > 0) {
			for (Dict dict : consumableUnits.getData()) {
				unitsMaps.put(dict.getDictValue(), dict.getDictKey());
			}
		}
		List<Consumable> importEntityList = new ArrayList<>(list.size());
		for(ConsumableTemplate template : list){
			Consumable consumable = new Consumable();
			//获取物品分类ID
			if (StrUtil.hasBlank(categoryTypes.get(template.getCategoryTypeName()))) {
				// Reached when the row's category label maps to no id or a blank one. The category
				// is saved first so its generated id can be used, then cached under its name.
				// Example: two rows with the new category Tools. The first saves it with id 42 and
				// stores Tools→"42". The second takes the else branch and parses 42.
				ConsumableCategory consumableCategory = new ConsumableCategory();
				consumableCategory.setName(template.getCategoryTypeName());
				consumableCategory.setTenantId(user.getTenantId());
				consumableCategory.setCreateUser(user.getUserId());
				consumableCategory.setCreateTime(DateUtil.now());
				consumableCategoryService.save(consumableCategory);
				categoryTypes.put(consumableCategory.getName(), consumableCategory.getId() + "");
				consumable.setCategoryId(consumableCategory.getId());
			} else {
				consumable.setCategoryId(Long.valueOf(categoryTypes.get(template.getCategoryTypeName())));
			}
			//设置总量
			if (Func.notNull(template.getTotal())) {
				consumable.setTotal(template.getTotal());
			} else {
				// A null total in the sheet is stored as 0.
				consumable.setTotal(0);
			}
			//是否已存在相同耗材
			Consumable one = this.getOne(Wrappers.<Consumable>lambdaQuery()
				.eq(Consumable::getCategoryId, consumable.getCategoryId())
				.eq(Consumable::getName, template.getName())
				// a blank specification or type matches a stored blank (null or empty)
				.eq(StrUtil.isNotBlank(template.getSpecification()), Consumable::getSpecification, template.getSpecification())
				.and(StrUtil.isBlank(template.getSpecification()), w -> w.isNull(Consumable::getSpecification).or().eq(Consumable::getSpecification, ""))
				.eq(StrUtil.isNotBlank(template.getConsumableType()), Consumable::getConsumableType , template.getConsumableType())
				.and(StrUtil.isBlank(template.getConsumableType()), w -> w.isNull(Consumable::getConsumableType).or().eq(Consumable::getConsumableType, "")));
			// A match on category, name, specification and type gives the new entity the existing
			// id, so saveOrUpdateBatch updates that row. getOne with a wrapper throws when more
			// than one row matches.
			if (Func.isNotEmpty(one)){
				consumable.setId(one.getId());
			}
			consumable.setName(template.getName());
			consumable.setSpecification(template.getSpecification());
			consumable.setConsumableType(template.getConsumableType());
			// A unit name not found in the dictionary gives a null unit.
			consumable.setUnits(unitsMaps.get(template.getUnitsName()));
			consumable.setSort(template.getSort());
			consumable.setRemark(template.getRemark());
			// Create time and create user are set on every row, including rows matched to an
			// existing record.
			consumable.setCreateTime(DateUtil.now());
			consumable.setCreateUser(user.getUserId());
			importEntityList.add(consumable);
		}
		// Rows with an id are updated and rows without one are inserted, in one batch. Any new
		// categories were already saved inside the loop.
		return this.saveOrUpdateBatch(importEntityList);
	}

	/**
	 * Same wildcard handling as the list query, but the mapper returns rows already shaped as
	 * Excel template objects.
	 */
	@Override
	public List<ConsumableTemplate> exportExcelByQuery(ConsumableVO consumable) {
		if (StringUtil.isNotBlank(consumable.getName())) {
			consumable.setName("%" + consumable.getName() + "%");
		}
		if (StringUtil.isNotBlank(consumable.getCategoryName())) {
			consumable.setCategoryName("%" + consumable.getCategoryName() + "%");
		}
		return baseMapper.exportExcelByQuery(consumable);
	}

	/**
	 * Builds rows for the import help sheet that list the category names and unit names a user may
	 * enter. The two lists are placed side by side in the same rows.
	 */
	@Override
	public List<ConsumableTemplate> getExcelImportHelp() {
		BladeUser user = SecureUtil.getUser();
		List<String> categoryTypeList = new ArrayList<>();
		List<DictItemVO> dictItems = consumableCategoryService.getDictItems(user.getTenantId());
		if (dictItems != null && dictItems.size() > 0) {
			for (DictItemVO dictItemVO : dictItems) {
				categoryTypeList.add(dictItemVO.getLabel());
			}
		}
		List<String> unitsList = new ArrayList<>();
		R<List<Dict>> consumableUnits = iDictClient.getList("consumable_units");
		if (consumableUnits != null && consumableUnits.getData() != null && consumableUnits.getData().size() > 0) {
			for (Dict dict : consumableUnits.getData()) {
				// The entry with key -1 is left out of the unit choices.
				if ("-1".equals(dict.getDictKey())) {
					continue;
				}
				unitsList.add(dict.getDictValue());
			}
		}
		// 组装数据
		int max = 0;
		// The row count is the length of the longer list. Example: 3 units and 5 categories give 5
		// rows, and rows 3 and 4 carry only a category name.
		if (unitsList.size() > max) {
			max = unitsList.size();
		}
		if (categoryTypeList.size() > max) {
			max = categoryTypeList.size();
		}
		List<ConsumableTemplate> list = new ArrayList<>(max);
		for (int i = 0; i < max; i++) {
			ConsumableTemplate template = new ConsumableTemplate();
			if (i < unitsList.size()) {
				template.setUnitsName(unitsList.get(i));
			}
			if (i < categoryTypeList.size()) {
				template.setCategoryTypeName(categoryTypeList.get(i));
			}
			list.add(template);
		}
		return list;
	}

}
