/*
 * Holds an error string and a list of BaseUserFriendsListInfo entries behind plain accessors.
 * UserCareUserListData and UserFansListData extend it without changes, so edits here apply to all
 * three.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.BaseUserFriendsListInfo;

import java.io.Serializable;
import java.util.List;

public class UserFriendsListData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<BaseUserFriendsListInfo> data;
	
	
	public List<BaseUserFriendsListInfo> getData() {
		return data;
	}

	public void setData(List<BaseUserFriendsListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getNick()+
			"]";
	}


}
