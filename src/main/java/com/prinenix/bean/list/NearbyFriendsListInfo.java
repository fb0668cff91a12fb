/*
 * Describes one nearby user (id, nick, image, signature, distance and the Cared flag), and each
 * getter and setter stores or returns its field unchanged.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

public class NearbyFriendsListInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private boolean Cared;
	private String UserId;
	private String Nick;
	private String UserImg;
	private String Sign;
	private String Distance;

	/**
	 * The getter for this primitive boolean is named getCared rather than isCared, and it returns
	 * false until setCared is called.
	 */
	public boolean getCared() {
		return Cared;
	}

	public void setCared(boolean cared) {
		Cared = cared;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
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

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String distance) {
		// Distance is kept as text, so any numeric comparison or sorting by distance has to parse
		// it first.
		Distance = distance;
	}

}
