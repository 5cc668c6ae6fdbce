/*
 * Declares the goods category service, extending BasicService for GoodsCategory. It adds a paged
 * GoodsCategoryVO query, dictionary items looked up by tenant id, and a batch delete by id list
 * that answers with a Blade R result rather than a plain boolean.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.GoodsCategory;
import com.drarara.repair.vo.DictItemVO;
import com.drarara.repair.vo.GoodsCategoryVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * @Title: IGoodsCategoryService
 * @Description: 物品类别服务接口
 **/

public interface IGoodsCategoryService extends BasicService<GoodsCategory> {

    IPage<GoodsCategoryVO> selectGoodsCategoryPage(IPage<GoodsCategoryVO> page, GoodsCategoryVO goodsCategory);

    /**
     * 获取字典表列表数据
     * @param dictCode
     * @return
     */
    List<DictItemVO> getDictItems(String tenantId);

    /**
     * 关联的物品批量删除
     * @param ids
     * @return
     */
    R deleteByIds(List<Long> ids);
}
