/*
 * Pairs an error string with a list of BaseFriendListInfo entries behind simple getters and
 * setters. toString gives a one-line log summary.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.BaseFriendListInfo;

import java.io.Serializable;
import java.util.List;

public class CollectFriendsDynamicListData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String error;
	private List<BaseFriendListInfo> data;
	

	public List<BaseFriendListInfo> getData() {
		return data;
	}

	public void setData(List<BaseFriendListInfo> data) {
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
		return "CollectFriendsDynamicListData [error=" + error + " data=" + data.get(0).getNick()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
