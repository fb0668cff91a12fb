/*
 * Wraps the trip detail list of TripInfo entries with an error string. data stays null until
 * setData, so check it before iterating.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.TripInfo;

import java.io.Serializable;
import java.util.List;

// 旅游详情：每张图片一条
public class TripInfoData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<TripInfo> data;

	public List<TripInfo> getData() {
		return data;
	}

	public void setData(List<TripInfo> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
