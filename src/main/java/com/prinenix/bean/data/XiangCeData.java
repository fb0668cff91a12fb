/*
 * Album response: data is a list of image address strings, and error is the failure text; data
 * stays null until set.
 */
package com.prinenix.bean.data;

import java.io.Serializable;
import java.util.List;

// 相册：data 为图片地址列表
public class XiangCeData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
