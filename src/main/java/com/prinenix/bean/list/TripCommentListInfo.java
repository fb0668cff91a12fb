/*
 * Adds nothing to CommentBean; it gives trip comments their own type.
 */
package com.prinenix.bean.list;

import com.prinenix.bean.CommentBean;

import java.io.Serializable;

// 旅游评论
public class TripCommentListInfo extends CommentBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
