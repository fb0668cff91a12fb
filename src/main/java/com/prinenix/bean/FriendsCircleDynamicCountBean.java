/*
 * Holds a new-posts count and one image address as strings; Num has to be parsed before any
 * arithmetic.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 朋友圈新动态：条数和最新一条的用户头像
public class FriendsCircleDynamicCountBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Num;
	private String Img;

	public String getNum() {
		return Num;
	}

	public void setNum(String num) {
		Num = num;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}
}
