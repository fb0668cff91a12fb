/*
 * Shows one activity's detail header above a pull-to-refresh list of join entries that are loaded
 * page by page. onCreateView reads the activity id from the host Activity's intent, starts the
 * first page request and, separately, a detail request that adds a header view when it returns at
 * least one entry. Each page response stores its list in data, merges it into an existing adapter
 * for pull-down or pull-up, then posts SET_LIST so the handler can build the adapter on first use
 * and end the refresh animation. pIndex is the shared page cursor: pull-down resets it to 0,
 * pull-up increments it, and empty or failed responses step it back.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPictureListAdapter;
import com.prinenix.bean.data.ActivityDetailData;
import com.prinenix.bean.data.ActivityJoinListData;
import com.prinenix.bean.list.ActivityDetailInfo;
import com.prinenix.bean.list.ActivityJoinListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.DateTools;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PictureListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	Activity activity;
	ActivitysPictureListAdapter mAdapter;
	ListView mListView;
	DisplayImageOptions options;
	private PullToRefreshListView mPullRefreshListView;
	private List<ActivityJoinListInfo> data;
	private List<ActivityDetailInfo> dataDetailInfo;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Keeps the host Activity, because the handler, the request callbacks and the title bar all
	 * use it after attachment.
	 */
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	public static final int SET_LIST = 0;

	/**
	 * Zero-based page number sent with each list request; never goes below 0.
	 */
	int pIndex = 0;
	/**
	 * Replaced in onCreateView by the intent extra, which is null if the extra is absent.
	 */
	private String ActivityId = "1";
	/**
	 * The no-argument Handler runs handleMessage on the looper of the thread that creates this
	 * fragment.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SET_LIST:
				// The adapter is built only once, from the current data; later pages reach it
				// through appendToTopList or appendToList in initData before this message is
				// posted.
				if (mAdapter == null) {
					LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2].getMethodName() + "--------mAdapter == null--------", 114);
					mAdapter = new ActivitysPictureListAdapter(activity, data);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(PictureListFragment.this);
				}
				// Stops the header or footer loading indicator, including after the first load,
				// which no gesture started.
				mPullRefreshListView.onRefreshComplete();

				break;
			}
			super.handleMessage(msg);
		}
	};

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activity_picturelist, null);
		ActivityId = activity.getIntent().getStringExtra("ActivityId");
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down and pull-up, which call onPullDownToRefresh and onPullUpToRefresh
		// on the OnRefreshListener2 below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						String label = DateUtils.formatDateTime(activity,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);

						LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(),
								"------onPullDownToRefresh-----", 111);
						// Pull-down reloads from page 0.
						initData(State.PULL);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(),
								"------onPullDownToRefresh-----", 111);
						// Pull-up asks for the next page.
						initData(State.LAST);
					}
				});
		// Assigned before any request starts, so both the handler and addHeadView find the list.
		mListView = mPullRefreshListView.getRefreshableView();
		initData(State.FIRST);
		// Runs alongside the first page request, so the header and the first rows can arrive in
		// either order.
		RequestBusiness.getActivityDetail(ActivityId, new Response.Listener<ActivityDetailData>() {

			@Override
			public void onResponse(ActivityDetailData mActivityDetailData) {
				Gson gson = new Gson();
				LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
								+ gson.toJson(mActivityDetailData), 115);
				dataDetailInfo = mActivityDetailData.getData();
				if (dataDetailInfo != null && dataDetailInfo.size() > 0) {
					addHeadView();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName()
								+ "getActivityDetail成功返回值："
								+ error.toString(), 115);
			}
		});
		return view;
	}

	/**
	 * Moves pIndex by state, then requests that page. For example, with pIndex 2 a pull-up asks
	 * for page 3; if that page is empty or fails, pIndex drops back to 2 so the next pull-up asks
	 * for page 3 again.
	 */
	public void initData(final State mState) {
		if (mState == State.FIRST) {

		} else if (mState == State.PULL) {
			pIndex = 0;
		} else if (mState == State.LAST) {
			pIndex++;

		}
		LogManager.LogShow(this.getClass().getSimpleName(), "------initData-----"
				+ pIndex, 111);
		RequestBusiness.getActivityJoinList(ActivityId, "1", Integer.toString(pIndex), "3", new Response.Listener<ActivityJoinListData>() {

					@Override
					public void onResponse(ActivityJoinListData mActivityJoinListData) {
						data = mActivityJoinListData.getData();
						if (data != null && data.size() > 0) {
							LogManager.LogShow(PictureListFragment.this.getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
									.getMethodName()
											+ "newsList.size()-----------"
											+ data.size(), 114);
							// On the first load, or whenever no adapter exists yet, nothing is
							// merged here; the handler builds the adapter from data.
							if (mState == State.FIRST || mAdapter == null) {
								// 适配器尚未创建时由handler用当前数据创建
							} else if (mState == State.PULL) {
								mAdapter.appendToTopList(data);
							} else if (mState == State.LAST) {
								mAdapter.appendToList(data);
							}
							handler.obtainMessage(SET_LIST).sendToTarget();
						} else {
							// Undoes the increment from a pull-up that brought no rows; the guard
							// stops pIndex going negative after a failure on page 0.
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						}

					}
				}, new Response.ErrorListener() {
		
					@Override
					public void onErrorResponse(VolleyError error) {
		
						if (pIndex > 0) {
							pIndex--;
						}
						mPullRefreshListView.onRefreshComplete();
					}
				});

	}
	/**
	 * Fills the header from the first detail entry only, so it must be called with a non-empty
	 * dataDetailInfo.
	 */
	public void addHeadView(){
		View headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_activity_picturelist_head, null);
		ImageView picImage = (ImageView) headView.findViewById(R.id.picImage);
		TextView title = (TextView) headView.findViewById(R.id.title);
		TextView content = (TextView) headView.findViewById(R.id.content);
		TextView during_time = (TextView) headView.findViewById(R.id.during_time);
		TextView status = (TextView) headView.findViewById(R.id.status);
		options = Options.getListOptions();
		imageLoader.displayImage(dataDetailInfo.get(0).getImg(), picImage, options);
		title.setText(dataDetailInfo.get(0).getTitle());
		content.setText(dataDetailInfo.get(0).getContent());
		// Only the start date is shown in the time field.
		during_time.setText(dataDetailInfo.get(0).getStartDate());
		// An isStart result of 1 shows "starting soon" on gray; any other value shows "in
		// progress" on blue.
		if (DateTools.isStart(dataDetailInfo.get(0).getStartDate())==1) {
			status.setText("即将开始");
			status.setBackgroundResource(R.color.gray);
		} else {
			status.setText("进行中");
			status.setBackgroundResource(R.color.activity_bule);
		}
		// Passing false makes the header unselectable; the list's item positions then count the
		// header as position 0.
		mListView.addHeaderView(headView, null, false);
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void initCustomTitleBar(View v) {
		// The back icon finishes the host Activity.
		left_view.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.title_bar_back, 0, 0, 0);
		right_view.setText(R.string.title_act_share);
		title.setText(R.string.title_act_picture);
		left_view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.finish();
			}
		});
		right_view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

}
