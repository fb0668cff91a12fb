/*
 * Bundles an error string with a list of TripCommentListInfo entries behind plain accessors.
 * toString summarises the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.TripCommentListInfo;

import java.io.Serializable;
import java.util.List;

public class TripCommentListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<TripCommentListInfo> data;
	

	public List<TripCommentListInfo> getData() {
		return data;
	}

	public void setData(List<TripCommentListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getNick()+" :"+data.get(0).getCreateTime()+
			"]";
	}


}
