/*
 * Maps privilege rows directly onto AppPrivilegeVo and adds one query that returns menu rows as
 * raw maps for an array of role ids.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.repair.vo.AppPrivilegeVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AppPrivilegeMapper extends BaseMapper<AppPrivilegeVo> {

    List<Map> getMenuListByRoleIds(@Param("roleIds") String[] roleIds);
}
