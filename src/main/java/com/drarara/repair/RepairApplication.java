/*
 * Starts the repair service as a Spring Boot application, scanning for beans under this package
 * and the packages below it.
 */
package com.drarara.repair;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 报修服务启动器
 *
 */
@SpringBootApplication
public class RepairApplication {

	public static void main(String[] args) {
		SpringApplication.run(RepairApplication.class, args);
	}

}
