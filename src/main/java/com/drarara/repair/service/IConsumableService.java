/*
 * Declares the consumable catalogue service. It offers paged and list searches, a name check
 * scoped to a tenant id, deletion by id list, dictionary items looked up by category id, and a
 * tree view. Excel import and export work on ConsumableTemplate rows. Import takes the acting
 * BladeUser along with the rows. Export either follows a ConsumableVO query or returns the help
 * rows for the import template.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.vo.ConsumableDictItemVO;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.TreeVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;

/**
 * 耗材表 服务类
 */
public interface IConsumableService extends BasicService<Consumable> {

	IPage<ConsumableVO> selectConsumablePage(IPage<ConsumableVO> page, ConsumableVO consumable);

    boolean checkConsumableByName(Consumable consumable,String tenantId);

	boolean deleConsumableByIds(List<Long> ids);

	List<ConsumableDictItemVO> getDictItemsByCategoryId(Long categoryId);

	List<DictItemVO> getConsumableDictByCategoryId(Long categoryId);

    List<ConsumableVO> selectConsumableList(ConsumableVO consumable);

	/**
	 * consumable导出
	 * @param consumable
	 * @return
	 */
	List<ConsumableVO> getExportData(ConsumableVO consumable);

	List<TreeVO> getConsumbleTree();
	/**
	 * 导入耗材信息
	 */
	boolean  importExcel(List<ConsumableTemplate> consumableTemplates, BladeUser user);
	/**
	 * 根据条件导出信息
	 */
	List<ConsumableTemplate> exportExcelByQuery(ConsumableVO consumableVO);
	/**
	 * 导入信息模板帮助
	 */
	List<ConsumableTemplate> getExcelImportHelp();
}
