/*
 * Stand-in for the SpringBlade system service's IDictClient: the member the repair service calls.
 */
package org.springblade.system.feign;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dict;

/**
 * 字典服务
 */
public interface IDictClient {

	/**
	 * 获取字典列表
	 *
	 * @param code 字典编号
	 * @return 该编号的字典项，按排序
	 */
	R<List<Dict>> getList(String code);

}
