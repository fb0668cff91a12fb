/*
 * Holds one scenic-spot category as strings: its id, display name and image address.
 * SceneryCatesData carries a list of these.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 景点分类
public class SceneryCateInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Name;
	private String Img;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}
}
