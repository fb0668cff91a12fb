/*
 * Shows a paged list of the current user's activities, either joined ones or, when isCollect is
 * set, collected ones. Pull gestures and the header radio buttons call initData with a State.
 * initData sets the page index pIndex, requests one page through RequestBusiness, and builds a
 * parallel dataAdapterInfo2 entry per row. It then updates mAdapter and posts SET_LIST, whose
 * handler creates the adapter on the first non-empty page and ends the refresh animation. Row
 * clicks open a web page or a join screen, and in collect mode a context menu deletes an entry and
 * reloads.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.prinenix.activity.act.PictureJoinActivity;
import com.prinenix.activity.act.PictureWebActivity;
import com.prinenix.adapter.ActivitysPictureJoinUserAdapter;
import com.prinenix.bean.data.ActivityListByUserData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.ActivityDetailInfo;
import com.prinenix.bean.list.ActivityListAdapterInfo;
import com.prinenix.bean.list.ActivityListByUserInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.DateTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for list row clicks and for checked changes on the two header radio buttons.
 */
public class PictureJoinUserFragment extends BaseFragment implements AdapterView.OnItemClickListener,CompoundButton.OnCheckedChangeListener {
	private PullToRefreshListView mPullRefreshListView;
	ActivitysPictureJoinUserAdapter mAdapter;
	ListView mListView;
	/**
	 * Replaced by each response; the handler builds the adapter from this list on first load.
	 */
	private List<ActivityListByUserInfo> data; // 服务器返回的数据
	private List<ActivityDetailInfo> dataDetailInfo;
	/**
	 * Holds one entry per loaded row, in adapter row order, so onItemClick can read the row at
	 * position-1; non-LAST loads clear it and LAST loads append to it.
	 */
	private List<ActivityListAdapterInfo> dataAdapterInfo2 = new ArrayList<ActivityListAdapterInfo>();
	/**
	 * Overwritten in onCreateView from the hosting intent, so the default only holds until then.
	 */
	private String ActivityId = "1";
	private RadioButton newAct;
	private RadioButton hotAct;
	/**
	 * Set to "1" or "2" by onCheckedChanged just before a REPLACE reload.
	 */
	private String sorttype="1";
	
	/**
	 * Must be set before onCreateView, because context menu registration is decided there; it also
	 * picks the title text and the back button behaviour.
	 */
	public boolean isCollect=false;
	/** 设置列表 */
	public static final int SET_LIST = 0;

	/**
	 * Kept from onAttach and used for date formatting, intents and the adapter.
	 */
	Activity activity;

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;

