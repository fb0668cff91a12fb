/*
 * Holds an error string and a list of SceneryInfoBean entries behind plain accessors. toString
 * guards against a missing or empty list.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.SceneryInfoBean;

import java.io.Serializable;
import java.util.List;

public class ScenerySeachData implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String error;
	private List<SceneryInfoBean> data;
	
	
	public List<SceneryInfoBean> getData() {
		return data;
	}
	public void setData(List<SceneryInfoBean> data) {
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
		return "ScenerySeachData [error=" + error + " data=" + (data == null || data.isEmpty() ? data : data.get(0).getName()+" :"+ data.get(0).getContent())+
			"]";
	}

}
