/*
 * Binding details response: data is a UserBean whose phone and email fields show what is bound;
 * error holds failure text.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.UserBean;

import java.io.Serializable;

// 用户绑定情况：data 为用户的绑定手机、邮箱
public class UserBindData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private UserBean data;

	public UserBean getData() {
		return data;
	}

	public void setData(UserBean data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
