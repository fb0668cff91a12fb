/*
 * Carries an error string and a list of ActivityListByUserInfo entries, set and read through
 * simple accessors. toString summarises them for logs.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.ActivityListByUserInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityListByUserData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<ActivityListByUserInfo> data;

	public List<ActivityListByUserInfo> getData() {
		return data;
	}

	public void setData(List<ActivityListByUserInfo> data) {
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
		return "ActivityListByUserData [error=" + error + " data=" + data.get(0).getTitle()+
			"]";
	}


}
