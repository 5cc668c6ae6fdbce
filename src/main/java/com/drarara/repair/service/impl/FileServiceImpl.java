/*
 * Turns a base64 string, with or without a data-URI prefix, into an in-memory MultipartFile so it
 * can be handed to code that expects an upload. A private read-only adapter wraps the decoded
 * bytes and serves them as a byte array, a stream or a file copy.
 */
package com.drarara.repair.service.impl;

import com.drarara.repair.service.FileService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Base64;

import org.apache.commons.lang3.StringUtils;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件 服务实现类
 *
 */
@Service
public class FileServiceImpl implements FileService {

	/**
	 * 将 base64 文件（可带 data:image/png;base64, 前缀）转为 MultipartFile
	 */
	@Override
	public MultipartFile decodeBASE64ToMultipartFile(String fileBase64) {
		String contentType = StringUtils.substringBetween(fileBase64, "data:", ";base64,");
		String data = StringUtils.substringAfter(fileBase64, ";base64,");
		// Without the data: prefix, contentType stays null and the whole input is decoded; with
		// "data:image/png;base64,..." the type is image/png and only the text after the comma is
		// decoded.
		if (contentType == null) {
			data = fileBase64;
		}
		// The extension is the subtype after '/', so image/png gives ".png", and raw input gets no
		// extension; the base name is a random UUID in both cases.
		String extension = contentType == null ? "" : "." + StringUtils.substringAfter(contentType, "/");
		// The MIME decoder skips line breaks and other characters outside the base64 alphabet, so
		// wrapped base64 text still decodes.
		return new Base64MultipartFile(Base64.getMimeDecoder().decode(data), StringUtil.randomUUID() + extension, contentType);
	}

	/**
	 * base64 解码后的文件
	 */
	private static class Base64MultipartFile implements MultipartFile {

		private final byte[] content;
		private final String originalFilename;
		private final String contentType;

		/**
		 * Keeps the array as given without copying it; getBytes returns that same array, so every
		 * caller shares it.
		 */
		Base64MultipartFile(byte[] content, String originalFilename, String contentType) {
			this.content = content;
			this.originalFilename = originalFilename;
			this.contentType = contentType;
		}

		@Override
		public String getName() {
			return "file";
		}

		@Override
		public String getOriginalFilename() {
			return originalFilename;
		}

		@Override
		public String getContentType() {
			return contentType;
		}

		@Override
		public boolean isEmpty() {
			return content.length == 0;
		}

		@Override
		public long getSize() {
			return content.length;
		}

		@Override
		public byte[] getBytes() {
			return content;
		}

		@Override
		public InputStream getInputStream() {
			return new ByteArrayInputStream(content);
		}

		@Override
		public void transferTo(File dest) throws IOException {
			Files.write(dest.toPath(), content);
		}

	}

}
