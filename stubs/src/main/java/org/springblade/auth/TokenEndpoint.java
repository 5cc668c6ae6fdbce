/*
 * Stand-in for the SpringBlade auth service (a sign-in service, not rebuilt): issues the SpringBlade
 * JWT that the repair service reads from the Blade-Auth header, for an account of blade_user whose
 * password matches. The client is checked by blade-core-secure against blade_client, from the
 * request's Basic Authorization header.
 */
package org.springblade.auth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springblade.core.launch.constant.TokenConstant;
import org.springblade.core.secure.TokenInfo;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.support.Kv;
import org.springblade.core.tool.utils.DigestUtil;
import org.springblade.core.tool.utils.Func;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 令牌端点
 */
@RestController
@AllArgsConstructor
public class TokenEndpoint {

	private final JdbcTemplate jdbcTemplate;

	@PostMapping("/oauth/token")
	public R<Kv> token(@RequestParam(defaultValue = "000000") String tenantId, @RequestParam String account, @RequestParam String password) {
		List<Map<String, Object>> users = jdbcTemplate.queryForList(
			"select u.id, u.tenant_id, u.account, u.real_name, u.role_id, "
				+ "(select group_concat(r.role_alias) from blade_role r where find_in_set(r.id, u.role_id) and r.is_deleted = 0) as role_name "
				+ "from blade_user u where u.tenant_id = ? and u.account = ? and u.password = ? and u.is_deleted = 0",
			tenantId, account, DigestUtil.encrypt(password));
		if (users.isEmpty()) {
			return R.fail("用户名或密码错误");
		}
		Map<String, Object> user = users.get(0);
		Map<String, String> claims = new HashMap<>(16);
		claims.put(TokenConstant.USER_ID, Func.toStr(user.get("id")));
		claims.put(TokenConstant.TENANT_ID, Func.toStr(user.get("tenant_id")));
		claims.put(TokenConstant.ACCOUNT, Func.toStr(user.get("account")));
		claims.put(TokenConstant.USER_NAME, Func.toStr(user.get("real_name")));
		claims.put(TokenConstant.ROLE_ID, Func.toStr(user.get("role_id")));
		claims.put(TokenConstant.ROLE_NAME, Func.toStr(user.get("role_name")));
		TokenInfo accessToken = SecureUtil.createJWT(claims, "audience", "issuser", TokenConstant.ACCESS_TOKEN);
		// Only the access token and a few claims are returned. SpringBlade's own token endpoint
		// also issues a refresh token and chooses the login by grant type; this stub does neither.
		return R.data(Kv.init()
			.set(TokenConstant.ACCESS_TOKEN, accessToken.getToken())
			.set(TokenConstant.TOKEN_TYPE, TokenConstant.BEARER)
			.set(TokenConstant.EXPIRES_IN, accessToken.getExpire())
			.set(TokenConstant.USER_ID, claims.get(TokenConstant.USER_ID))
			.set(TokenConstant.ACCOUNT, claims.get(TokenConstant.ACCOUNT))
			.set(TokenConstant.ROLE_NAME, claims.get(TokenConstant.ROLE_NAME)));
	}

}
