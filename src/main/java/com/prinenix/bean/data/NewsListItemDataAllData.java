/*
 * Holds two lists of NewsListItemListInfo entries, list and hdplist, each with its own accessors.
 * getWholeList merges them into one new list without changing either field.
 */
package com.prinenix.bean.data;

import com.prinenix.bean.list.NewsListItemListInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListItemDataAllData implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<NewsListItemListInfo> list;
	private List<NewsListItemListInfo> hdplist;

	public List<NewsListItemListInfo> getWholeList() {
		List<NewsListItemListInfo> tempList = new ArrayList<NewsListItemListInfo>(list);
		tempList.addAll(hdplist);
		return tempList;
	}


	public List<NewsListItemListInfo> getList() {
		return list;
	}


	public void setList(List<NewsListItemListInfo> list) {
		this.list = list;
	}


	public List<NewsListItemListInfo> getHdplist() {
		return hdplist;
	}


	public void setHdplist(List<NewsListItemListInfo> hdplist) {
		this.hdplist = hdplist;
	}

}
