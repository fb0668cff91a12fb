/*
 * Wraps a list of SceneryInfoBean entries with an error string. data stays null until setData, so
 * check for null and emptiness before iterating.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.SceneryInfoBean;

import java.io.Serializable;
import java.util.List;

// 景点信息
public class SceneryInfoData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<SceneryInfoBean> data;

	public List<SceneryInfoBean> getData() {
		return data;
	}

	public void setData(List<SceneryInfoBean> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
