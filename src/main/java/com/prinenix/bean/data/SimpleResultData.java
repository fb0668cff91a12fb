/*
 * Text response: data holds the returned text as one string and error the failure text, with no
 * parsing in this class.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

// 欢迎页、团队简介、关于我们、系统版本：data 为文本
public class SimpleResultData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}
