/*
 * Pairs an error string with a list of NewsSeachListInfo entries behind getters and setters.
 * toString reports the error and the first entry.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsSeachListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsSeachData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<NewsSeachListInfo> data;

	public List<NewsSeachListInfo> getData() {
		return data;
	}

	public void setData(List<NewsSeachListInfo> data) {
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
		return "NewsSeachData [error=" + error + " data=" + data.get(0).getTitle() + " :" + data.get(0).getCreateTime()
				+ "]";
	}

}
