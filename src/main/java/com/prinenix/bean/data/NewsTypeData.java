/*
 * Carries an error string with a list of NewsTypeListInfo entries through plain accessors.
 * toString summarises the first entry's name and time.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsTypeListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsTypeData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<NewsTypeListInfo> data;
	

	public List<NewsTypeListInfo> getData() {
		return data;
	}

	public void setData(List<NewsTypeListInfo> data) {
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
		return "NewsTypeData [error=" + error + " data=" + data.get(0).getName()+" :"+data.get(0).getCreateTime()+
			"]";
	}



}
