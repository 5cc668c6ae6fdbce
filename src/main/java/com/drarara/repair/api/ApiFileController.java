/*
 * Takes an image sent as a base64 string and turns it into a multipart file through FileService.
 * It then uploads that file through the OssEndpoint client and returns either the stored file's
 * details or the upload's failure message.
 */
package com.drarara.repair.api;

import com.drarara.repair.feign.OssEndpoint;
import com.drarara.repair.service.FileService;

import lombok.AllArgsConstructor;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.secure.annotation.PreAuth;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/v1/api/repair/file")
@PreAuth("permissionAll()")
@AllArgsConstructor
public class ApiFileController {
	private final OssEndpoint ossEndpoint;
	private final FileService fileService;

	@PostMapping("/upload/base64")
	public R uploadBase64(@RequestParam("imgData") String imgData) {
		// imgData is a required request parameter, so a request without it is rejected before
		// decoding starts.
		MultipartFile multipartFile = fileService.decodeBASE64ToMultipartFile(imgData);
		R<BladeFile> putFileRes = ossEndpoint.putFile(multipartFile);
		// The remote result is wrapped again, so the caller receives either just the BladeFile
		// data or the failure message.
		if (putFileRes.isSuccess()) {
			return R.data(putFileRes.getData());
		} else {
			return R.fail(putFileRes.getMsg());
		}
	}
}
