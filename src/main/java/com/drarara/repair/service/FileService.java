/*
 * Declares one operation that turns a Base64 string into a MultipartFile.
 */
package com.drarara.repair.service;

import org.springframework.web.multipart.MultipartFile;

public interface FileService {
    MultipartFile decodeBASE64ToMultipartFile(String fileBase64);
}
