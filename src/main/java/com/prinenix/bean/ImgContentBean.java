/*
 * Pairs one image with its description text; both are plain strings with no checks and stay null
 * until set.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 旅游发布的一张图片及其描述（以 JSON 列表作为 imgcnt 提交）
public class ImgContentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Img;
	private String Content;

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
