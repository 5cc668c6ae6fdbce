/*
 * Declares the MyBatis query that turns a teacher number and dict code into one string.
 */
package com.drarara.repair.custom.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FlowRepairMapper {

	String selectManagerNo(@Param("teacherNo") String teacherNo, @Param("dictCode") String dictCode);
}
