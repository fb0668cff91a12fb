/*
 * Holds an error string and a list of UserCollectNewsListInfo entries through plain accessors.
 * toString shows the first entry's title and time.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.UserCollectNewsListInfo;

import java.io.Serializable;
import java.util.List;

public class UserCollectNewsListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<UserCollectNewsListInfo> data;
	
	

	public List<UserCollectNewsListInfo> getData() {
		return data;
	}

	public void setData(List<UserCollectNewsListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getTitle()+" :"+data.get(0).getCreateTime()+
			"]";
	}



}
