/*
 * Looks up mobile menu entries for a set of role ids by passing the array straight to the mapper
 * query, with no filtering or merging here.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.drarara.repair.mapper.AppPrivilegeMapper;
import com.drarara.repair.service.IAppPrivilegeService;
import com.drarara.repair.vo.AppPrivilegeVo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 移动端菜单权限 服务实现类
 *
 */
@Service
public class AppPrivilegeServiceImpl extends ServiceImpl<AppPrivilegeMapper, AppPrivilegeVo> implements IAppPrivilegeService {

	@Override
	public List<Map> getMenuListByRoleIds(String[] roleIds) {
		return baseMapper.getMenuListByRoleIds(roleIds);
	}

}
