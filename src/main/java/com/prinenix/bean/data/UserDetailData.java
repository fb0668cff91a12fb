/*
 * Carries an error string with a list of UserDetailInfo entries through simple accessors. toString
 * prints the first entry's nick.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.UserDetailInfo;

import java.io.Serializable;
import java.util.List;

public class UserDetailData implements Serializable{

	private static final long serialVersionUID = 1L;
	private String error;
	private List<UserDetailInfo> data;
	
	

	public List<UserDetailInfo> getData() {
		return data;
	}

	public void setData(List<UserDetailInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getNick()+"]";
	}

}
