/*
 * Holds one user's profile as strings, including fan and care counts and a head-image value, plus
 * a nullable IsCared flag.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

public class UserDetailInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String Id;
	private String Nick;
	private String UserImg;
	private String Sign;
	/**
	 * FansNum and CareNum are strings, so any arithmetic on them needs parsing first.
	 */
	private String FansNum;
	private String CareNum;
	private String HeadImgs;
	/**
	 * This is a Boolean object rather than a boolean, so it is null until set, and unboxing a
	 * null, as in if (info.getIsCared()), throws NullPointerException.
	 */
	private Boolean IsCared;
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
	public String getFansNum() {
		return FansNum;
	}
	public void setFansNum(String fansNum) {
		FansNum = fansNum;
	}
	public String getCareNum() {
		return CareNum;
	}
	public void setCareNum(String careNum) {
		CareNum = careNum;
	}
	public String getHeadImgs() {
		return HeadImgs;
	}
	public void setHeadImgs(String headImgs) {
		HeadImgs = headImgs;
	}
	public Boolean getIsCared() {
		return IsCared;
	}
	public void setIsCared(Boolean isCared) {
		IsCared = isCared;
	}
	
}
