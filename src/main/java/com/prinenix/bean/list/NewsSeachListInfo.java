/*
 * Holds one news search result with the article fields of NewsDetailListInfo plus IsTuijian and
 * ShowStyle, keeping IsTop, IsTuijian and IsHot as booleans. It carries no database annotations,
 * and each accessor stores or returns its field unchanged.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

public class NewsSeachListInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String getNews_Id() {
		return News_Id;
	}

	public void setNews_Id(String news_Id) {
		News_Id = news_Id;
	}

	public String getNewsCateId() {
		return NewsCateId;
	}

	public void setNewsCateId(String newsCateId) {
		NewsCateId = newsCateId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContents() {
		return Contents;
	}

	public void setContents(String contents) {
		Contents = contents;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getImgs() {
		return Imgs;
	}

	public void setImgs(String imgs) {
		Imgs = imgs;
	}

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public String getViewNum() {
		return ViewNum;
	}

	public void setViewNum(String viewNum) {
		ViewNum = viewNum;
	}

	/**
	 * Boolean getters use the get prefix instead of is, which keeps the names getIsTop,
	 * getIsTuijian and getIsHot matched to the field names.
	 */
	public boolean getIsTop() {
		return IsTop;
	}

	public void setIsTop(boolean isTop) {
		IsTop = isTop;
	}

	public boolean getIsTuijian() {
		return IsTuijian;
	}

	public void setIsTuijian(boolean isTuijian) {
		IsTuijian = isTuijian;
	}

	public boolean getIsHot() {
		return IsHot;
	}

	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public String getCollectNum() {
		return CollectNum;
	}

	public void setCollectNum(String collectNum) {
		CollectNum = collectNum;
	}

	public String getShowStyle() {
		return ShowStyle;
	}

	public void setShowStyle(String showStyle) {
		ShowStyle = showStyle;
	}

	private String News_Id;
	private String NewsCateId;
	private String Title;
	private String Contents;
	private String CreateTime;
	private String Imgs;
	private String Author;
	private String ViewNum;
	/**
	 * Primitive booleans start as false, so a result built without these three setters reports
	 * false from all three getters.
	 */
	private boolean IsTop;
	private boolean IsTuijian;
	private boolean IsHot;
	private String Sort;
	/**
	 * Sort and CollectNum stay strings, and unlike the flags above they are null until set.
	 */
	private String CollectNum;
	private String ShowStyle;
       

}
