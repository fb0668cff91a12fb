/*
 * Bundles a list of NewsDetailListInfo entries with an error string behind simple accessors.
 * toString prints the error and the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsDetailListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsDetailData implements Serializable{
	private static final long serialVersionUID = 1L;
	private List<NewsDetailListInfo> data;
	private String error;

	public List<NewsDetailListInfo> getData() {
		return data;
	}

	public void setData(List<NewsDetailListInfo> data) {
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
		return "NewsDetailData [error=" + error + " data=" + data.get(0).getTitle()+" :"+data.get(0).getCreateTime()+
			"]";
	}


}
