/*
 * Login response: error carries failure text, and data wraps the user in a LoginBean. Nothing here
 * keeps both from being set, or both null.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.LoginBean;

import java.io.Serializable;

// 登录：成功时 data.user 为登录用户
public class LoginData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private LoginBean data;

	public LoginBean getData() {
		return data;
	}

	public void setData(LoginBean data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
