package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.ConsumableCategory;
import com.drarara.repair.vo.ConsumableCategoryVO;
import com.drarara.repair.vo.DictItemVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * @Title: IConsumableCategoryService
 * @Description: 消耗品类别服务接口
 **/
public interface IConsumableCategoryService extends BasicService<ConsumableCategory> {
    /**
     * 查询消耗品类别
     *
     * @param consumableCategory
     * @param page
     * @return
     */
    IPage<ConsumableCategoryVO> selectConsumableCategoryPage(IPage<ConsumableCategoryVO> page, ConsumableCategoryVO consumableCategory);

    /**
     * 校验消耗品类别名称是否存在
     *
     * @param categoryName
     * @param tenantId
     * @return
     */
    boolean checkCategoryName(String categoryName, String tenantId);

    /**
     * 通过id数组批量删除
     *
     * @param idList
     * @return
     */
    R deleteByIds(List<Long> idList);

    /**
     * 获取字典表列表数据
     * @return
     */
    List<DictItemVO> getDictItems(String tenantId);
}
