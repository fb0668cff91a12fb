/*
 * Serializable subtype of CommentBean that adds no fields or behavior of its own.
 */
package com.prinenix.bean.list;

import com.prinenix.bean.CommentBean;

import java.io.Serializable;

// 个人中心--我的评论
public class UserCommentListInfo extends CommentBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
