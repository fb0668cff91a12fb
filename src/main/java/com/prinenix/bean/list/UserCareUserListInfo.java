/*
 * Adds only serialVersionUID to whatever BaseUserFriendsListInfo declares.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户关注的人
public class UserCareUserListInfo extends BaseUserFriendsListInfo implements
		Serializable {
	private static final long serialVersionUID = 1L;

}
