/*
 * Checks the base64 upload endpoint end to end. A small PNG is encoded as a data URL and posted as
 * the imgData form field, and the file the service reports is found on disk through its link and
 * compared byte for byte. An empty imgData must still produce a stored file of zero bytes.
 */
package com.drarara.repair.api;

import com.drarara.repair.RepairTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Base64 upload (/v1/api/repair/file/upload/base64) to the file service.
 */
class ApiFileControllerTest extends RepairTestBase {

	Path stored(JsonNode file) {
		// The link is read as a file: URI, which Paths.get accepts only for local files, so this
		// check needs the file service to store on the local disk; the reported name must end the
		// path.
		Path path = Paths.get(URI.create(file.path("link").asText()));
		assertThat(path.toString()).endsWith(file.path("name").asText());
		return path;
	}

	@Test
	void aBase64PngIsStoredWithItsBytesAndAnEmptyStringAsAnEmptyFile() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 2×2 RGB image keeps the payload small while still being a valid PNG; its encoded bytes
		// are kept to compare with what was stored.
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		JsonNode file = postForm(admin(), "/v1/api/repair/file/upload/base64",
			"imgData", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())).path("data");
		assertThat(file.path("name").asText()).endsWith(".png");
		assertThat(file.path("originalName").asText()).endsWith(".png");
		assertThat(Files.readAllBytes(stored(file))).isEqualTo(png.toByteArray());

		// An empty imgData has no data-URL prefix and no content, yet the service is expected to
		// answer with a file entry whose stored file is empty.
		JsonNode empty = postForm(admin(), "/v1/api/repair/file/upload/base64", "imgData", "").path("data");
		assertThat(Files.size(stored(empty))).isZero();
	}

}