		super.onAttach(activity);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_activity_picturelist,
				null);
		// Yields null if the hosting intent carries no such extra.
		ActivityId = activity.getIntent().getStringExtra("ActivityId");

		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		// BOTH allows pull down, which reloads page 0, and pull up, which loads the next page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// With debug false, the else branch runs and makes a real request; the
						// other branch only posts SET_LIST after 300 ms.
						boolean debug = false;
						if (debug) {
							handler.sendEmptyMessageDelayed(SET_LIST, 300);
						} else {

							// The last-updated label shows an abbreviated date and time.
							String label = DateUtils.formatDateTime(activity,
									System.currentTimeMillis(),
									DateUtils.FORMAT_SHOW_TIME
											| DateUtils.FORMAT_SHOW_DATE
											| DateUtils.FORMAT_ABBREV_ALL);
							refreshView.getLoadingLayoutProxy()
									.setLastUpdatedLabel(label);
							LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
									"------onPullDownToRefresh-----", 111);
							initData(State.PULL);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
								"------onPullDownToRefresh-----", 111);
						// LAST increments pIndex before requesting, so each pull-up asks for the
						// following page.
						initData(State.LAST);
					}
				});

		mListView = mPullRefreshListView.getRefreshableView();
		// Only collect mode registers the menu, so onContextItemSelected's delete path is
		// reachable only there.
		if (isCollect) {
			registerForContextMenu(mListView);
		}
		// Starts at page 0; the adapter does not exist yet and is created by the handler when
		// results arrive.
		initData(State.FIRST);
		return view;

	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getActivity().getMenuInflater().inflate(R.menu.collectmenu, menu);
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// The row's id, cast to int, is used as the index into mAdapter.
		ActivityListByUserInfo t = mAdapter.getItem((int) info.id);
		// On success the server's data field equals "1"; any other value shows the returned error
		// text.
		RequestBusiness.deleteCollect(AppApplication.getInstance().getId(), t.getId(),  "5", new Response.Listener<PostResultData>() {

			@Override
			public void onResponse(PostResultData mPostResultData) {
				if(mPostResultData.getData()!=null&&mPostResultData.getData().equals("1")){
					// PULL resets pIndex to 0, so the list reloads from the first page after a
					// deletion.
					initData(State.PULL);
					Toast.makeText(PictureJoinUserFragment.this.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(PictureJoinUserFragment.this.getActivity(), mPostResultData.getError(), Toast.LENGTH_SHORT).show();
				}
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});
        // Returns true to mark the item handled right away, before the asynchronous delete
        // finishes.
        return true;
    }
	/**
	 * Zero-based page index, sent as a string. LAST raises it before requesting, and a null, empty
	 * (collect mode) or failed response lowers it again so the next pull-up retries the same page.
	 * Example: on page 2, a pull-up sets 3, and an empty reply sets it back to 2.
	 */
	int pIndex = 0;

	public void initData(State mState) {

		// Only LAST advances the page; FIRST, PULL, REPLACE and any other value restart at 0.
		switch (mState) {
		case FIRST:
			pIndex = 0;
			break;
		case PULL:
			pIndex = 0;
			break;
		case LAST:
			pIndex++;
			break;
		case REPLACE:
			pIndex = 0;
			break;
		default:
			pIndex = 0;
			break;
		}
		LogManager.LogShow(this.getClass().getSimpleName(),
				"------initData-----" + pIndex, 111);
		// Both branches pass the user id, the page and "5"; collect mode asks for collected
		// entries, otherwise for joined ones.
		if(this.isCollect){
			RequestBusiness.getCollectActivityList(AppApplication.getInstance().getId(),Integer.toString(pIndex), "5",  new Response.Listener<ActivityListByUserData>() {

				@Override
				public void onResponse(ActivityListByUserData mActivityListByUserData) {
					data = mActivityListByUserData.getData();

					// A null list leaves the current rows untouched and just stops the refresh
					// indicator.
					if (data == null) {
						if (pIndex > 0) {
							pIndex--;
						}
						mPullRefreshListView.onRefreshComplete();
						return;
					}
					// An empty collect page on a non-LAST load means nothing is left, for example
					// after deleting the last entry, so the list is emptied. On LAST it only marks
					// the end, and the existing rows stay.
					if (data.size() == 0) {
						if (pIndex > 0) {
							pIndex--;
						}
						if (mState != State.LAST && mAdapter != null) { // 没有收藏了：清空列表
							dataAdapterInfo2.clear();
							mAdapter.changeToList(data);
						}
						mPullRefreshListView.onRefreshComplete();
						return;
					}

					LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "newsList.size()-----------"
									+ data.size(), 114);

					// Appending on LAST keeps the metadata aligned with the rows appendToList adds
					// to the adapter.
					if (mState != State.LAST) {
						dataAdapterInfo2.clear();
					}
					for (ActivityListByUserInfo item : data) {
						ActivityListAdapterInfo dataAdapterInfoItem = new ActivityListAdapterInfo();
						// Each row gets month-day start and end text and a status value, derived
						// by DateTools from the raw date strings.
						dataAdapterInfoItem.setStartDate(DateTools
								.strToDateMD(item.getStartDate()));

						dataAdapterInfoItem.setEndDate(DateTools
								.strToDateMD(item.getEndDate()));

						dataAdapterInfoItem.setActivityStauts(DateTools.isEnd(
								item.getStartDate(), item.getEndDate()));
						dataAdapterInfo2.add(dataAdapterInfoItem);

					}
					// FIRST and REPLACE swap the adapter contents, PULL calls appendToTopList and
					// LAST appends. While mAdapter is still null nothing happens here, and the
					// handler builds it from data instead.
					switch (mState) {
					case FIRST:
						if (mAdapter!= null) {
							mAdapter.changeToList(data);
						}
						break;
					case PULL:
						if (mAdapter != null) {
							mAdapter.appendToTopList(data);
						}
						break;
					case LAST:
						if (mAdapter != null) {
							mAdapter.appendToList(data);
						}

						break;
					case REPLACE:
						if (mAdapter != null) {
							mAdapter.changeToList(data);
						}

						break;
					default:
						pIndex = 0;
						break;
					}
					// The handler does the adapter creation and ends the refresh.
					handler.obtainMessage(SET_LIST).sendToTarget();

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError arg0) {
					LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "getActivityListByUser成功返回值："
									+ arg0.toString(),
							115);
					// Undoes the page advance so a failed pull-up can be retried.
					if (pIndex > 0) {
						pIndex--;
					}
					mPullRefreshListView.onRefreshComplete();

				}
			});
		}else{
			
		
			// Unlike the collect branch, an empty page is not special-cased here. It passes
			// through the loop with no rows, clears the metadata on non-LAST loads, and on LAST
			// leaves pIndex advanced.
			RequestBusiness.getActivityListByUser(
					AppApplication.getInstance().getId(),
					Integer.toString(pIndex), "5",
					new Response.Listener<ActivityListByUserData>() {

						@Override
						public void onResponse(ActivityListByUserData mActivityListByUserData) {
							data = mActivityListByUserData.getData();

							if (data == null) {
								if (pIndex > 0) {
									pIndex--;
								}
								mPullRefreshListView.onRefreshComplete();
								return;
							}

							LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "newsList.size()-----------"
											+ data.size(), 114);
							if (data != null) {
								if (mState != State.LAST) {
									dataAdapterInfo2.clear();
								}
								for (ActivityListByUserInfo item : data) {
									ActivityListAdapterInfo dataAdapterInfoItem = new ActivityListAdapterInfo();
									dataAdapterInfoItem.setStartDate(DateTools
											.strToDateMD(item.getStartDate()));

									dataAdapterInfoItem.setEndDate(DateTools
											.strToDateMD(item.getEndDate()));

									dataAdapterInfoItem
											.setActivityStauts(DateTools.isEnd(
													item.getStartDate(),
													item.getEndDate()));

									LogManager
											.LogShow(
													PictureJoinUserFragment.this.getClass()
															.getSimpleName(),
													Thread.currentThread()
															.getStackTrace()[2]
															.getMethodName()
															+ "----DateTools.isEnd(item.getStartDate(),item.getEndDate())==="
															+ DateTools
																	.isEnd(item
																			.getStartDate(),
																			item.getEndDate()),
													114);
									LogManager
											.LogShow(
													PictureJoinUserFragment.this.getClass()
															.getSimpleName(),
													Thread.currentThread()
															.getStackTrace()[2]
															.getMethodName()
															+ "----item.getStartDate()==="
															+ item.getStartDate(),
													114);
									LogManager.LogShow(PictureJoinUserFragment.this.getClass()
											.getSimpleName(),
											Thread.currentThread()
													.getStackTrace()[2]
													.getMethodName()
													+ "----item.getEndDate()==="
													+ item.getEndDate(),
											114);
									dataAdapterInfo2.add(dataAdapterInfoItem);

								}
								switch (mState) {
								case FIRST:
									if (mAdapter != null) {
										mAdapter.changeToList(data);
									} 
									

									break;
								case PULL:
									if (mAdapter != null) {
										mAdapter.appendToTopList(data);
									}
									break;
								case LAST:
									if (mAdapter != null) {
										mAdapter.appendToList(data);
									}

									break;
								case REPLACE:
									if (mAdapter != null) {
										mAdapter.changeToList(data);
									}

									break;
								default:
									pIndex = 0;
									break;
								}
								handler.obtainMessage(SET_LIST).sendToTarget();
								return;
							}
							mPullRefreshListView.onRefreshComplete();

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError arg0) {
							LogManager.LogShow(PictureJoinUserFragment.this.getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "getActivityListByUser成功返回值："
											+ arg0.toString(), 115);
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						}
					});
		}

	}


	/**
	 * Builds a list header from the first element of dataDetailInfo, so that list must hold at
	 * least one entry or get(0) throws. Both radio buttons report to onCheckedChanged.
	 */
	public void addHeadView() {
		 View headView = LayoutInflater.from(getActivity()).inflate(
		 R.layout.fragment_activity_picturelist_head, null,false);
		ImageView picImage = (ImageView) headView.findViewById(R.id.picImage);
		TextView title = (TextView) headView.findViewById(R.id.title);
		TextView content = (TextView) headView.findViewById(R.id.content);
		TextView during_time = (TextView) headView
				.findViewById(R.id.during_time);
		TextView status = (TextView) headView.findViewById(R.id.status);
		TextView ParterNum = (TextView) headView.findViewById(R.id.ParterNum);
		 newAct = (RadioButton) headView.findViewById(R.id.newAct);
		 hotAct = (RadioButton) headView.findViewById(R.id.hotAct);
		 newAct.setOnCheckedChangeListener(this);
		 hotAct.setOnCheckedChangeListener(this);

		AppApplication.imageLoader.displayImage(dataDetailInfo.get(0).getImg(), picImage);

		title.setText(dataDetailInfo.get(0).getTitle());
		// Shows the raw start date string as received.
		during_time.setText(dataDetailInfo.get(0).getStartDate()
				);
		String num = dataDetailInfo.get(0).getParterNum();
		if (!TextUtils.isEmpty(num)) {
			ParterNum.setText(String.format(getResources().getString(R.string.act_parternum), num));
		}
		// A result of 1 labels the activity as upcoming with a gray background; any other value
		// labels it in progress.
		int activityStauts = DateTools.isStart(dataDetailInfo.get(0)
				.getStartDate());
		if (activityStauts == 1) {
			status.setText("即将开始");
			status.setBackgroundResource(R.color.gray);

		} else {
			status.setText("进行中");
			status.setBackgroundResource(R.color.activity_bule);
		}
		// Passing false makes the header non-selectable; on older Android versions headers must be
		// added before setAdapter.
		mListView.addHeaderView(headView, null, false);
		}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable =getResources().getDrawable(R.drawable.title_bar_back);
		// Halves the icon's minimum size so the back arrow is drawn at half scale.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		if(isCollect){
			title.setText("活动作品");
		}else{
			title.setText(R.string.title_act_myjoin);
		}
		 left_view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// In collect mode the fragment sits on the back stack and is popped; otherwise
					// the whole activity is closed.
					if(isCollect){
						getActivity().getSupportFragmentManager().popBackStack();
					}else{
						activity.finish();
					}

				}
			});
			right_view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
	}



	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case SET_LIST:

				// Creates the adapter only once, on the first non-empty page, sharing the data and
				// dataAdapterInfo2 lists; later loads change it through changeToList and the
				// append methods.
				if (mAdapter == null && data != null && data.size() > 0) {
					LogManager.LogShow(
							PictureJoinUserFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "--------mAdapter == null--------",
							114);

					mAdapter = new ActivitysPictureJoinUserAdapter(activity, data,
							dataAdapterInfo2);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(PictureJoinUserFragment.this);
				}
				// Runs on every SET_LIST so the pull indicator always stops after a successful
				// load.
				mPullRefreshListView.onRefreshComplete();
				break;

			}

			super.handleMessage(msg);
		}
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// Position 0 is skipped, and a data row at position p reads its metadata from
		// dataAdapterInfo2 index p-1, so exactly one row is assumed to come before the data rows.
		if(position > 0){
			ActivityListByUserInfo mActivityListInfo = (ActivityListByUserInfo) parent.getAdapter().getItem(position);
			// Type "1" opens the row's URL in a web screen, type "2" opens the join screen, and
			// any other type is ignored.
			if(mActivityListInfo==null ||TextUtils.isEmpty(mActivityListInfo.getType())){
				return;
			}
			if(TextUtils.equals(mActivityListInfo.getType(), "1")){
				Intent intent=new Intent(activity,PictureWebActivity.class);
				intent.putExtra("Url",mActivityListInfo.getUrl());
				startActivity(intent);
			}else if(TextUtils.equals(mActivityListInfo.getType(), "2")){
				 Intent intent=new Intent(activity,PictureJoinActivity.class);
				 intent.putExtra("ActivityId",mActivityListInfo.getId());
				 intent.putExtra("ActivityStauts", dataAdapterInfo2.get(position-1).getActivityStauts());
				 intent.putExtra("Remark", mActivityListInfo.getRemark());
				 startActivity(intent);
			}
		}

		
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// Unchecking also fires this callback with isChecked false; that case is ignored, so
		// switching buttons causes a single reload.
		if (buttonView == newAct && isChecked) {
			sorttype = "1";
			initData(State.REPLACE);
		} else if (buttonView == hotAct && isChecked) {
			sorttype = "2";
			initData(State.REPLACE);
		} 
	}

}
