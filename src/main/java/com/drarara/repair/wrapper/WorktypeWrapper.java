/*
 * Turns a Worktype entity into a WorktypeVO by copying properties, through the base wrapper's
 * per-entity hook.
 */
package com.drarara.repair.wrapper;

import com.drarara.repair.entity.Worktype;
import com.drarara.repair.vo.WorktypeVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 工单类型包装类,返回视图层所需的字段
 *
 */
public class WorktypeWrapper extends BaseEntityWrapper<Worktype, WorktypeVO>  {

	public static WorktypeWrapper build() {
		return new WorktypeWrapper();
 	}

	@Override
	public WorktypeVO entityVO(Worktype worktype) {
		// The VO carries only copied properties; any derived work type fields would be set after
		// this line.
		WorktypeVO worktypeVO = BeanUtil.copy(worktype, WorktypeVO.class);

		return worktypeVO;
	}

}
