package com.drarara.repair.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.entity.Xxzxwx;

/**
 * <p>
 * 信息中心维修表 服务类
 * </p>
 *
 */
public interface IXxzxwxService extends IService<Xxzxwx> {


    /**
     * 获取当前最大编号
     * @param ysje
     * @return
     */
    String getCurrentBah(String ysje);

    /**
     * 根据报修方订单id查询信息中心维修信息
     * @param ffid
     * @return
     */
    Xxzxwx queryByFfid(String ffid);

}
