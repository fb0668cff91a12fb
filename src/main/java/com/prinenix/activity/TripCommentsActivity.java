/*
 * Shows the paged comment list of one trip share, named by the "set_object_id" extra, and posts
 * new comments for the logged-in user. onCreate wires a pull-to-refresh list whose adapter reads
 * the shared data list. Pulling down resets pageIndex to 0 and empties the list, pulling up
 * advances pageIndex, and both then call getData, which appends each returned page of 10. A
 * successful post clears the box and reloads from page 0 the same way. Volley delivers every
 * callback on the main thread, so data and pageIndex are only touched there.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.TripCommentListData;
import com.prinenix.bean.list.TripCommentListInfo;
import com.prinenix.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅途分享的评论列表和发表评论
 */
public class TripCommentsActivity extends BaseActivity {
	private static final String TAG = "TripCommentsActivity";
	/**
	 * Id of the trip share whose comments are listed and posted to; null if the starting intent
	 * lacks the extra.
	 */
	private String objectId;
	/**
	 * Rows shown by the adapter in load order: page 0 first, each later page appended after it.
	 */
	private List<TripCommentListInfo> data;
	private MyAdapter adapter;
	private PullToRefreshListView pullToRefresh;
	private EditText commentEdit;
	/**
	 * Zero-based page last requested, sent to the server as a string; it is rolled back by one
	 * when a later page fails or comes back without data, so the next pull-up asks for that page
	 * again.
	 */
	private int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip_comment_list);
		objectId = getIntent().getStringExtra("set_object_id");
		data = new ArrayList<TripCommentListInfo>();
		pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		adapter = new MyAdapter(this);
		pullToRefresh.setAdapter(adapter);
		// BOTH enables pull-down refresh at the top and pull-up paging at the end of the list.
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Reset before the request so the reply becomes page 0; the list is
						// emptied and redrawn at once and refilled by the reply.
						pageIndex = 0;
						data.clear();
						adapter.notifyDataSetChanged();
						getData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Advances before the request; getData's callbacks undo it when no page
						// comes back, e.g. pulling to page 3 with no data sets pageIndex back to
						// 2.
						pageIndex++;
						getData();
					}
				});
		commentEdit = (EditText) findViewById(R.id.comment_edit);
		findViewById(R.id.send_msg).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				addComment();
			}
		});
		// Loads page 0 when the screen opens.
		getData();
	}

	/**
	 * Requests page pageIndex with page size "10" and appends the result; the listener never
	 * clears data, so a caller wanting a fresh list clears it first, as the pull-down and a
	 * successful post do.
	 */
	private void getData() {
		RequestBusiness.getTripCommentList(objectId, Integer.toString(pageIndex),
				"10", new Response.Listener<TripCommentListData>() {

					@Override
					public void onResponse(TripCommentListData arg0) {
						if (arg0.getData() != null) {
							data.addAll(arg0.getData());
							adapter.notifyDataSetChanged();
						} else if (pageIndex > 0) {
							// Only later pages are rolled back; page 0 stays at 0.
							pageIndex--;
						}
						// Stops the refresh indicator whether or not a page came back, so the list
						// accepts the next pull.
						pullToRefresh.onRefreshComplete();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						// A failed request rolls back the same way, so pulling up again retries
						// that page.
						if (pageIndex > 0) {
							pageIndex--;
						}
						pullToRefresh.onRefreshComplete();
					}
				});
	}

	/**
	 * An empty user id means nobody is logged in, so LoginActivity opens instead and nothing is
	 * posted.
	 */
	private void addComment() {
		String userId = ((AppApplication) getApplication()).getId();
		if ("".equals(userId)) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		String comment = commentEdit.getText().toString();
		// Only zero-length text is refused here.
		if (TextUtils.isEmpty(comment)) {
			Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestBusiness.getAddtripComment(userId, objectId, comment,
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						LogManager.LogShow(TAG, "getAddtripComment返回值：" + arg0.toString(), 111);
						// "1" in data means success; any other answer shows the server's error
						// text as the toast.
						if ("1".equals(arg0.getData())) {
							Toast.makeText(TripCommentsActivity.this, "评论成功",
									Toast.LENGTH_SHORT).show();
							commentEdit.setText("");
							// Reloads from page 0 so the new comment arrives with the others from
							// the server instead of being added locally.
							pageIndex = 0;
							data.clear();
							adapter.notifyDataSetChanged();
							getData();
						} else {
							Toast.makeText(TripCommentsActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(TripCommentsActivity.this, "评论失败",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Called by BaseActivity on every onResume, after it has looked up left_view, right_view and
	 * title.
	 */
	@Override
	public void initCustomTitleBar() {
		// setCompoundDrawables draws with the bounds given, so the back arrow is shrunk to half
		// its minimum size, e.g. a 48x48 minimum becomes 24x24.
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		title.setText("评论");
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Reads the activity's data list directly and keeps no copy, so every change to data must be
	 * followed by notifyDataSetChanged.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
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
			// The position serves as the id, so ids shift whenever the list is reset.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflates only when no recycled view is given and caches the four child views in a
			// ViewHolder tag, so recycled rows skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_trip_comment, null);
				viewHolder.headerImg = (ImageView) convertView
						.findViewById(R.id.headerImg);
				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.content = (TextView) convertView
						.findViewById(R.id.content);
				viewHolder.date = (TextView) convertView.findViewById(R.id.date);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			TripCommentListInfo comment = data.get(position);
			// All four views are set on every bind, recycled rows included, so a reused row never
			// keeps the previous row's user or text.
			AppApplication.imageLoader.displayImage(comment.getUserImg(),
					viewHolder.headerImg);
			viewHolder.name.setText(comment.getNick());
			viewHolder.content.setText(comment.getComment());
			viewHolder.date.setText(comment.getCreateTime());
			return convertView;
		}

		class ViewHolder {
			ImageView headerImg;
			TextView name;
			TextView content;
			TextView date;
		}
	}
}
