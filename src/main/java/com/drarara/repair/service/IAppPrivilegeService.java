/*
 * A MyBatis-Plus service over AppPrivilegeVo that returns menu rows, as raw maps, for role ids.
 */
package com.drarara.repair.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.drarara.repair.vo.AppPrivilegeVo;

import java.util.List;
import java.util.Map;

public interface IAppPrivilegeService extends IService<AppPrivilegeVo> {

    List<Map> getMenuListByRoleIds(String[] roleIds);
}
