/*
 * Adds two named lookups to the BaseMapper CRUD for its entity.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.repair.entity.Xxzxwx;

import org.apache.ibatis.annotations.Param;

public interface XxzxwxMapper extends BaseMapper<Xxzxwx> {
    /**
     * Each method binds its single argument under its own name for the mapped SQL.
     */
    String queryMaxBah(@Param("bah") String bah);

    Xxzxwx queryByFfid(@Param("ffid") String ffid);

}
