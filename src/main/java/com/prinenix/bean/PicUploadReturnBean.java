/*
 * Holds the two paths returned for an uploaded picture: DBSavePath, the form to store, and
 * FullPath, the complete address. Both are plain strings.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 图片上传的返回：存库用的路径和完整地址
public class PicUploadReturnBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String DBSavePath;
	private String FullPath;

	public String getDBSavePath() {
		return DBSavePath;
	}

	public void setDBSavePath(String dBSavePath) {
		DBSavePath = dBSavePath;
	}

	public String getFullPath() {
		return FullPath;
	}

	public void setFullPath(String fullPath) {
		FullPath = fullPath;
	}
}
