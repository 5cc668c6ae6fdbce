/*
 * Checks the manager-number lookup: it goes from the teacher's account to the department in
 * blade_user, then reads that department's key in the named dictionary. A department with no entry
 * gives empty data.
 */
package com.drarara.repair.custom;

import com.drarara.repair.RepairTestBase;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ApiFlowRepairControllerTest extends RepairTestBase {

	@Test
	void theManagerNumberComesFromTheDictionaryOfTheTeachersDepartment() {
		jdbc.update("replace into blade_user (id, account, dept_id) values (9001, 't9001', 'D1'), (9002, 't9002', 'D2')");
		jdbc.update("replace into blade_dict (id, code, dict_key, dict_value) values (9001, 'dept_leader', 'D1', 'L100')");

		assertThat(get(admin(), "/v1/event/repair/flow/managerNo?teacherNo=t9001&dictCode=dept_leader").path("data").asText()).isEqualTo("L100");
		// D2 has no dept_leader entry, so data comes back empty rather than as an error message.
		assertThat(get(admin(), "/v1/event/repair/flow/managerNo?teacherNo=t9002&dictCode=dept_leader").path("data").isEmpty()).isTrue();
	}

}
