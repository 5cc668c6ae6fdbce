package com.drarara.repair.constant;

/**
 * Repair模块缓存常量池
 *
 **/
public interface RepairCacheConstant {

	// 区域缓存
	String AREA_CACHE = "repair:area";
	// 参数配置缓存
	String CONFIG_CACHE = "repair:config";
	// 维修单流水号
	String ORDER_SERIAL_NO_CACHE = "repair:orderSerialNo:";

}
