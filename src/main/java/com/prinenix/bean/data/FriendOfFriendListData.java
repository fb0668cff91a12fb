/*
 * Carries an error string with a list of FriendOfFriendListInfo entries through plain accessors.
 * toString reports the error and the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.FriendOfFriendListInfo;

import java.io.Serializable;
import java.util.List;

public class FriendOfFriendListData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String error;
	private List<FriendOfFriendListInfo> data;
	

	public List<FriendOfFriendListInfo> getData() {
		return data;
	}

	public void setData(List<FriendOfFriendListInfo> data) {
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
		return "FriendOfFriendListData [error=" + error + " data=" + data.get(0).getTitle()+" :"+data.get(0).getCreateTime()+
			"]";
	}
}
