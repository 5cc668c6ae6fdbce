/*
 * Stand-in for the company's base layer over MyBatis-Plus (org.springblade.core.mp.basic), which no
 * registry serves: save and updateById stamp the audit fields on the entity, as SpringBlade's
 * BaseServiceImpl does; deleteLogic marks the rows deleted.
 */
package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.Date;
import java.util.List;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.utils.DateUtil;

/**
 * 基础业务实现类
 *
 * @param <M> mapper
 * @param <T> 实体
 */
public class BasicServiceImpl<M extends BaseMapper<T>, T extends BasicEntity> extends ServiceImpl<M, T> implements BasicService<T> {

	@Override
	public boolean save(T entity) {
		BladeUser user = SecureUtil.getUser();
		Date now = DateUtil.now();
		if (user != null) {
			entity.setCreateUser(user.getUserId());
			entity.setUpdateUser(user.getUserId());
		}
		entity.setCreateTime(now);
		entity.setUpdateTime(now);
		entity.setIsDeleted(0);
		return super.save(entity);
	}

	@Override
	public boolean updateById(T entity) {
		BladeUser user = SecureUtil.getUser();
		if (user != null) {
			entity.setUpdateUser(user.getUserId());
		}
		entity.setUpdateTime(DateUtil.now());
		return super.updateById(entity);
	}

	@Override
	public boolean deleteLogic(List<Long> ids) {
		// isDeleted is the @TableLogic column, so this removal only marks the rows.
		return super.removeByIds(ids);
	}

}
