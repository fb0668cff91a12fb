/*
 * Shows one activity's details as a list header, with a pageable list of its photo entries below,
 * inside a host activity that passes the activity id as an intent extra. onCreateView fetches the
 * detail first; only when that returns data does addHeadView build the header and call initData
 * for the first page. initData is the single loader for first, pulled, next-page and re-sorted
 * pages: it tracks the page in pIndex, sends sorttype with each request and posts SET_LIST so the
 * handler creates the adapter on first data. The header's radio buttons, collect icon and
 * title-bar share button all read the first detail record kept in dataDetailInfo.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.activity.act.PictureActDetailActivity;
import com.prinenix.adapter.ActivitysPictureJoinAdapter;
import com.prinenix.bean.data.ActivityDetailData;
import com.prinenix.bean.data.ActivityJoinListData;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.ActivityDetailInfo;
import com.prinenix.bean.list.ActivityJoinListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.DateTools;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PictureJoinFragment extends BaseFragment implements OnItemClickListener ,OnCheckedChangeListener ,OnClickListener{
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	Activity activity;
	/**
	 * Holds the most recent page returned by initData; the handler reads it to build the adapter
	 * the first time data arrives.
	 */
	private List<ActivityJoinListInfo> data;
	/**
	 * Activity detail records; only element 0 is used, by the header, the detail screen, sharing
	 * and collecting.
	 */
	private List<ActivityDetailInfo> dataDetailInfo;
	ActivitysPictureJoinAdapter mAdapter;
	/**
	 * Replaced in onCreateView by the host intent's "ActivityId" extra, which is null if the extra
	 * is absent.
	 */
	private String ActivityId = "1";
	/**
	 * Sort key sent with every list request; NEW or HOT, switched by the header radio buttons.
	 */
	private String sorttype = "1";
	
	private PullToRefreshListView mPullRefreshListView;
	ListView mListView;
	DisplayImageOptions options;
	
	public static final String NEW = "1";
	public static final String HOT = "2";
	public String getSorttype() {
		return sorttype;
	}
	public void setSorttype(String sorttype) {
		this.sorttype = sorttype;
	}

	@Override
	public void onAttach(Activity activity) {
		// Kept so the inflaters, toasts, intents and the share UI can use the host even inside
		// network callbacks.
		this.activity = activity;
		super.onAttach(activity);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activity_picturelist, null);
		ActivityId = activity.getIntent().getStringExtra("ActivityId");
		
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// BOTH lets pull-down reload page 0 and pull-up request the next page.
		mPullRefreshListView.setMode(Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

	        @Override
	        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	        	// isRefresh is fixed to false here, so the else branch always runs: stamp the
	        	// update time and reload page 0.
	        	boolean isRefresh = false; //测试无请求刷新
	        	if (isRefresh) {
					handler.sendEmptyMessageDelayed(SET_LIST, 300);
				}else {
					String label = DateUtils.formatDateTime(activity,
		                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
		                            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
							"------onPullDownToRefresh-----", LOG_LEVEL);
					initData(State.PULL);
				}
	        }

	        @Override
	        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	            LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
	                    "------onPullDownToRefresh-----", LOG_LEVEL);
	            // Pull-up advances pIndex by one inside initData before requesting.
	            initData(State.LAST);
	        }
	    });
		mListView = mPullRefreshListView.getRefreshableView();
		// The list is not loaded here; it starts only from addHeadView after this detail request
		// returns at least one record, so an empty or failed detail leaves the list empty.
		RequestBusiness.getActivityDetail(ActivityId, new Response.Listener<ActivityDetailData>() {
			@Override
			public void onResponse(ActivityDetailData mActivityDetailData) {
				Gson gson = new Gson();
				LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
						Thread.currentThread().getStackTrace()[2].getMethodName()
						+gson.toJson(mActivityDetailData), LOG_LEVEL_REQUEST);
				dataDetailInfo = mActivityDetailData.getData();
				if (dataDetailInfo != null && dataDetailInfo.size() > 0) {
					addHeadView();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
					LogManager.LogShow(
							PictureJoinFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2].getMethodName()
									+ "getActivityDetail成功返回值："+ error.toString(), LOG_LEVEL_REQUEST);
			}
		});
		return view;
	}

	
	/**
	 * Zero-based page index of the last page requested; reset to 0 for FIRST, PULL and REPLACE and
	 * incremented for LAST.
	 */
	int pIndex = 0;

	

	/**
	 * Sets the page for the given state, then requests that page for the current user id, activity
	 * and sort with a fixed page argument of "3"; the response either fills or extends the
	 * adapter, or rolls the page back.
	 */
	public void initData(final State mState) {
		switch (mState) {
		case FIRST:
			pIndex = 0;
			break;
		case PULL:
			pIndex = 0;
			break;
		case LAST:
			pIndex ++;
			break;
		case REPLACE:
			pIndex = 0;
			break;
		default:
			pIndex = 0;
			break;
		}
		LogManager.LogShow(getClass().getSimpleName(),
				"------initData-----" + pIndex, LOG_LEVEL);
		// pIndex is read again in the callbacks, so a load started before this one finishes shares
		// the same counter.
		RequestBusiness.getActivityJoinListbyId(AppApplication.getInstance()
				.getId(), ActivityId,sorttype, Integer.toString(pIndex),
				"3", new Response.Listener<ActivityJoinListData>() {
					@Override
					public void onResponse(ActivityJoinListData mActivityJoinListData) {
						data = mActivityJoinListData.getData();
						// An empty or missing page leaves the adapter untouched, so on REPLACE the
						// rows from the old sort stay visible.
						if (data == null || (data != null && data.size() == 0)) {
							// Undoes the LAST increment: after pages 0–2, a pull-up asks for 3; if
							// 3 is empty pIndex returns to 2, so the next pull-up asks for 3
							// again.
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						} else {
							for (ActivityJoinListInfo item : data) {
								// Each item's create time is rewritten in place with
								// DateTools.getBeforeNow's result before the list reaches the
								// adapter.
								item.setCreateTime(DateTools.getBeforeNow(item.getCreateTime()));
							}
							LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "newsList.size()-----------" + data.size(),LOG_LEVEL_LARGE);
							switch (mState) {
							case FIRST:
								// When no adapter exists yet only data is set; the SET_LIST
								// message below then builds the adapter from it.
								if (mAdapter != null) {
											mAdapter.changeToList(data);
								}
								break;
							case REPLACE:
								if (mAdapter != null) {
									mAdapter.changeToList(data);
								}
								break;
							case PULL:
								if (mAdapter != null) {
									// Page 0 rows from a pull-down go to the top of the existing
									// list rather than replacing it.
									mAdapter.appendToTopList(data);
								}
								break;
							case LAST:
								if (mAdapter != null) {
									mAdapter.appendToList(data);
								}
								break;
							default:
								pIndex = 0;
							}
							// Always posted after a non-empty page so the handler can create the
							// adapter on first data and end the refresh animation.
							handler.obtainMessage(SET_LIST).sendToTarget();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Same rollback as an empty page, so a failed next-page request can be
						// retried with the same index.
						if (pIndex > 0) {
							pIndex--;
						}
						mPullRefreshListView.onRefreshComplete();
					}
				});
	}

	/**
	 * Builds the header from dataDetailInfo.get(0); onCreateView calls it only when that list is
	 * non-empty.
	 */
	public void addHeadView(){
		View headView = LayoutInflater.from(activity).inflate(
				R.layout.fragment_activity_picturelist_head, null);
		ImageView picImage = (ImageView) headView.findViewById(R.id.picImage);
		ImageView collect_pic = (ImageView) headView.findViewById(R.id.collect_pic);
		TextView title = (TextView) headView.findViewById(R.id.title);
		TextView content = (TextView) headView.findViewById(R.id.content);
		TextView during_time = (TextView) headView.findViewById(R.id.during_time);
		TextView status = (TextView)headView.findViewById(R.id.status);
		TextView ParterNum = (TextView) headView.findViewById(R.id.ParterNum);
		collect_pic.setOnClickListener(this);
		RelativeLayout detailLayout = (RelativeLayout)headView.findViewById(R.id.detailLayout);
		detailLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(activity,PictureActDetailActivity.class);
				// The detail screen receives only the title and content of the first record.
				intent.putExtra("title",dataDetailInfo.get(0).getTitle());
				intent.putExtra("content",dataDetailInfo.get(0).getContent());
				startActivity(intent);
			}
		});
		newAct = (RadioButton) headView.findViewById(R.id.newAct);
		hotAct = (RadioButton) headView.findViewById(R.id.hotAct);
		// Both buttons share onCheckedChanged, which reloads only for the button that became
		// checked.
		newAct.setOnCheckedChangeListener(this);
		hotAct.setOnCheckedChangeListener(this);
		
		options  = Options.getListOptions();
				
		imageLoader.displayImage(dataDetailInfo.get(0).getImg(), picImage, options);
		title.setText(dataDetailInfo.get(0).getTitle());
		// The remark is parsed as HTML and converted back to plain text, so markup is stripped
		// rather than styled.
		content.setText(Html.fromHtml(dataDetailInfo.get(0).getRemark()).toString());
		during_time.setText(DateTools.strToDateMD(dataDetailInfo.get(0).getStartDate()) 
				+ "-" + DateTools.strToDateMD(dataDetailInfo.get(0).getEndDate()));
		String num = dataDetailInfo.get(0).getParterNum();
		if (!TextUtils.isEmpty(num)) {
			ParterNum.setText(String.format(activity.getResources().getString(R.string.act_parternum),num));
		}
		// isEnd's result picks the badge: -1 gives the not-yet-started label on gray, 0 the
		// in-progress label on blue, and any other value the ended label on gray.
		int activityStauts = DateTools.isEnd(dataDetailInfo.get(0).getStartDate(),dataDetailInfo.get(0).getEndDate());
		if (activityStauts == -1) {
			status.setText("即将开始");
			status.setBackgroundResource(R.color.gray);
		} else if (activityStauts == 0) {
			status.setText("进行中");
			status.setBackgroundResource(R.color.activity_bule);
		} else {
			status.setText("已结束");
			status.setBackgroundResource(R.color.gray);
		}
		// Added as non-selectable with no data object, so taps on the header do not count as list
		// items.
		mListView.addHeaderView(headView, null, false);
		// The real adapter is attached later by the handler once the first non-empty page arrives.
		mListView.setAdapter(null);
		// Loads page 0 with the current sorttype now that the header exists.
		initData(State.FIRST);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	private static final int LOG_LEVEL = 111;
	private static final int LOG_LEVEL_REQUEST = 115;
	private static final int LOG_LEVEL_LARGE = 114;
	/**
	 * 自定义titlebar
	 */
	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
        // Halves the back icon's bounds, so it draws at half its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
        left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setText(R.string.title_act_share);
		title.setText(R.string.title_act_picture);
		left_view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		right_view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// showShare does nothing until the detail request has stored a result.
				showShare();
			}
		});
	}
	public static final int SET_LIST = 0;
	private void showShare() {
		// Needs a non-null detail list; title text and image url are added only when it also has
		// at least one record.
		if (dataDetailInfo != null) {
			ShareSDK.initSDK(activity);
			String URL = "http://admin.app.sharehost.example/activityshare.aspx?id=" + ActivityId;
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();

			// title标题
			oks.setTitle("活动详情");
			// titleUrl是标题的网络链接
			oks.setTitleUrl(URL);
			// text是分享文本
			if (dataDetailInfo.size() > 0) {
				oks.setText(dataDetailInfo.get(0).getTitle() + "\n" + URL);
			}
			if (dataDetailInfo.size() > 0) {
				oks.setUrl(dataDetailInfo.get(0).getImg());
			}
			// comment是对这条分享的评论
			oks.setComment(URL);
			// site是分享此内容的网站名称
			oks.setSite(getString(R.string.app_name));
			// siteUrl是分享此内容的网站地址
			oks.setSiteUrl(URL);

			// 启动分享GUI
			oks.show(activity);
		}
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SET_LIST:
				// Only the first non-empty page creates the adapter; later pages reach it through
				// changeToList or append calls in initData.
				if (mAdapter == null && data != null && data.size() > 0) {
					LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
							Thread.currentThread().getStackTrace()[2]
									.getMethodName()
									+ "--------mAdapter == null--------", LOG_LEVEL_LARGE);
					mAdapter = new ActivitysPictureJoinAdapter(activity,data);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(PictureJoinFragment.this);
				}
				// Runs even when the adapter already exists, ending whichever pull gesture started
				// the load.
				mPullRefreshListView.onRefreshComplete();
				break;
			default:
					break;
			}
			super.handleMessage(msg);
		}
	};
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}
	private RadioButton newAct,hotAct;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == newAct) {
			// Switching buttons also fires a false change for the button being cleared; isChecked
			// filters that out, so one switch sends one REPLACE request.
			if (isChecked) {
				sorttype = NEW;
				initData(State.REPLACE);
			}
		} else if(buttonView == hotAct){
			if (isChecked) {
				sorttype = HOT;
				initData(State.REPLACE);
			}
		}
	}
	
	/**
	 * 收藏活动
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collect_pic:
			// Collecting needs a non-empty user id from AppApplication and a loaded detail record.
			if (!TextUtils.isEmpty(AppApplication.getInstance().getId())) {
				if (dataDetailInfo != null && dataDetailInfo.size() != 0) {
					RequestBusiness.collectActivity(dataDetailInfo.get(0).getId(),
							AppApplication.getInstance().getId(),
							new Response.Listener<PostResultData>() {
								@Override
								public void onResponse(PostResultData mPostResultData) {
									if (mPostResultData.getData() != null) {
										// A data value of "1" is the only case that shows the
										// success toast; other non-null values are just logged.
										if (TextUtils.equals(mPostResultData.getData(), "1")) {
											Toast.makeText(activity, "收藏成功", Toast.LENGTH_LONG).show();
										}
										LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
												Thread.currentThread().getStackTrace()[2]
														.getMethodName()
														+ "collectActivity成功返回值："
														+ mPostResultData.toString(), LOG_LEVEL_REQUEST);
									}else {
										LogManager.LogShow(PictureJoinFragment.this.getClass().getSimpleName(),
												Thread.currentThread().getStackTrace()[2]
														.getMethodName()
														+ "collectActivity失败返回值："
														, LOG_LEVEL_REQUEST);
										// With no data, the response's error text is shown to the
										// user.
										Toast.makeText(activity, mPostResultData.getError(), Toast.LENGTH_LONG).show();
									}
								}
							},new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError arg0) {
									arg0.printStackTrace();
								}
							});
				}
			}
			break;

		default:
			break;
		}
	}

	
}//end class
