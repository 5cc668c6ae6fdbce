/*
 * Reads system parameters by key over the API: a seeded key returns its stored value as data, and
 * an unknown key returns empty data rather than an error.
 */
package com.drarara.repair.api;

import com.drarara.repair.RepairTestBase;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class ApiParamControllerTest extends RepairTestBase {

	@Test
	void aParamIsReadByItsKey() {
		assertThat(get(admin(), "/v1/api/repair/param/getByKey/account.initPassword").path("data").asText()).isEqualTo("123456");
		assertThat(get(admin(), "/v1/api/repair/param/getByKey/NO_SUCH_KEY").path("data").isEmpty()).isTrue();
	}

}
