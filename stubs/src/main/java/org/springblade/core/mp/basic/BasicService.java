/*
 * Stand-in for the company's base layer over MyBatis-Plus (org.springblade.core.mp.basic), which no
 * registry serves: the service interface of the repair entities.
 */
package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

/**
 * 基础业务接口
 *
 * @param <T> 实体
 */
public interface BasicService<T> extends IService<T> {

	/**
	 * 逻辑删除
	 *
	 * @param ids id集合
	 * @return 是否成功
	 */
	boolean deleteLogic(List<Long> ids);

}
