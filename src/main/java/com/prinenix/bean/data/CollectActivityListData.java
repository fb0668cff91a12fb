/*
 * Holds an error string and a list of CollectActivityListInfo entries through plain accessors.
 * toString shows the error and the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.CollectActivityListInfo;

import java.io.Serializable;
import java.util.List;

public class CollectActivityListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<CollectActivityListInfo> data;
	

	public List<CollectActivityListInfo> getData() {
		return data;
	}

	public void setData(List<CollectActivityListInfo> data) {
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
		return "CollectActivityListData [error=" + error + " data=" + data.get(0).getContent()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
