/*
 * Shows a paged, pull-to-refresh list of activities requested from the server with a page size of
 * "5", and falls back to the local database when the request fails. initData moves the page index
 * according to the refresh state. It builds a parallel list of formatted dates and status, then
 * posts SET_LIST to the handler, which creates the adapter from the first non-empty page and ends
 * the refresh animation. Tapping a type "1" row opens a web page with the user id appended, and
 * tapping a type "2" row opens the join screen; the title-bar button opens the joined list or the
 * login screen.
 */
package com.prinenix.fragment.maintab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.prinenix.R;
import com.prinenix.activity.act.PictureJoinActivity;
import com.prinenix.activity.act.PictureWebActivity;
import com.prinenix.adapter.ActivitysAdapter;
import com.prinenix.bean.data.ActivityListData;
import com.prinenix.bean.list.ActivityListAdapterInfo;
import com.prinenix.bean.list.ActivityListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.DateTools;
import com.prinenix.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	/**
	 * Message code the handler uses to attach the adapter and finish the refresh.
	 */
	public static final int SET_LIST=0;
	/**
	 * Holds only the most recently loaded page and is replaced on each response; the handler
	 * builds the adapter from it the first time.
	 */
	private List<ActivityListInfo> data;
	ListView mListView;
	Activity activity;
	ActivitysAdapter mAdapter;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Parallel date/status entries: data row i (list position i+1) reads entry i. This same
	 * instance is passed to the adapter when it is created.
	 */
	private List<ActivityListAdapterInfo> dataAdapterInfo2 = new ArrayList<ActivityListAdapterInfo>();

	public String userid="";

	@Override
	public void onAttach(Activity activity) {
		// Kept as the context for intents, date formatting, toasts and the adapter.
		this.activity=activity;
		super.onAttach(activity);
	}
	@Override
	public void initCustomTitleBar(View v) {
		left_view.setVisibility(View.GONE);
		right_view.setText(R.string.title_act_myjoin);

		right_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty "login_state" value counts as logged in; otherwise the login screen
				// is opened with request code 1.
				if (!"".equals(LocalUserInfo.getInstance(activity).getUserInfo("login_state"))){
					Intent intent = new Intent(activity,PictureJoinActivity.class);
					intent.putExtra("JoinUser", true);
					startActivity(intent);
				}else {
					Intent i = new Intent(activity, LoginActivity.class);
					startActivityForResult(i, 1);
				}
			}
		});
		title.setText("活动专题");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_activity, container, false);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down, which reloads page 0, and pull-up, which loads the next page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		/*初始化下拉刷新参数  start*/
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				boolean DEBUG = false;

				if (DEBUG) {
					handler.sendEmptyMessageDelayed(SET_LIST, 300);
				}else{
					// Sets the header's last-updated label to the current date and time in
					// abbreviated form.
					String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
					LogManager.LogShow(ActivityFragment.this.getClass().getSimpleName(),"------onPullDownToRefresh-----", 111);
					initData(State.PULL);
				}
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				LogManager.LogShow(ActivityFragment.this.getClass().getSimpleName(),"------onPullDownToRefresh-----", 111);
				initData(State.LAST);
			}
		});
		/*初始化下拉刷新参数  end*/
		mListView=mPullRefreshListView.getRefreshableView();
		// The first load uses pIndex as it stands, which is 0 on a new fragment.
		initData(State.FIRST);
		return view;
	}
	/**
	 * Zero-based page index shared by every load and by the database fallback.
	 */
	int pIndex=0;
	public void initData(State mState){
		// FIRST keeps pIndex, PULL resets it to 0, and LAST increments it before the request, so
		// two pull-ups after a first load request page 2.
		if(mState!=State.FIRST){
			if(mState==State.PULL){
				pIndex=0;
			}else if(mState==State.LAST){
				pIndex++;
			}
		}
		LogManager.LogShow(getClass().getSimpleName(),"------initData-----"+pIndex, 111);
		RequestBusiness.getActivityList(Integer.toString(pIndex), "5", new Response.Listener<ActivityListData>() {
			@Override
			public void onResponse(ActivityListData mActivityListData) {
					data = mActivityListData.getData();
					// Caches each received page so the error path can read it back from the
					// database.
					AppApplication.dbHelper.saveAll(data);
					LogManager.LogShow(ActivityFragment.this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"newsList.size()-----------"+(data!=null?data.size():0), 114);
					if(data!=null){
					// Only a pull-up keeps earlier entries; a first load or pull-down replaces
					// them, so the parallel list stays aligned with the rows.
					if(mState!=State.LAST){
						dataAdapterInfo2.clear();
					}
					for(ActivityListInfo item:data){
						ActivityListAdapterInfo	dataAdapterInfoItem = new ActivityListAdapterInfo();
						dataAdapterInfoItem.setStartDate(DateTools.strToDateMD(item.getStartDate()));
						dataAdapterInfoItem.setEndDate(DateTools.strToDateMD(item.getEndDate()));
						dataAdapterInfoItem.setActivityStauts(DateTools.isEnd(item.getStartDate(), item.getEndDate()));
						dataAdapterInfo2.add(dataAdapterInfoItem);
					}

					// After a first load, the handler creates the adapter; pull-down and pull-up
					// push the page into an existing adapter and are skipped while none exists.
					if(mState!=State.FIRST){
						if(mState==State.PULL){
							if(mAdapter!=null){
								mAdapter.appendToTopList(data);
							}
						}else if(mState==State.LAST){
							if(mAdapter!=null){
								mAdapter.appendToList(data);
							}
						}
					}
					// Runs on the handler so that the adapter setup and the end of the refresh
					// happen in handleMessage.
					handler.obtainMessage(SET_LIST).sendToTarget();
			    }else{
				// When no page comes back, the increment is undone so the next pull-up asks for
				// the same page again; for example, pIndex 3 goes back to 2.
				if(pIndex>0){
					pIndex--;
				}
				mPullRefreshListView.onRefreshComplete();
		    	}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// Reads the same page from the cache: limit 5 at offset pIndex*5, so pIndex 2
				// reads cached rows 10 to 14.
				data  =  AppApplication.dbHelper.findAll(Selector.from(ActivityListInfo.class).limit(5).offset(pIndex*5));
				if(data!=null){
					if(mState!=State.LAST){
						dataAdapterInfo2.clear();
					}
					for(ActivityListInfo item:data){
						ActivityListAdapterInfo	dataAdapterInfoItem = new ActivityListAdapterInfo();
						dataAdapterInfoItem.setStartDate(DateTools.strToDateMD(item.getStartDate()));
						dataAdapterInfoItem.setEndDate(DateTools.strToDateMD(item.getEndDate()));
						dataAdapterInfoItem.setActivityStauts(DateTools.isEnd(item.getStartDate(), item.getEndDate()));
						dataAdapterInfo2.add(dataAdapterInfoItem);
					}
					if(mState!=State.FIRST){
						if(mState==State.PULL){
							if(mAdapter!=null){
								mAdapter.appendToTopList(data);
							}
						}else if(mState==State.LAST){
							if(mAdapter!=null){
								mAdapter.appendToList(data);
							}
						}
					}
					handler.obtainMessage(SET_LIST).sendToTarget();
				}else{
					// Same rollback as the success path when the cache returns nothing.
					if(pIndex>0){
						pIndex--;
					}
					mPullRefreshListView.onRefreshComplete();
				}
				
			}
        });
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SET_LIST:
				// The adapter is created only once, from the first non-empty page; later pages
				// reach it through appendToTopList or appendToList.
				if(mAdapter==null&&data!=null&&data.size()>0){
					LogManager.LogShow(ActivityFragment.this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------mAdapter == null--------", 114);
					mAdapter = new ActivitysAdapter(activity, data,dataAdapterInfo2);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(ActivityFragment.this);
				}
				// Ends the refresh animation even when no adapter was created, such as after an
				// empty first page.
				mPullRefreshListView.onRefreshComplete();
				break;
			}
			super.handleMessage(msg);
		}


	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is not treated as a data row; data rows are mapped with position-1 below.
		if(position>0){
			ActivityListInfo mActivityListInfo =(ActivityListInfo) parent.getAdapter().getItem(position);
			if(mActivityListInfo!=null&&!TextUtils.isEmpty(mActivityListInfo.getType())){
				if(TextUtils.equals(mActivityListInfo.getType(),"1")){//外部链接
					// A non-empty application id counts as logged in; otherwise a toast is shown
					// and login is started with request code 1.
					if (!"".equals(AppApplication.getInstance().getId())) {
						Intent intent = new Intent(activity,PictureWebActivity.class);
						String url =mActivityListInfo.getUrl();
						userid = AppApplication.getInstance().getId();
						if("".equals(userid)){
							userid = "";
						}

						// Adds userid as a query parameter: "page" becomes "page?userid=42", while
						// "page?x=1" becomes "page?x=1&userid=42".
						if(url.indexOf("?")!=-1){
							url+="&userid="+userid;
						}else{
							url+="?userid="+userid;
						}

						intent.putExtra("Url", url);
						intent.putExtra("Title", mActivityListInfo.getTitle());
						startActivity(intent);
					}else{
						Toast.makeText(activity, "您还没有登陆，请马上登陆", Toast.LENGTH_SHORT).show();
						Intent i = new Intent(activity, LoginActivity.class);
						startActivityForResult(i, 1);
					}

				}else if(TextUtils.equals(mActivityListInfo.getType(),"2")){//直接发布图片
					Intent intent = new Intent(activity,PictureJoinActivity.class);
					intent.putExtra("ActivityId", mActivityListInfo.getId());
					// The status comes from the parallel list at position-1, which matches the
					// tapped row.
					intent.putExtra("ActivityStauts", dataAdapterInfo2.get(position-1).getActivityStauts());
					intent.putExtra("Remark", mActivityListInfo.getRemark());
					startActivity(intent);
				}

			}
		}
	}




}
