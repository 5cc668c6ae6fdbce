/*
 * Stand-in for the company's base layer over MyBatis-Plus (org.springblade.core.mp.basic), which no
 * registry serves: a BasicEntity that belongs to a tenant.
 */
package org.springblade.core.mp.basic;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 租户基础实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenantBasicEntity extends BasicEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 租户ID
	 */
	private String tenantId;

}
