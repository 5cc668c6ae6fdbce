package com.drarara.repair.service;

import com.baomidou.mybatisplus.core.metadata.IPage;

import org.springblade.core.mp.base.BaseService;
import org.springblade.system.user.entity.User;

/**
 * 服务类
 *
 */
public interface IUserService extends BaseService<User> {


	/**
	 * 用户新增
	 *
	 * @param user
	 * @return
	 */
	boolean submit(User user);

	/**
	 * 用户修改
	 *
	 * @param user
	 * @return
	 */
	boolean updateUser(User user);

	/**
	 * 查询用户信息
	 *
	 *
	 *
	 * 		查询条件
	 * @param user
	 * @return
	 */
	IPage<User> selectUserPage(IPage<User> page, User user);

	/**
	 * 用户授权
	 *
	 * @param userIds
	 * @param roleIds
	 * @return
	 */
	boolean grant(String userIds, String roleIds);

	/**
	 * 用户初始化密码
	 *
	 * @param userIds 用户id
	 * @return
	 */
	boolean resetPassword(String userIds);

	/**
	 * 删除用户
	 *
	 * @param userIds 用户id
	 * @return
	 */
	boolean removeUser(String userIds);


	/**
	 * Looks up one user by account; the methods above take ids packed into a single string.
	 */
	User getByAccount(String account);
}
