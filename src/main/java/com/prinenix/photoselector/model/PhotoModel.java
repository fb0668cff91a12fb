/*
 * Serializable item of the photo picker: a local original path set at construction and replaceable
 * later, and a checked flag that starts false, as an unset boolean field does, until setChecked
 * changes it.
 */
package com.prinenix.photoselector.model;

import java.io.Serializable;

/**
 * 图片选择器中的一张图片：本地原图路径和是否选中
 */
public class PhotoModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String originalPath;
	private boolean isChecked;

	public PhotoModel(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
