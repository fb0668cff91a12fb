/*
 * Serializable holder for one comment: its id, the author's user id, nickname and avatar, the text
 * and the creation time, all as strings.
 */
package com.prinenix.bean;

import java.io.Serializable;

// 评论（朋友圈动态的评论，也是旅游评论、我的评论的条目）
public class CommentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String UserId;
	private String Nick;
	private String UserImg;
	private String Comment;
	/**
	 * CreateTime is kept as a raw string and is not parsed here, so any sorting or formatting is
	 * left to the caller.
	 */
	private String CreateTime;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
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

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
}
