/*
 * Carries the same news properties as the string-only variant but holds IsTop, IsTuijian and IsHot
 * as booleans, which stay false until set. Identity rests on News_Id alone: equals and hashCode
 * both read only that field, and xUtils @Id maps it to the id column.
 */
package com.prinenix.bean.list;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class NewsListInfo implements Serializable {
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

	public String getShowStyle() {
		return ShowStyle;
	}

	public void setShowStyle(String showStyle) {
		ShowStyle = showStyle;
	}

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

	@Id(column = "id")
	private String News_Id;
	private String NewsCateId;
	private String Title;
	private String Contents;
	private String CreateTime;
	private String Imgs;
	private String Author;
	private String ViewNum;
	private String ShowStyle;
	private boolean IsTop;
	private boolean IsTuijian;
	private boolean IsHot;
	private String Sort;
	private String CollectNum;
	@Override
	public boolean equals(Object o) {
		// Only News_Id is compared, so two items with id "5" and different titles count as equal,
		// and a HashSet keeps just one of them; two null ids also match.
		if(o instanceof NewsListInfo){
			NewsListInfo temp=(NewsListInfo)o;
			return this.getNews_Id() == null ? temp.getNews_Id() == null : this.getNews_Id().equals(temp.getNews_Id());
		}
		// Anything that is not a NewsListInfo, including null, falls through to Object.equals,
		// which is true only for the same reference and so returns false here.
		return super.equals(o);
	}
	@Override
	public int hashCode() {
		// Hashes the same single field that equals compares, with 0 for a null id, so equal items
		// always share a hash.
		return News_Id == null ? 0 : News_Id.hashCode();
	}
       

}
