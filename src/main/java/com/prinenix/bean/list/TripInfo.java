/*
 * Holds one image of a trip detail with its id and description; TripInfoData carries a list of
 * these, one entry per image.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 旅游详情中的一张图片及其描述
public class TripInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Img;
	private String Content;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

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
