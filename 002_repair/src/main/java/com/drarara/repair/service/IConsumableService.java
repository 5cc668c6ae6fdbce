/*
 * Declares the consumable service, extending BasicService for Consumable. Paged, list and export
 * queries share a ConsumableVO criterion, while Excel import, query export and import help work on
 * ConsumableTemplate rows. It also offers a name check scoped by tenant id, a batch delete by id
 * list, dictionary items for one category id, and a category tree built from TreeVO nodes.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.Consumable;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.vo.ConsumableDictItemVO;
import com.drarara.repair.vo.ConsumableVO;
import com.drarara.repair.vo.TreeVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;

/**
 * @Title: IConsumableService
 * @Description: 消耗品服务
 **/
public interface IConsumableService extends BasicService<Consumable> {
    IPage<ConsumableVO> selectConsumablePage(IPage<ConsumableVO> page, ConsumableVO consumableVO);

    boolean checkConsumableByName(Consumable consumable,String tenantId);

    /**
     * 批量删除物品
     * @param idList
     * @return
     */
    boolean deleConsumableByIds(List<Long> idList);

    /**
     * 获取字典表信息
     * @param id
     * @return
     */
    List<ConsumableDictItemVO> getDictItemsByCategoryId(Long id);

    List<ConsumableVO> selectConsumableList(ConsumableVO consumableVO);


    /**
     * 导出消耗品excel
     * @return
     */
    List<ConsumableVO> getExportData(ConsumableVO consumableVO);

    /**
     * 获取消耗品类别树形结构
     * @return
     */
    List<TreeVO> getConsumbleTree();

    /**
     * Takes the already parsed template rows together with the BladeUser doing the import, and
     * returns a single boolean for the whole batch.
     */
    boolean importExcel(List<ConsumableTemplate> importResList, BladeUser bladeUser);

    List<ConsumableTemplate> exportExcelByQuery(ConsumableVO consumableVO);

    List<ConsumableTemplate> getExcelImportHelp();
}
