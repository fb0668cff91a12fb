/*
 * Element type of UserOfFriendListData, whose getTitle and getCreateTime are inherited because
 * only serialVersionUID is declared here.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户的好友
public class UserOfFriendListInfo extends BaseFriendListInfo implements
		Serializable {
	private static final long serialVersionUID = 1L;

}
