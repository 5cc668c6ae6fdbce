/*
 * Stand-in for the SpringBlade resource (file) service behind the repair service's OssEndpoint
 * client: stores each upload in a local folder (setting oss.local-dir, by default repair-oss under
 * the system temp dir) and answers the BladeFile of the stored file.
 */
package org.springblade.resource.endpoint;

import com.drarara.repair.feign.OssEndpoint;

import java.io.File;
import java.io.IOException;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.FileUtil;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 对象存储端点
 */
@Service
public class LocalOssEndpoint implements OssEndpoint {

	@Value("${oss.local-dir:${java.io.tmpdir}/repair-oss}")
	private String localDir;

	@Override
	public R<BladeFile> putFile(MultipartFile file) {
		String extension = FileUtil.getFileExtension(file.getOriginalFilename());
		String name = "upload/" + DateUtil.format(DateUtil.now(), "yyyyMMdd") + "/" + StringUtil.randomUUID()
			+ (StringUtil.isBlank(extension) ? "" : "." + extension);
		File dest = new File(localDir, name);
		try {
			dest.getParentFile().mkdirs();
			file.transferTo(dest);
		} catch (IOException e) {
			return R.fail("文件上传失败：" + e.getMessage());
		}
		BladeFile bladeFile = new BladeFile();
		bladeFile.setLink(dest.toURI().toString());
		bladeFile.setName(name);
		bladeFile.setOriginalName(file.getOriginalFilename());
		return R.data(bladeFile);
	}

}
