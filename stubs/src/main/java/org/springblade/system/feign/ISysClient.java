/*
 * Stand-in for the SpringBlade system service's ISysClient: the member the repair service calls.
 */
package org.springblade.system.feign;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Param;

/**
 * 系统服务
 */
public interface ISysClient {

	/**
	 * 新增或修改参数，按参数键匹配
	 *
	 * @param params 参数集合
	 * @return 是否成功
	 */
	R<Boolean> saveOrUpdateParamBatch(List<Param> params);

}
