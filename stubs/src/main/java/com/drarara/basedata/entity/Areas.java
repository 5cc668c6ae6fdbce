/*
 * Stand-in for the basedata service's area entity (com.drarara.basedata.entity.Areas): a node of the
 * area tree (base_areas) above the floors, i.e. a campus, park, building or unit.
 */
package com.drarara.basedata.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 区域实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class Areas extends BasicEntity {

	private static final long serialVersionUID = 1L;

}
