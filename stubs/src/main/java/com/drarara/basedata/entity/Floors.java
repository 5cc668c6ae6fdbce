/*
 * Stand-in for the basedata service's floor entity (com.drarara.basedata.entity.Floors): a floor node
 * of the area tree (base_areas).
 */
package com.drarara.basedata.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 楼层实体类
 */
@Data
public class Floors implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键id
	 */
	private Long id;

}
