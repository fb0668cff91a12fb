/*
 * Holds one news article's fields as strings and marks one of them for xUtils' database layer,
 * with News_Id as the key column and plain accessors for the rest.
 */
package com.prinenix.bean.list;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class NewsDetailListInfo implements Serializable {
	/**
	 * Fixed at 1L, like the other beans, so adding fields keeps earlier serialized objects
	 * readable.
	 */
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

	public String getIsTop() {
		return IsTop;
	}

	public void setIsTop(String isTop) {
		IsTop = isTop;
	}

	public String getIsHot() {
		return IsHot;
	}

	public void setIsHot(String isHot) {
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

	@Id(column = "id")
	private String News_Id;
	private String NewsCateId;
	private String Title;
	private String Contents;
	private String CreateTime;
	private String Imgs;
	private String Author;
	private String ViewNum;
	/**
	 * IsTop and IsHot are strings here, while NewsSeachListInfo keeps the same names as booleans,
	 * so values cannot be copied between the two classes without conversion.
	 */
	private String IsTop;
	private String IsHot;
	private String Sort;
	private String CollectNum;
       

}
