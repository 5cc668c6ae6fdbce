/*
 * Inserts a work type straight into the table and checks that the pick-list endpoint returns it
 * beside a seeded one, each as a label/value pair whose value is the id as text.
 */
package com.drarara.repair.api;

import com.drarara.repair.RepairTestBase;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ApiWorktypeControllerTest extends RepairTestBase {

	@Test
	void workTypesArePickedByNameAndId() {
		// nanoTime gives an id and a name no other run shares, so the contains check finds only
		// this insert.
		long id = System.nanoTime();
		jdbc.update("insert into repair_worktype (id, work_name) values (?, ?)", id, "工种" + id);
		assertThat(get(admin(), "/v1/api/repair/worktype/getDictItems").path("data").toString())
			.contains("{\"label\":\"水电维修\",\"value\":\"1\"}", "{\"label\":\"工种" + id + "\",\"value\":\"" + id + "\"}");
	}

}
