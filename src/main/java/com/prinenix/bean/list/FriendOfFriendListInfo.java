/*
 * Adds nothing but serialVersionUID to what BaseFriendListInfo provides.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 好友的好友
public class FriendOfFriendListInfo extends BaseFriendListInfo implements
		Serializable {
	private static final long serialVersionUID = 1L;

}
