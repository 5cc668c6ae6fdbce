package com.drarara.repair.props;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Repair模块配置
 *
 */
@ConfigurationProperties(prefix = "repair")
public class RepairProperties {
}
