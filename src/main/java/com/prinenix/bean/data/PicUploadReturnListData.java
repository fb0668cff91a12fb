/*
 * Serializable answer to a multi-picture upload: an error text and a list of PicUploadReturnBean
 * entries, with plain getters and setters only, so data may be null.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.PicUploadReturnBean;

import java.io.Serializable;
import java.util.List;

// 多张图片上传的返回
public class PicUploadReturnListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<PicUploadReturnBean> data;

	public List<PicUploadReturnBean> getData() {
		return data;
	}

	public void setData(List<PicUploadReturnBean> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
