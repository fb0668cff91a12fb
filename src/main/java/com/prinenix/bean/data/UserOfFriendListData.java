/*
 * Holds one response made of an error string and a list of UserOfFriendListInfo entries; toString
 * summarises only the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.UserOfFriendListInfo;

import java.io.Serializable;
import java.util.List;

public class UserOfFriendListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<UserOfFriendListInfo> data;
	
	@Override
	public String toString() {
		// Reads element 0 directly, so data must be non-null and hold at least one entry, and
		// later entries are left out.
		return "FriendOfFriendListData [error=" + error + " data=" + data.get(0).getTitle() + " :" + data.get(0).getCreateTime()
				+ "]";
	}

	public List<UserOfFriendListInfo> getData() {
		return data;
	}

	public void setData(List<UserOfFriendListInfo> data) {
		this.data = data;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

}
