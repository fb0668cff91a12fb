/*
 * Pairs an error string with a list of ActivityJoinListInfo entries through plain accessors.
 * toString prints a short summary of the two.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.ActivityJoinListInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityJoinListData implements Serializable {
	private static final long serialVersionUID = 1L;
	

	private String error;
	private List<ActivityJoinListInfo> data;
	

	public List<ActivityJoinListInfo> getData() {
		return data;
	}

	public void setData(List<ActivityJoinListInfo> data) {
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
		return "ActivityJoinListData [error=" + error + " data=" + data.get(0).getContent()+
			"]";
	}


}
