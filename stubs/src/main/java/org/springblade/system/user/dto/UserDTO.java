/*
 * Stand-in for the SpringBlade system service's UserDTO (org.springblade.system.user.dto.UserDTO):
 * the user that IUserClient.updateById receives.
 */
package org.springblade.system.user.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.system.user.entity.User;

/**
 * 用户数据传输对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserDTO extends User {

	private static final long serialVersionUID = 1L;

	/**
	 * 修改前的部门id
	 */
	private String originalDept;

}
