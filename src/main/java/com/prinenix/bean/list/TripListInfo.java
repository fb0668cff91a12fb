/*
 * Serializable holder for one trip list entry: an id, a title, an image reference and a comment
 * count, all kept as strings and exposed through plain getters and setters.
 */
package com.prinenix.bean.list;

import java.io.Serializable;

// 旅游列表条目
public class TripListInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Id;
	private String Title;
	private String Img;
	/**
	 * The comment count is kept as text, so callers must parse it before doing arithmetic.
	 */
	private String CommentsNum;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getCommentsNum() {
		return CommentsNum;
	}

	public void setCommentsNum(String commentsNum) {
		CommentsNum = commentsNum;
	}
}
