/*
 * Binding check response: when an account is bound, data.getUser() gives that user; error and data
 * are independent fields, and both stay null until set.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.LoginBean;

import java.io.Serializable;

// 第三方平台账号是否绑定：已绑定时 data.user 为绑定的用户
public class PlatformIsBindingData implements Serializable {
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
