/*
 * Registration result: data is a string and has to be parsed to get a numeric user id; error holds
 * the failure text.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

// 注册：data 为新用户id（数字），失败时 error 为原因
public class RegisterData implements Serializable {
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
