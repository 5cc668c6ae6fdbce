/*
 * Writes an uploaded file to disk under a given directory, and checks whether an upload looks like
 * an Excel file by its extension.
 */
package com.drarara.repair.utils;

import cn.hutool.core.util.StrUtil;

import java.io.File;
import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public class MultipartFileTransformFileUtils {
	
	/**
	 * The path is joined directly to the file name, so it must end with a separator, e.g.
	 * "/data/up/" + "a.xls"; an existing file of that name is deleted, then replaced.
	 */
	public static File getFile(MultipartFile file, String path){
		File fs = new File(path+baseName(file.getOriginalFilename()));//建立文件
		if(!fs.exists()){
			File fileDir  = new File(path);
			if(!fileDir.exists()){
				fileDir.mkdirs();
			}
		}else{
			fs.delete();
		}
		try {
			file.transferTo(fs);//数据写入文件
		} catch (IllegalStateException | IOException e) {
			throw new IllegalStateException("文件写入失败: " + fs, e);
		}
		return fs;
	}
	
	private static String baseName(String filename) {
		if (filename == null) {
			return null;
		}
		// Keeps only the part after the last slash or backslash, e.g. "C:\\dir\\a.xls" gives
		// "a.xls".
		int idx = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
		String name = filename.substring(idx + 1);
		if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
			throw new IllegalArgumentException("Invalid file name: " + filename);
		}
		return name;
	}
	
	/**
	 * 校验导入文件是否合法
	 * @param file MultipartFile文件
	 * @return 如果合法返回<code>true</code>，不合法返回 <code>false</code>
	 */
	public static boolean verifyMultipartFile(MultipartFile file) {
		// 若上传文件为空
		if(file == null) {
			return false;
		}
		// 取出文件名
		String filename = file.getOriginalFilename();
		if(StrUtil.hasBlank(filename)) {
			return false;
		}
		// Without a dot, lastIndexOf gives -1, so the whole name is treated as the suffix.
		String filenameSuffix = filename.substring(filename.lastIndexOf(".")+1);
		if(StrUtil.hasBlank(filenameSuffix)) {
			return false;
		}
		filenameSuffix = filenameSuffix.toLowerCase();
		// A substring test, so both "xls" and "xlsx" pass.
		if(!filenameSuffix.contains("xls")) {
			return false;
		}
		return true;
	}

}
