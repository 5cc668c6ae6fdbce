/*
 * Stand-in for the SpringBlade system service behind IUserClient: reads and writes blade_user in the
 * service's own database. Passwords are stored as the sign-in checks them (DigestUtil.encrypt).
 */
package org.springblade.system.user.feign;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DigestUtil;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.user.dto.UserDTO;
import org.springblade.system.user.entity.User;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 用户服务
 */
@Service
@AllArgsConstructor
public class UserClient implements IUserClient {

	private final JdbcTemplate jdbcTemplate;

	@Override
	public R<User> userInfoById(Long userId) {
		List<User> users = jdbcTemplate.query("select * from blade_user where id = ? and is_deleted = 0",
			new BeanPropertyRowMapper<>(User.class), userId);
		return R.data(users.isEmpty() ? null : users.get(0));
	}

	@Override
	public R<Long> saveUser(User user) {
		if (accountTaken(user.getTenantId(), user.getAccount(), null)) {
			return R.fail("当前用户已存在!");
		}
		Long id = IdWorker.getId();
		String password = Func.isEmpty(user.getPassword()) ? null : DigestUtil.encrypt(user.getPassword());
		jdbcTemplate.update("insert into blade_user (id, tenant_id, account, password, name, real_name, email, phone, birthday, sex, "
				+ "role_id, dept_id, create_user, create_time, status, is_deleted) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)",
			id, Func.toStr(user.getTenantId(), "000000"), user.getAccount(), password, user.getName(), user.getRealName(),
			user.getEmail(), user.getPhone(), user.getBirthday(), user.getSex(), user.getRoleId(), user.getDeptId(),
			user.getCreateUser(), user.getCreateTime() == null ? new Date() : user.getCreateTime(), Func.toInt(user.getStatus(), 1));
		return R.data(id);
	}

	@Override
	public R<Boolean> updateById(UserDTO user) {
		if (accountTaken(user.getTenantId(), user.getAccount(), user.getId())) {
			return R.fail("当前用户已存在!");
		}
		// Every listed column is set here, so a null field in the DTO writes null to that column.
		// A MyBatis-Plus updateById with its default field strategy would instead leave null
		// fields out of the update.
		int updated = jdbcTemplate.update("update blade_user set account = ?, name = ?, real_name = ?, email = ?, phone = ?, birthday = ?, "
				+ "sex = ?, role_id = ?, dept_id = ?, update_user = ?, update_time = ? where id = ? and is_deleted = 0",
			user.getAccount(), user.getName(), user.getRealName(), user.getEmail(), user.getPhone(), user.getBirthday(),
			user.getSex(), user.getRoleId(), user.getDeptId(), user.getUpdateUser(), user.getUpdateTime(), user.getId());
		return R.status(updated > 0);
	}

	/**
	 * 账号是否已被租户内的另一用户占用
	 */
	private boolean accountTaken(String tenantId, String account, Long exceptId) {
		Integer count = jdbcTemplate.queryForObject("select count(*) from blade_user where tenant_id = ? and account = ? and is_deleted = 0 and id <> ?",
			Integer.class, Func.toStr(tenantId, "000000"), account, exceptId == null ? 0L : exceptId);
		return count != null && count > 0;
	}

}
