/*
 * Wraps a list of TripListInfo entries with an error string, used for both listings. data stays
 * null until setData is called.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.TripListInfo;

import java.io.Serializable;
import java.util.List;

// 旅游列表（全部、收藏）
public class TripListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<TripListInfo> data;

	public List<TripListInfo> getData() {
		return data;
	}

	public void setData(List<TripListInfo> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
