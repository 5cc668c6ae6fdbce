/*
 * Stand-in for the SpringBlade system service's user client (org.springblade.system.user.feign.IUserClient):
 * the members the repair service calls.
 */
package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.dto.UserDTO;
import org.springblade.system.user.entity.User;

/**
 * 用户服务
 */
public interface IUserClient {

	/**
	 * 按id获取用户
	 *
	 * @param userId 用户id
	 * @return 用户，不存在时为null
	 */
	R<User> userInfoById(Long userId);

	/**
	 * 新增用户
	 *
	 * @param user 用户，密码为明文
	 * @return 新用户的id
	 */
	R<Long> saveUser(User user);

	/**
	 * 修改用户
	 *
	 * @param user 用户
	 * @return 是否成功
	 */
	R<Boolean> updateById(UserDTO user);

}
