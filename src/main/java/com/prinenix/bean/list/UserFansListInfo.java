/*
 * Shares BaseUserFriendsListInfo with UserCareUserListInfo and declares nothing else besides
 * serialVersionUID.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户粉丝
public class UserFansListInfo extends BaseUserFriendsListInfo implements
		Serializable {
	private static final long serialVersionUID = 1L;

}
