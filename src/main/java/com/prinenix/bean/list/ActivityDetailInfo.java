/*
 * Extends an activity list entry with the full content text and a participant count, both kept as
 * strings.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 活动详情
public class ActivityDetailInfo extends ActivityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Content;
	private String ParterNum;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getParterNum() {
		return ParterNum;
	}

	public void setParterNum(String parterNum) {
		ParterNum = parterNum;
	}
}
