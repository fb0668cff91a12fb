/*
 * Serializable answer to a verification-code request: an error text and a data string, with plain
 * getters and setters and no checks.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

// 获取验证码：data 非空即已发送（验证码只发到手机，由服务器核对）
public class GetIdentifyData implements Serializable {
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
