/*
 * Adds a CreateTime string to the inherited activity detail fields, which include the content and
 * participant count.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 收藏的活动
public class CollectActivityListInfo extends ActivityDetailInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String CreateTime;

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
}
