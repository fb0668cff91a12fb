/*
 * Holds an error string next to a list of ActivityDetailInfo entries, with plain getters and
 * setters. toString sums the pair up for logging.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.ActivityDetailInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<ActivityDetailInfo> data;
	
	
	
	

	public List<ActivityDetailInfo> getData() {
		return data;
	}

	public void setData(List<ActivityDetailInfo> data) {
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
		return "ActivityDetailData [error=" + error + " data=" + data.get(0).getTitle()+
			"]";
	}


}
