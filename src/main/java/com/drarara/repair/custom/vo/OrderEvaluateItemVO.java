/*
 * View of an evaluation item with a quick-search key added; the item service wraps a non-blank key
 * in % wildcards before the paged query.
 */
package com.drarara.repair.custom.vo;

import com.drarara.repair.custom.entity.OrderEvaluateItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评价项表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "OrderEvaluateItemVO对象", description = "OrderEvaluateItemVO对象")
public class OrderEvaluateItemVO extends OrderEvaluateItem {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;
}
