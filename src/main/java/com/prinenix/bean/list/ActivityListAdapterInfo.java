/*
 * Display-ready fields for an activity row: start and end dates as preformatted strings and an int
 * status. ActivityStauts defaults to 0, the in-progress value, until it is set.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 活动列表显示用：月日格式的起止日期和活动状态（-1 未开始，0 进行中，1 已结束）
public class ActivityListAdapterInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String StartDate;
	private String EndDate;
	private int ActivityStauts;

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

	public int getActivityStauts() {
		return ActivityStauts;
	}

	public void setActivityStauts(int activityStauts) {
		ActivityStauts = activityStauts;
	}
}
