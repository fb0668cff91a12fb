/*
 * Holds one activity entry: id, title, image, type, link, remark and start and end dates, all as
 * strings. The xUtils @Id annotation maps Id to the id column, which makes it the key when entries
 * are stored through the xUtils database layer.
 */
package com.prinenix.bean.list;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

// 活动列表条目（缓存到数据库）；Type 为 "1" 外部链接（Url），"2" 直接发布图片
public class ActivityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id(column = "id")
	private String Id;
	private String Title;
	private String Img;
	private String Type;
	/**
	 * Url matters only for the external-link type; nothing in this class enforces that pairing.
	 */
	private String Url;
	private String Remark;
	private String StartDate;
	private String EndDate;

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

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}
}
