/*
 * Holds one friends-circle post: post and author ids, author nickname and avatar, title text, an
 * images string, creation time, a praised flag, and nested lists of praising users and comments.
 * The nested types are Serializable too, so the whole post can be serialized together.
 */
package com.prinenix.bean.list;

import com.prinenix.bean.CommentBean;

import java.io.Serializable;
import java.util.List;

// 朋友圈动态
public class BaseFriendListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String UserId;
	private String Nick;
	private String UserImg;
	private String Title;
	private String Imgs;
	private String CreateTime;
	/**
	 * IsPraise is a primitive boolean, so it reads false until set.
	 */
	private boolean IsPraise;
	/**
	 * PraiseUsers and Comments stay null until set; check them before iterating or taking their
	 * size.
	 */
	private List<BaseUserFriendsListInfo> PraiseUsers;
	private List<CommentBean> Comments;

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

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImgs() {
		return Imgs;
	}

	public void setImgs(String imgs) {
		Imgs = imgs;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public boolean getIsPraise() {
		return IsPraise;
	}

	public void setIsPraise(boolean isPraise) {
		IsPraise = isPraise;
	}

	public List<BaseUserFriendsListInfo> getPraiseUsers() {
		return PraiseUsers;
	}

	public void setPraiseUsers(List<BaseUserFriendsListInfo> praiseUsers) {
		PraiseUsers = praiseUsers;
	}

	public List<CommentBean> getComments() {
		return Comments;
	}

	public void setComments(List<CommentBean> comments) {
		Comments = comments;
	}
}
