/*
 * Serializable record of one collected news item; every field, counts and creation time included,
 * is kept as a String exactly as set, with no parsing, defaults or checks.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 收藏的新闻；ShowStyle 为列表样式
public class UserCollectNewsListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Title;
	private String Imgs;
	private String ShowStyle;
	/**
	 * ViewNum and CollectNum are strings, so a caller must parse them before computing with them,
	 * and a non-numeric value fails only at that point.
	 */
	private String ViewNum;
	private String CollectNum;
	private String CreateTime;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImgs() {
		return Imgs;
	}

	public void setImgs(String imgs) {
		Imgs = imgs;
	}

	public String getShowStyle() {
		return ShowStyle;
	}

	public void setShowStyle(String showStyle) {
		ShowStyle = showStyle;
	}

	public String getViewNum() {
		return ViewNum;
	}

	public void setViewNum(String viewNum) {
		ViewNum = viewNum;
	}

	public String getCollectNum() {
		return CollectNum;
	}

	public void setCollectNum(String collectNum) {
		CollectNum = collectNum;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
}
