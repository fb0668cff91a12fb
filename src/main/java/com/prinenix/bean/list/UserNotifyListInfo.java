/*
 * Serializable holder for one personal message: a title, body text and creation time, all strings
 * with plain getters and setters.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 个人消息
public class UserNotifyListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Title;
	private String Contents;
	/**
	 * The creation time is kept as the raw string, not as a parsed date.
	 */
	private String CreateTime;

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
}
