/*
 * Holds two lists from one news response. The accessor names differ from the field names:
 * getNewsListInfo returns list, and getNewsHdpListInfo returns hdplist.
 */
package com.prinenix.bean;

import com.prinenix.bean.list.NewsHdpListInfo;
import com.prinenix.bean.list.NewsListInfo;

import java.io.Serializable;
import java.util.List;

// 新闻列表：list 为新闻，hdplist 为头条幻灯
public class NewsListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<NewsListInfo> list;
	private List<NewsHdpListInfo> hdplist;

	public List<NewsListInfo> getNewsListInfo() {
		return list;
	}

	public void setNewsListInfo(List<NewsListInfo> list) {
		this.list = list;
	}

	public List<NewsHdpListInfo> getNewsHdpListInfo() {
		return hdplist;
	}

	public void setNewsHdpListInfo(List<NewsHdpListInfo> hdplist) {
		this.hdplist = hdplist;
	}
}
