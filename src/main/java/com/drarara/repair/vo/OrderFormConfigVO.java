/*
 * Extends the order form configuration entity with a quick-query keyword, so one object carries a
 * search term along with the entity fields; equality also compares the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.OrderFormConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "OrderFormConfigVO对象", description = "OrderFormConfigVO对象")
public class OrderFormConfigVO extends OrderFormConfig {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("快捷查询关键字")
	private String queryKey;

}
