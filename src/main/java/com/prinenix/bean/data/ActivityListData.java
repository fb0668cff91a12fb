/*
 * Bundles an error string with a list of ActivityListInfo entries behind getters and setters.
 * toString builds a one-line summary.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.ActivityListInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityListData implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String error;
	private List<ActivityListInfo> data;

	public List<ActivityListInfo> getData() {
		return data;
	}

	public void setData(List<ActivityListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getTitle()+
			"]";
	}

}
