/*
 * Reuses UserFriendsListData's fields, accessors and toString unchanged, adding only its own
 * serialVersionUID.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

public class UserCareUserListData extends UserFriendsListData implements Serializable{

	private static final long serialVersionUID = 1L;
	
}
