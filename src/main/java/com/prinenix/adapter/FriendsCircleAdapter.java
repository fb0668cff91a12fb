/*
 * Binds a list of BaseFriendListInfo posts into feed rows showing avatar, nick, text, an image
 * grid, the names of those who praised the post, and its comments. Praise, commenting and replying
 * are not handled here but passed to the FlushListView callback supplied by the host. Tapping a
 * grid image opens the shared PictureOtherBrowsePages fragment into R.id.picfragment of the
 * hosting activity. Deleting one's own comment calls RequestBusiness directly, then removes the
 * comment from both the row and the backing list before calling flush().
 */
package com.prinenix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.bean.CommentBean;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.BaseFriendListInfo;
import com.prinenix.fragment.activitysfra.PictureOtherBrowsePages;

import java.util.List;

public class FriendsCircleAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private FlushListView flush;

	/**
	 * Callbacks through which rows hand actions back to the host; this adapter calls only flush,
	 * both showDiscussDialog forms and addTrendParise.
	 */
	public interface FlushListView {

		void flush();

		void getViewPosition(int position);

		void showDiscussDialog(View view, BaseFriendListInfo trendobj);

		void showDiscussDialog(View view, BaseFriendListInfo trendobj,
				String name);

		void delParise(String praiseId);

		void delTrendById(String trendId);

		void showDel(TextView textview, String trendid);

		void getReplyByTrendId(Object trendId);

		void addTrendParise(View view, BaseFriendListInfo trendobj);
	}

	/**
	 * CONTENT_TYPE and OWNER_ID together decide whether tapping an avatar opens a profile page.
	 */
	private int CONTENT_TYPE = -1;
	private String OWNER_ID = "";

	/**
	 * Held by reference rather than copied, so a comment deletion also changes the caller's list.
	 */
	private List<BaseFriendListInfo> data;

	private FragmentActivity context;

	/**
	 * One fragment instance is shared by every row and is reconfigured each time an image is
	 * tapped.
	 */
	PictureOtherBrowsePages mPictureOtherBrowse;

	public FriendsCircleAdapter(Context context,
			List<BaseFriendListInfo> data, FlushListView flush,
			int content_type, String owner_id,
			PictureOtherBrowsePages mPictureOtherBrowse) {
		mInflater = LayoutInflater.from(context);
		this.flush = flush;
		this.mPictureOtherBrowse = mPictureOtherBrowse;
		// The cast throws ClassCastException unless the context is a FragmentActivity, which the
		// image viewer needs for getSupportFragmentManager.
		this.context = (FragmentActivity) context;
		this.data = data;
		this.CONTENT_TYPE = content_type;
		this.OWNER_ID = owner_id;

	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder {
		public RelativeLayout zan;
		public ImageView headerImg;
		public TextView name;
		public TextView content;
		public TextView date;
		public GridView gridView;
		public ImageView oper;
		public RelativeLayout goodcomment;
		// zan和发表评论
		public ImageView operComment;
		public ImageView operGood;
		// 分享的人的姓名
		public TextView sharenames;
		// 评论
		public LinearLayout comments;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// convertView is ignored and the holder is never stored as a tag, so every call inflates a
		// fresh row and no visibility state carries over from an earlier item.
		final ViewHolder viewHolder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.item_friends, null);

		viewHolder.zan = (RelativeLayout) convertView.findViewById(R.id.zan);
		viewHolder.headerImg = (ImageView) convertView
				.findViewById(R.id.headerImg);

		viewHolder.name = (TextView) convertView.findViewById(R.id.name);
		viewHolder.content = (TextView) convertView.findViewById(R.id.content);
		viewHolder.gridView = (GridView) convertView
				.findViewById(R.id.gridView);
		viewHolder.date = (TextView) convertView.findViewById(R.id.date);
		viewHolder.oper = (ImageView) convertView.findViewById(R.id.oper);
		viewHolder.goodcomment = (RelativeLayout) convertView
				.findViewById(R.id.rl_good_comment);
		viewHolder.operGood = (ImageView) convertView
				.findViewById(R.id.good_img);
		viewHolder.operComment = (ImageView) convertView
				.findViewById(R.id.comment_img);
		viewHolder.sharenames = (TextView) convertView
				.findViewById(R.id.tv_share_names);
		viewHolder.comments = (LinearLayout) convertView
				.findViewById(R.id.comment_container);

		final BaseFriendListInfo user = data.get(position);

		AppApplication.imageLoader.displayImage(user.getUserImg(),
				viewHolder.headerImg);

		viewHolder.headerImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 判断当前内容是否是自己，代开个人空间
				if (CONTENT_TYPE != 1
						|| !user.getUserId().equals(OWNER_ID)) {
					Intent i = new Intent(context, FriendsActivity.class);
					i.putExtra(FriendsActivity.SET_OWNER_ID, user.getUserId());
					i.putExtra(FriendsActivity.SET_CONTENT_TYPE, 1);
					i.putExtra(FriendsActivity.SET_FRIEND_NICK_NAME,
							user.getNick());
					context.startActivity(i);
				}
			}
		});

		viewHolder.name.setText(user.getNick());
		viewHolder.content.setText(user.getTitle());
		// getImgs is a comma-separated string; an empty string leaves the grid at its layout
		// default, and null would throw NullPointerException here.
		if (!user.getImgs().isEmpty()) {

			viewHolder.gridView.setVisibility(View.VISIBLE);
			viewHolder.gridView.setAdapter(new FriendsGridViewAdapter(user
					.getImgs().split(","), context));

			// 大图
			viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					FragmentTransaction ft = context
							.getSupportFragmentManager().beginTransaction();
					mPictureOtherBrowse.setSelectPosition(position);
					mPictureOtherBrowse.setPubList(user.getImgs().split(","));
					// If the fragment is already attached, it is only refreshed through onResume
					// and then shown, because adding the same fragment a second time throws
					// IllegalStateException.
					if (mPictureOtherBrowse.isAdded()) {
						mPictureOtherBrowse.onResume();
					} else {
						ft.add(R.id.picfragment, mPictureOtherBrowse);
					}
					ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					ft.show(mPictureOtherBrowse);
					ft.commit();

				}
			});

		}

		// Both branches register the same callback and differ only in the icon, so deciding
		// whether to add or cancel the praise is left to addTrendParise.
		if (user.getIsPraise()) {
			viewHolder.operGood.setImageResource(R.drawable.cfeed_praise);
			viewHolder.operGood.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 取消赞
					flush.addTrendParise(v, user);
				}
			});
		} else {
			viewHolder.operGood.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 添加赞
					flush.addTrendParise(v, user);
				}
			});
		}
		viewHolder.operComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 评论
				flush.showDiscussDialog(v, user);
			}
		});

		// Toggles the praise and comment button panel between visible and gone on each tap.
		viewHolder.oper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (viewHolder.goodcomment.getVisibility() == View.VISIBLE) {
					viewHolder.goodcomment.setVisibility(View.GONE);
				} else {
					viewHolder.goodcomment.setVisibility(View.VISIBLE);
				}
			}
		});
		

		viewHolder.date.setText(user.getCreateTime());

		// loading the support name

		// 在这里判断人数
		String shareNames = "";
		// Joins praise nicks with commas and no trailing separator: for A, B and C the result is
		// "A,B,C". With no praise users the string stays empty and the praise row is hidden.
		for (int i = 0; i < user.getPraiseUsers().size(); i++) {
			if (i == user.getPraiseUsers().size() - 1) {
				shareNames += user.getPraiseUsers().get(i).getNick();
				break;
			}
			shareNames += user.getPraiseUsers().get(i).getNick() + ",";
		}

		if (shareNames.isEmpty()) {
			viewHolder.zan.setVisibility(View.GONE);
		} else {
			viewHolder.sharenames.setText(shareNames);
		}

		// loading the comment . if there are some comment.
		viewHolder.comments.removeAllViews();
		// Each comment becomes its own row, with a tap handler that opens a dialog only for a
		// logged-in user.
		for (int i = 0; i < user.getComments().size(); i++) {

			// Captures the comment's index at bind time for use by the delete handler.
			final int index = i;

			LinearLayout tempComments = createComment(user.getComments().get(i));

			final String commentNick = user.getComments().get(i).getNick();

			tempComments.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							context);
					// An empty id from the application object counts as not logged in, and then no
					// dialog is shown.
					final String isLogined = ((AppApplication) context
							.getApplicationContext()).getId();
					if (!"".equals(isLogined)) {

						// Comments written by the current user offer delete; anyone else's offer
						// reply, which passes the commenter's nick so the dialog can address them.
						if (isLogined.equals(user.getComments().get(index)
								.getUserId())) {
							builder.setItems(new String[] { "删除" },
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == 0) {
												// Sends the current user id and the comment id; the
												// row is changed only after the server responds.
												RequestBusiness.deleteUserComment(
														isLogined,
														user.getComments().get(
																index).getId(),
														"3",
														new Response.Listener<PostResultData>() {

															@Override
															public void onResponse(
																	PostResultData mPostResultData) {

																LogManager.LogShow("###",
																		Thread.currentThread()
																				.getStackTrace()[2]
																				.getMethodName()
																				+ " deleteUserComment成功返回值："
																				+ mPostResultData
																						.toString(), 115);
																// Removes the tapped comment view and the matching
																// entry in the backing list, then asks the host to
																// refresh the list.
																viewHolder.comments
																		.removeView(v);
																data.get(
																		position)
																		.getComments()
																		.remove(index);
																
																flush.flush();

															}
														}, new Response.ErrorListener() {

															@Override
															public void onErrorResponse(
																	VolleyError error) {
																// On failure only a toast is shown, and both the row
																// and the data stay unchanged.
																Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
															}
														});
											}
											dialog.dismiss();
										}
									});
						} else {
							builder.setItems(new String[] { "回复" },
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											if (which == 0) {
												flush.showDiscussDialog(v,
														user, commentNick);
											}
											dialog.dismiss();
										}
									});
						}
						builder.create().show();
					}
				}
			});

			viewHolder.comments.addView(tempComments);

		}// end for

		// Hides the container entirely when the post has no comments.
		if (user.getComments().size() == 0) {
			viewHolder.comments.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Builds the row that shows a single comment.
	 */
	private LinearLayout createComment(CommentBean comment) {

		LinearLayout.LayoutParams parms;
		LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.HORIZONTAL);

		parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		view.setLayoutParams(parms);

		final TextView name = new TextView(context);

		String replyName = "";

		String replyComment = comment.getComment();

		// 判断是否有@ 和 ： 有@；显示蓝色 反之，显示黑色
		int at = comment.getComment().indexOf("@");

		// Splits reply text at the first '@' and the first ':' after it. The name part starts two
		// characters before the '@'. For "to@Tom:hi", at is 2 and the colon is at 6, so replyName
		// is "to@Tom" and replyComment is ":hi", colon included. Without such a colon, the whole
		// text stays in replyComment.
		if (at != -1) {
			int atreplyComment = comment.getComment().indexOf(":", at);
			
			if (atreplyComment != -1) {
				
				replyName = comment.getComment().substring(Math.max(0, at - 2),
						atreplyComment);

				replyComment = comment.getComment().substring(atreplyComment,
						comment.getComment().length());
			}
		}

		// The commenter nick and the remaining text are grey and the reply name is blue, joined by
		// a full-width colon.
		String val = "<font color='#555555'>" + comment.getNick() + "</font>" + "："
				+ "<font color='#7ea4d3'>" + replyName + "</font>"
				+ "<font color='#555555'>" + replyComment + "</font>";

		name.setText(Html.fromHtml(val));

		// The single-argument setTextSize interprets the value in sp.
		name.setTextSize(14);

		view.addView(name);

		return view;
	}

}
