/*
 * Contract for looking up a manager number from a teacher number and dict code.
 */
package com.drarara.repair.custom.service;

public interface IFlowRepairService {

	String queryManagerNo(String teacherNo, String dictCode);
}
