/*
 * Pairs an error string with a list of UserNotifyListInfo entries through getters and setters.
 * toString summarises the first notification.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.UserNotifyListInfo;

import java.io.Serializable;
import java.util.List;

public class UserNotifyData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<UserNotifyListInfo> data;
	

	public List<UserNotifyListInfo> getData() {
		return data;
	}

	public void setData(List<UserNotifyListInfo> data) {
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
		return "UserNotifyData [error=" + error + " data=" + data.get(0).getContents()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
