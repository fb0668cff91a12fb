/*
 * Holds a short user profile: id, nickname, avatar image and signature, all strings.
 * BaseFriendListInfo nests this type as its list of praising users.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户列表条目（关注的人、粉丝、点赞的人）
public class BaseUserFriendsListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Nick;
	private String UserImg;
	private String Sign;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getNick() {
		return Nick;
	}

	public void setNick(String nick) {
		Nick = nick;
	}

	public String getUserImg() {
		return UserImg;
	}

	public void setUserImg(String userImg) {
		UserImg = userImg;
	}

	public String getSign() {
		return Sign;
	}

	public void setSign(String sign) {
		Sign = sign;
	}
}
