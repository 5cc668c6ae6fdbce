/*
 * Extends BasicService for OrderFormConfig with a paged OrderFormConfigVO query. It also adds a
 * parameterless query that lists field configurations as OrderFieldConfigVO, a different VO type
 * from the paged one.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.repair.entity.OrderFormConfig;
import com.drarara.repair.vo.OrderFieldConfigVO;
import com.drarara.repair.vo.OrderFormConfigVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 服务类
 *
 */
public interface IOrderFormConfigService extends BasicService<OrderFormConfig> {

	IPage<OrderFormConfigVO> selectOrderFormConfigPage(IPage<OrderFormConfigVO> page, OrderFormConfigVO orderFormConfig);


    /**
     * 查询所有常规字段配置
     * @return
     */
    List<OrderFieldConfigVO> queryFieldConfigList();
}
