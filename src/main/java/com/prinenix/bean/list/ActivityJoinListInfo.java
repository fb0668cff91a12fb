/*
 * Holds one user's entry in an activity: ids for the entry, the activity and the user, the user's
 * nickname and avatar, the images string, text, creation time, a praised flag and the praise
 * count.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 用户参与活动发布的图片
public class ActivityJoinListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String ActivityId;
	private String UserId;
	private String Nick;
	private String UserImg;
	/**
	 * Imgs is one string; this class never splits it into several images.
	 */
	private String Imgs;
	private String Content;
	private String CreateTime;
	/**
	 * IsPraice is a primitive boolean, so it reads false until set. PraiceNum is a string and must
	 * be parsed before it can be incremented.
	 */
	private boolean IsPraice;
	private String PraiceNum;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getActivityId() {
		return ActivityId;
	}

	public void setActivityId(String activityId) {
		ActivityId = activityId;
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

	public String getImgs() {
		return Imgs;
	}

	public void setImgs(String imgs) {
		Imgs = imgs;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public boolean getIsPraice() {
		return IsPraice;
	}

	public void setIsPraice(boolean isPraice) {
		IsPraice = isPraice;
	}

	public String getPraiceNum() {
		return PraiceNum;
	}

	public void setPraiceNum(String praiceNum) {
		PraiceNum = praiceNum;
	}
}
