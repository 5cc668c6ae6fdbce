package com.drarara.repair.config;

import com.drarara.repair.props.RepairProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Repair模块配置类
 */
@Configuration
@MapperScan({"org.springblade.**.mapper.**", "com.drarara.**.mapper.**"})
@EnableConfigurationProperties(RepairProperties.class)
public class RepairConfiguration implements WebMvcConfigurer {
}
