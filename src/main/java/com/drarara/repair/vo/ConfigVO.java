/*
 * Adds nothing to Config; it is the view type for config responses, and its equality and hash code
 * take in the inherited fields.
 */
package com.drarara.repair.vo;

import com.drarara.repair.entity.Config;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统参数配置表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "ConfigVO对象", description = "系统参数配置表")
public class ConfigVO extends Config {

	private static final long serialVersionUID = 1L;

}
