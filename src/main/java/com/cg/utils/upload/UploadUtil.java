/*
 * Holds a static upload duration in seconds, which can be read but not set from outside.
 */
package com.cg.utils.upload;

/**
 * 上传工具
 */
public class UploadUtil {

	/** 上传耗时（秒） */
	private static int requestTime = 0;

	public static int getRequestTime() {
		return requestTime;
	}
}
