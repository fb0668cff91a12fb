package com.prinenix.bean.list;

import java.io.Serializable;

// 发布时选择的一张图片（本地）：原图路径、压缩后路径、描述、是否已上传
public class ActivityPubPicListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Url;
	private String CompressPath;
	private String Content;
	private boolean Picture;
	/**
	 * Upload defaults to false, so a new picture counts as not uploaded until setUpload(true).
	 */
	private boolean Upload;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getCompressPath() {
		return CompressPath;
	}

	public void setCompressPath(String compressPath) {
		CompressPath = compressPath;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public boolean isPicture() {
		return Picture;
	}

	public void setPicture(boolean picture) {
		Picture = picture;
	}

	public boolean isUpload() {
		return Upload;
	}

	public void setUpload(boolean upload) {
		Upload = upload;
	}
}
