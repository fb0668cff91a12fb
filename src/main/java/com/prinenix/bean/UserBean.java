/*
 * Holds a user id together with the phone, email and two third-party account values linked to that
 * user, each a string that stays null until set.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 用户（登录返回的用户、绑定情况：手机、邮箱、新浪微博、QQ 账号）
public class UserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Id is a string, not a number, so compare it with equals.
	 */
	private String Id;
	private String Phone;
	private String Email;
	private String Sina;
	private String Qq;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getSina() {
		return Sina;
	}

	public void setSina(String sina) {
		Sina = sina;
	}

	public String getQq() {
		return Qq;
	}

	public void setQq(String qq) {
		Qq = qq;
	}
}
