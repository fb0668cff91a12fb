/*
 * Pairs an error string with a list of UserCommentListInfo entries behind getters and setters.
 * toString reports the first comment and its time.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.UserCommentListInfo;

import java.io.Serializable;
import java.util.List;

public class UserCommentData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<UserCommentListInfo> data;
	

	public List<UserCommentListInfo> getData() {
		return data;
	}

	public void setData(List<UserCommentListInfo> data) {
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
		return "UserCommentData [error=" + error + " data=" + data.get(0).getComment()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
