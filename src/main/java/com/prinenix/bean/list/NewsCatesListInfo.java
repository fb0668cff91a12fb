/*
 * Stores one column's settings as eleven strings, named for display flags, counts, ordering,
 * creation time and selection, each exposed through a matching getter and setter with no
 * conversion or checks.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

//栏目信息
public class NewsCatesListInfo implements Serializable{
	/**
	 * Fixed at 1L, so serialized instances stay readable after fields are added, and new fields
	 * read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String Id;
	private String Name;
	private String ShowStyle;
	private String State;
	/**
	 * Sort is a String, so ordering by it compares text: "10" sorts before "9" unless callers
	 * parse it as a number.
	 */
	private String Sort;
	private String ShowViewNum;
	private String ViewNum;
	private String ShowCollectNum;
	private String ShowDateTime;
	private String CreateTime;
	/**
	 * Selected is also a string rather than a boolean, so each caller decides which text counts as
	 * selected.
	 */
	private String Selected;


	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getShowStyle() {
		return ShowStyle;
	}

	public void setShowStyle(String showStyle) {
		ShowStyle = showStyle;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public String getShowViewNum() {
		return ShowViewNum;
	}

	public void setShowViewNum(String showViewNum) {
		ShowViewNum = showViewNum;
	}

	public String getViewNum() {
		return ViewNum;
	}

	public void setViewNum(String viewNum) {
		ViewNum = viewNum;
	}

	public String getShowCollectNum() {
		return ShowCollectNum;
	}

	public void setShowCollectNum(String showCollectNum) {
		ShowCollectNum = showCollectNum;
	}

	public String getShowDateTime() {
		return ShowDateTime;
	}

	public void setShowDateTime(String showDateTime) {
		ShowDateTime = showDateTime;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getSelected() {
		return Selected;
	}

	public void setSelected(String selected) {
		Selected = selected;
	}


}
