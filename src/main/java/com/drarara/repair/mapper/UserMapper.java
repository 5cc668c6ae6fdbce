/*
 * Declares user access over the platform's User entity, adding a paged listing and a lookup by
 * account and an md5Password value.
 */
package com.drarara.repair.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import org.springblade.system.user.entity.User;

/**
 * Mapper 接口
 *
 */
public interface UserMapper extends BaseMapper<User> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param user
	 * @return
	 */
	List<User> selectUserPage(IPage page, User user);

	User getUser(String account,String md5Password);

}
