/*
 * Models a recursive tree node: a label and value for display and selection, a level string, and a
 * children list of the same type. Nothing here sets children, so leaves may carry null or an empty
 * list.
 */
package com.drarara.repair.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 树节点视图实体类
 */
@Data
@ApiModel(value = "TreeVO对象", description = "树节点")
public class TreeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "显示名称")
	private String label;

	@ApiModelProperty(value = "值")
	private String value;

	@ApiModelProperty(value = "层级")
	private String level;

	@ApiModelProperty(value = "子节点")
	private List<TreeVO> children;

}
