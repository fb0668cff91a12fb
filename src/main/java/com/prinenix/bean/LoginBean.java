/*
 * Wraps a single UserBean under the name user; getUser returns null until setUser is called.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 登录、第三方平台绑定的返回
public class LoginBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private UserBean user;

	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}
}
