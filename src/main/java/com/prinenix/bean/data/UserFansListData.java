/*
 * Inherits every field, accessor and toString from UserFriendsListData, adding only a
 * serialVersionUID.
 */
package com.prinenix.bean.data;

import java.io.Serializable;

public class UserFansListData extends UserFriendsListData implements Serializable{

	private static final long serialVersionUID = 1L;
	
}
