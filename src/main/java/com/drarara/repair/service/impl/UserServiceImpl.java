/*
 * Creates, updates and looks up system user accounts through the inherited MyBatis-Plus helpers,
 * hashing passwords with DigestUtil and checking that an account name is unique within a tenant.
 * Several methods read the logged-in user from SecureUtil, so they need an authenticated request.
 */
package com.drarara.repair.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.exceptions.ApiException;
import com.drarara.repair.mapper.UserMapper;
import com.drarara.repair.service.IUserService;

import lombok.AllArgsConstructor;

import org.springblade.core.mp.base.BaseServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.DigestUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.entity.User;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor
public class UserServiceImpl extends BaseServiceImpl<UserMapper, User> implements IUserService {

	@Override
	public boolean submit(User user) {
		if (Func.isNotEmpty(user.getPassword())) {
			user.setPassword(DigestUtil.encrypt(user.getPassword()));
		}
		// The tenant falls back to the logged-in user's tenant when the user being saved carries
		// none.
		Integer cnt = baseMapper.selectCount(Wrappers.<User>query().lambda().eq(User::getTenantId, Func.toStr(user.getTenantId(), SecureUtil.getUser().getTenantId())).eq(User::getAccount, user.getAccount()));
		// An existing account only blocks users without an id; with an id, saveOrUpdate updates
		// that row instead.
		if (cnt > 0 && Func.isEmpty(user.getId())) {
			throw new ApiException("当前用户已存在!");
		}
		// 带id的用户更新原记录
		return saveOrUpdate(user);
	}

	@Override
	public boolean updateUser(User user) {
		// A null password is skipped by updateById under MyBatis-Plus's default field strategy, so
		// the stored hash stays.
		user.setPassword(null);
		return updateById(user);
	}

	@Override
	public IPage<User> selectUserPage(IPage<User> page, User user) {
		return page.setRecords(baseMapper.selectUserPage(page, user));
	}

	@Override
	public boolean grant(String userIds, String roleIds) {
		User user = new User();
		user.setRoleId(roleIds);
		// userIds is comma-separated, e.g. "5,9" gives an IN of two ids; the blank User carries
		// only roleId, so only the role is written.
		return update(user, Wrappers.<User>update().lambda().in(User::getId, Func.toLongList(userIds)));
	}

	@Override
	public boolean resetPassword(String userIds) {
		User user = new User();
		String initPassword = SysCache.getParamByKey("account.initPassword");
		user.setPassword(DigestUtil.encrypt(initPassword));
        user.setUpdateTime(DateUtil.now());
		return update(user, Wrappers.<User>update().lambda().in(User::getId, Func.toLongList(userIds)));
	}

	@Override
	public boolean removeUser(String userIds) {
		// Refuses the whole batch if it holds the caller's own id.
		if (Func.contains(Func.toLongArray(userIds), SecureUtil.getUserId())) {
			throw new ApiException("不能删除本账号!");
		}
		return deleteLogic(Func.toLongList(userIds));
	}

	@Override
	public User getByAccount(String account) {
		return baseMapper.selectOne(Wrappers.<User>lambdaQuery().eq(User::getAccount, account));
	}

}
