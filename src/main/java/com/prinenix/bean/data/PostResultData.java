/*
 * Result of a submit call, with data and error as strings. toString shows both, e.g. a success
 * with no error prints PostResultData [error=null data=1].
 */
package com.prinenix.bean.data;

import java.io.Serializable;

// 提交类接口的结果：data 为 "1" 表示成功，失败时 error 为原因
public class PostResultData implements Serializable {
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

	@Override
	public String toString() {
		return "PostResultData [error=" + error + " data=" + data + "]";
	}
}
