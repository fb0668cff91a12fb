/*
 * Adds no fields; it reuses every ActivityListInfo field under its own type.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户参与、收藏的活动
public class ActivityListByUserInfo extends ActivityListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
