/*
 * Stand-in for blade-core-secure's AuthFun, the root object that @PreAuth expressions are evaluated
 * on. It takes the place of the 3.0.3 class on the classpath to give permissionAll(), which the
 * controllers name and no published blade-core-secure has, its meaning: a signed-in user passes.
 */
package org.springblade.core.secure.auth;

import org.springblade.core.secure.utils.SecureUtil;

/**
 * 权限判断
 */
public class AuthFun {

	/**
	 * 已登录的用户可访问
	 *
	 * @return 是否放行
	 */
	public boolean permissionAll() {
		return SecureUtil.getUser() != null;
	}

}
