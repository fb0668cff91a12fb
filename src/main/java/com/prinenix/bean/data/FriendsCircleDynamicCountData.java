/*
 * Holds an error string and a single FriendsCircleDynamicCountBean rather than a list. toString
 * reports the bean's count and image.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.FriendsCircleDynamicCountBean;

import java.io.Serializable;

public class FriendsCircleDynamicCountData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String error;
	private FriendsCircleDynamicCountBean data;
	
	
	public FriendsCircleDynamicCountBean getData() {
		return data;
	}

	public void setData(FriendsCircleDynamicCountBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "NewsTypeData [error=" + error + " data=" + data.getNum()+" :"+data.getImg()+
			"]";
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	

}
