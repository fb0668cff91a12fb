/*
 * Shows the signed-in user's comments in a pull-to-refresh list that loads ten per page and lets a
 * long press delete one. onCreateView calls fillList(), which wires the refresh gestures and
 * requests the first page. Pulling down resets pIndex to 0 and pulling up advances it. Each
 * response stores its page in data, merges it into an existing adapter, then posts SET_LIST. The
 * handler builds the adapter from the first non-empty page and ends the refresh animation, while
 * empty or failed responses step pIndex back so the next pull-up asks for the same page again.
 */
package com.prinenix.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.adapter.MyCommentsAdapter;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.UserCommentData;
import com.prinenix.bean.list.UserCommentListInfo;

import java.util.List;

public class MyCommentsFragment extends BaseFragment {
	ListView mListView;
	/**
	 * Zero-based page number sent with each request; it is changed before the request goes out and
	 * rolled back when that page brings nothing.
	 */
	int pIndex = 0;
	private Context mContext;
	/**
	 * The page most recently received; the handler builds the first adapter from it, and after a
	 * deletion it holds the adapter's full list instead.
	 */
	private List<UserCommentListInfo> data;
	private PullToRefreshListView mPullRefreshListView;
	
	/**
	 * Message code telling the handler to attach the adapter if needed and finish the refresh.
	 */
	public static final int SET_LIST = 0;
	
	MyCommentsAdapter mAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_result, null);
		mContext = getActivity();
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.result_list);
		fillList();
		return view;
	}

	/**
	 * 初始化下拉刷新
	 */
	private void fillList() {
		// BOTH enables pull-down, which reloads from page 0, and pull-up, which loads the next
		// page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				boolean debug = false;
				if (debug) {
					handler.sendEmptyMessageDelayed(SET_LIST, 300);
				} else {
					String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					// Update the LastUpdatedLabel
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					LogManager.LogShow(mContext.getClass().getSimpleName(), "------onPullDownToRefresh-----", 111);
					fillList(State.PULL);
				}
				
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				LogManager.LogShow(mContext.getClass().getSimpleName(), "------onPullDownToRefresh-----", 111);
				fillList(State.LAST);
			}
		});
		mListView = mPullRefreshListView.getRefreshableView();
		// Requests the page at the current pIndex as soon as the view exists, so the list fills
		// without a gesture.
		fillList(State.FIRST);
	}

	
	/**
	 * 初始化填充数据
	 */
	private void fillList(final State mState) {
		// The state picks the page before the request: FIRST keeps pIndex, LAST adds one, PULL
		// resets it. For example, after two pull-ups pIndex is 2, and a pull-down sets it back to
		// 0.
		switch (mState) {
		case FIRST:
			break;
		case LAST:
			pIndex++;
			break;
		case PULL:
			pIndex = 0;
			break;
		default:
			break;
		}
		
		LogManager.LogShow(mContext.getClass().getSimpleName(), "------fillList-----" + pIndex, 111);
		String uid = ((AppApplication)mContext.getApplicationContext()).getId(); 
		// With an empty user id no request is sent.
		if (!"".equals(uid)) {
			RequestBusiness.getUserCommentList(uid, Integer.toString(pIndex), "10", new Response.Listener<UserCommentData>() {
				
					@Override
					public void onResponse(UserCommentData mUserCommentData) {
						if (mUserCommentData.getData() != null) {
							data = mUserCommentData.getData();
							if (data == null) {// 如果列表没有数据,恢复此刻的pIndex
								if (pIndex > 0) {
									pIndex--;
								}
								mPullRefreshListView.onRefreshComplete();
								return;
							}
							LogManager.LogShow(mContext.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + "newsList.size()-----------" + data.size(),
									114);
							// With an adapter present, LAST appends the page and PULL inserts it.
							// Any other state resets pIndex to 0. Without an adapter nothing is
							// merged here and the handler builds one from data.
							switch (mState) {
							case LAST:
								//加入新的数据到列表
								if (mAdapter != null) {
									mAdapter.appendToList(data);
								}
								break;
								
							case PULL:
								//加入新的数据到列表
								if (mAdapter != null) {
									mAdapter.insertToList(data);
								}
								break;

							default:
								pIndex = 0;
								break;
							}
							handler.obtainMessage(SET_LIST).sendToTarget();
						} else {
							// A null page undoes the increment, so a pull-up that moved pIndex
							// from 3 to 4 and got nothing returns it to 3.
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
							return;
						}
						
					}
				}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							// A network error rolls back the page the same way, but it never goes
							// below 0.
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						}
				});
		}
	}
	
	/**
	 * 消息更新时的UI反馈处理器
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SET_LIST:
				// The adapter is created only once, from the first non-empty page; later pages
				// reach it through appendToList or insertToList.
				if (mAdapter == null) {
					if (data != null && data.size() > 0) {
						mAdapter = new MyCommentsAdapter(mContext, data);
						mListView.setAdapter(mAdapter);
						// Attached together with the adapter, so the long-press handler is set
						// only once.
						mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
							@Override
							public boolean onItemLongClick(AdapterView<?> parent,
									View view, final int position, long id) {
								
								AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
								builder.setItems(new String[]{"删除"},new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										String uid = ((AppApplication)mContext.getApplicationContext()).getId();
										// The adapter is indexed with position - 1, the same
										// offset used when the row is removed below.
										RequestBusiness.deleteUserComment(uid, mAdapter.getItem(position - 1).getId(), "3", new Response.Listener<PostResultData>() {
											@Override
											public void onResponse(
													PostResultData mPostResultData) {
												LogManager.LogShow("###", Thread.currentThread()
														.getStackTrace()[2].getMethodName()
														+" deleteUserComment成功返回值："
														+ mPostResultData.toString(), 115);
												
												// Takes every loaded row from the adapter, drops the
												// deleted one and rebuilds the adapter, so later
												// appends go to the new mAdapter.
												data = mAdapter.getList(); // 已加载的所有页
												data.remove(position-1);
												
												mAdapter = new MyCommentsAdapter(mContext,data);
												mListView.setAdapter(mAdapter);
												
												mAdapter.notifyDataSetChanged();
											}
										},new Response.ErrorListener() {
											@Override
											public void onErrorResponse(VolleyError error) {
											}
										});
										// The dialog closes right after the request is queued,
										// without waiting for the server's answer.
										dialog.dismiss();
									}
								});
								builder.create().show();
								
								return true;
							}
						});
					}
				}
				// Runs even when no adapter was made because the first page was empty, so the
				// refresh animation still stops.
				mPullRefreshListView.onRefreshComplete();
				break;
			
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// Bounds at half the drawable's minimum size draw the back icon at half size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("返回");

		right_view.setVisibility(View.GONE);
		title.setText("我的评论");
		
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}
}
