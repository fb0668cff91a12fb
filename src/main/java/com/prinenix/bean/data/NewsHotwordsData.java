/*
 * Carries an error string and a list of NewsHotwordsListInfo entries through plain accessors.
 * toString shows the first hot word.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsHotwordsListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsHotwordsData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<NewsHotwordsListInfo> data;

	public List<NewsHotwordsListInfo> getData() {
		return data;
	}

	public void setData(List<NewsHotwordsListInfo> data) {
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
		return "NewsHotwordsData [error=" + error + " data="+ " :"+data.get(0).getHotWord()+
			"]";
	}

}
