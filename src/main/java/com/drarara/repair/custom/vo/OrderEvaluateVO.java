/*
 * View of an order evaluation row with a quick-search key, the evaluated item's name and a grade
 * range added; the order services use it both as a query filter and as a result row.
 */
package com.drarara.repair.custom.vo;

import com.drarara.repair.custom.entity.OrderEvaluate;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评价表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "OrderEvaluateVO对象", description = "OrderEvaluateVO对象")
public class OrderEvaluateVO extends OrderEvaluate {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

	@ApiModelProperty("评价项名称")
	private String evaluateItemName;

	@ApiModelProperty("评价等级范围")
	private Long evaluateGradeRange;

}
