/*
 * Uploads an image that the mobile client sends as a base64 string. The file service first decodes
 * the string into a multipart file, then the storage endpoint stores it, and the stored file's
 * details are returned, or the endpoint's failure message is passed back.
 */
package com.drarara.repair.api;

import com.drarara.repair.feign.OssEndpoint;
import com.drarara.repair.service.FileService;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/v1/api/repair/file")
public class ApiFileController {

    private final OssEndpoint ossEndpoint;

    private final FileService fileService;

    /**
     * Both collaborators are injected through the constructor and kept in final fields.
     */
    public ApiFileController(OssEndpoint ossEndpoint,FileService fileService) {
        this.ossEndpoint = ossEndpoint;
        this.fileService = fileService;
    }

    @PostMapping("/upload/base64")
    public R uploadBase64(@RequestParam("imgData") String imgData) {
        // Decoding must finish before the upload, because the storage endpoint only accepts a
        // multipart file.
        MultipartFile multipartFile =  fileService.decodeBASE64ToMultipartFile(imgData);
        R<BladeFile> putFileRes = ossEndpoint.putFile(multipartFile);
        // Success returns the stored file's details; on failure, the endpoint's message is
        // returned unchanged.
        if (putFileRes.isSuccess()){
            return  R.data(putFileRes.getData());
        }else {
            return  R.fail(putFileRes.getMsg());
        }
    }


}
