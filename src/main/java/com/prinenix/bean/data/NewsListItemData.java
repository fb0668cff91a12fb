/*
 * Serializable holder that pairs an error string with a list of NewsListItemListInfo entries,
 * exposed through plain getters and setters.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsListItemListInfo;

import java.io.Serializable;
import java.util.List;

public class NewsListItemData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String error;
	private List<NewsListItemListInfo> data;

	public List<NewsListItemListInfo> getData() {
		return data;
	}

	public void setData(List<NewsListItemListInfo> data) {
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
		// The list is summarized by its first entry alone, giving that entry's title and creation
		// time.
		return "NewsListItemData [error=" + error + " data=" + data.get(0).getTitle()+" :"+data.get(0).getCreateTime()+
			"]";
	}

}
