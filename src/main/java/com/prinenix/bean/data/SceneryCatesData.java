/*
 * Wraps a list of SceneryCateInfo categories with an error string. data stays null until setData,
 * so check for null and emptiness before iterating.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.SceneryCateInfo;

import java.io.Serializable;
import java.util.List;

// 景点分类列表
public class SceneryCatesData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<SceneryCateInfo> data;

	public List<SceneryCateInfo> getData() {
		return data;
	}

	public void setData(List<SceneryCateInfo> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
