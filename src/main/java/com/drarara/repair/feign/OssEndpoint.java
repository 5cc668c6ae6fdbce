package com.drarara.repair.feign;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务（对象存储）客户端
 *
 */
public interface OssEndpoint {

	/**
	 * 上传文件
	 *
	 * @param file 文件
	 * @return 存储后的文件信息
	 */
	R<BladeFile> putFile(MultipartFile file);

}
