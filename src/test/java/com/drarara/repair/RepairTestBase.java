/*
 * Base for the integration tests: Spring Boot starts the whole application on a random port
 * against the database named by REPAIR_TEST_DB (repair_test when unset). Subclasses call it over
 * HTTP through TestRestTemplate and read or seed tables directly through JdbcTemplate. token()
 * signs in over /oauth/token and caches the access token, and get, post and postForm send that
 * token in the Blade-Auth header. Every helper returns the response body as a JsonNode, so tests
 * can path into data, success, msg and code.
 */
package com.drarara.repair;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The service started whole on a random port, over the repair_test database, called over HTTP
 * with a SpringBlade token as its users call it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {"REPAIR_DB=${REPAIR_TEST_DB:repair_test}", "logging.level.root=warn"})
public abstract class RepairTestBase {

	// Static, so one sign-in per account and password serves every test class in the same JVM; the
	// key is account:password, and nothing removes or refreshes an entry.
	private static final Map<String, String> TOKENS = new HashMap<>();

	@Autowired
	protected TestRestTemplate rest;

	@Autowired
	protected JdbcTemplate jdbc;

	/**
	 * Signs in through the sign-in stand-in and keeps the token of each account.
	 */
	protected String token(String account, String password) {
		// computeIfAbsent calls the server only on the first request for a pair, so a test that
		// changes a password must ask with the new password to force a fresh sign-in.
		return TOKENS.computeIfAbsent(account + ":" + password, k -> {
			HttpHeaders headers = new HttpHeaders();
			// The token endpoint wants the fixed client pair as HTTP Basic credentials, in
			// addition to the account and password passed as query parameters.
			headers.set(HttpHeaders.AUTHORIZATION, "Basic " + Base64.getEncoder().encodeToString("saber:saber_secret".getBytes()));
			JsonNode r = rest.postForObject("/oauth/token?account={a}&password={p}", new HttpEntity<>(headers), JsonNode.class, account, password);
			// The token sits at data.access_token in the response; path() walks there without
			// throwing when a level is missing.
			return r.path("data").path("access_token").asText();
		});
	}

	protected String admin() {
		return token("admin", "admin");
	}

	// The values in vars fill the {name} placeholders of url in order, and the template encodes
	// them, so values such as Chinese names need no escaping by the caller.
	protected JsonNode get(String token, String url, Object... vars) {
		return rest.exchange(url, HttpMethod.GET, new HttpEntity<>(auth(token)), JsonNode.class, vars).getBody();
	}

	/**
	 * A POST with a JSON body.
	 */
	protected JsonNode post(String token, String url, Object body, Object... vars) {
		HttpHeaders headers = auth(token);
		// Because the content type is JSON, a String body, as RepairFlowControllerTest sends, goes
		// out as raw JSON text, while a Map is serialised to JSON.
		headers.setContentType(MediaType.APPLICATION_JSON);
		return rest.exchange(url, HttpMethod.POST, new HttpEntity<>(body, headers), JsonNode.class, vars).getBody();
	}

	/**
	 * A POST with form parameters: name, value, name, value...
	 */
	protected JsonNode postForm(String token, String url, Object... params) {
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		// params alternate name and value, so postForm(t, "/config/remove", "ids", "42") sends
		// ids=42. An odd count throws ArrayIndexOutOfBoundsException, and no params at all, as
		// when ids are put in the URL, sends an empty form.
		for (int i = 0; i < params.length; i += 2) {
			form.add((String) params[i], params[i + 1]);
		}
		// With a MultiValueMap body and no content type set, RestTemplate's form converter sends
		// the form as application/x-www-form-urlencoded.
		return rest.exchange(url, HttpMethod.POST, new HttpEntity<>(form, auth(token)), JsonNode.class).getBody();
	}

	private HttpHeaders auth(String token) {
		HttpHeaders headers = new HttpHeaders();
		// A null token sends no auth header at all; the refusal test uses this to reach the 401
		// answer.
		if (token != null) {
			headers.set("Blade-Auth", "bearer " + token);
		}
		return headers;
	}

}
