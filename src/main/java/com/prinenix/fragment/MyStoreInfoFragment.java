/*
 * Shows the user's collected news items in a pull-to-refresh list, fetching pages by index from
 * the server and letting a long-press delete one entry. onCreateView builds the list and starts
 * the first load. initData picks the page index from the State and sends the request. Its callback
 * merges the result into the adapter and posts SET_NEWSLIST, and the handler then creates the
 * adapter on first use and stops the refresh indicator. pIndex, newsList and mAdapter are shared
 * by these callbacks, and mAdapter is cleared in onDestroyView so the next view rebuilds it.
 */
package com.prinenix.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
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
import com.prinenix.R;
import com.prinenix.adapter.MyStoreNewsAdapter;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.UserCollectNewsListData;
import com.prinenix.bean.list.UserCollectNewsListInfo;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.view.AdvViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyStoreInfoFragment extends BaseFragment{
	String TAG = "MyStoreInfoFragment";

	private PullToRefreshListView mPullRefreshListView;
	Activity activity;
	ListView mListView;
	AdvViewPager vpAdv;
	/**
	 * Holds the most recent page returned by the server, or the adapter's list after a delete;
	 * when mAdapter is null the handler builds the adapter from whatever this holds.
	 */
	List<UserCollectNewsListInfo> newsList = new ArrayList<UserCollectNewsListInfo>();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	List<View> advs = new ArrayList<View>();
	
	@Override
	public void onAttach(Activity activity) {
		// Kept because the anonymous listeners below use it for date formatting and adapter
		// construction.
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_search_result, null);
		mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.result_list);
		// BOTH enables pull-down, which reloads from page 0, and pull-up, which requests the next
		// page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						boolean isDebug = false;
						if (isDebug) {
							handler.sendEmptyMessageDelayed(SET_NEWSLIST, 300);
						} else {
							// The current date and time become the "last updated" label before the
							// reload starts.
							String label = DateUtils.formatDateTime(activity,
									System.currentTimeMillis(),
									DateUtils.FORMAT_SHOW_TIME
											| DateUtils.FORMAT_SHOW_DATE
											| DateUtils.FORMAT_ABBREV_ALL);
							refreshView.getLoadingLayoutProxy()
									.setLastUpdatedLabel(label);
							Log.d(TAG, "-----onRefresh-----");
							initData(State.PULL);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						Log.e(TAG, "-----onPullDownToRefresh-----");
						initData(State.LAST);
					}
				});
				mListView = mPullRefreshListView.getRefreshableView();
				// The first load runs as soon as the view exists; registering the list lets a
				// long-press open the collectmenu context menu.
				initData(State.FIRST);
				registerForContextMenu(mListView);
		return view;
	}
	 @Override  
	    public void onCreateContextMenu(ContextMenu menu, View v,  
	            ContextMenu.ContextMenuInfo menuInfo) {  
	        super.onCreateContextMenu(menu, v, menuInfo);  
	        getActivity().getMenuInflater().inflate(R.menu.collectmenu, menu);           
	    } 
	 @Override
	 public boolean onContextItemSelected(MenuItem item) {
		 AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item .getMenuInfo();            
		 // The long-pressed row's id is cast to int and used as the adapter index for the item to
		 // delete.
		 final UserCollectNewsListInfo newsInfo = mAdapter.getItem((int) menuInfo.id); 
		 // Sends the user id, the news id and "1"; only a data value equal to "1" counts as
		 // success, and anything else shows the returned error text.
		 RequestBusiness.deleteCollect(AppApplication.getInstance().getId(), newsInfo.getId(), "1", new Response.Listener<PostResultData>() {

			@Override
			public void onResponse(PostResultData postResultData) {
				if (postResultData.getData() != null
						&& postResultData.getData().equals("1")) {
					newsList = mAdapter.getList(); // 已加载的所有页
					// Removes only the first entry with a matching id; the break stops the scan,
					// so later duplicates stay.
					for(int i=0;i<newsList.size();i++){
						if(newsInfo.getId().equals(newsList.get(i).getId())){
							newsList.remove(i);
							break;
						}
					}
					// A new adapter over the trimmed list replaces the old one on the ListView
					// instead of mutating it in place.
					mAdapter = new MyStoreNewsAdapter(activity, newsList);
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
					mPullRefreshListView.onRefreshComplete();
					Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(getActivity(), postResultData.getError(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			// Network failures on delete are dropped, so nothing is shown to the user.
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	    	return true;
	 }
	int pIndex = 0;
	/**
	 * FIRST and PULL reset pIndex to 0, and LAST increments it. For example, after two pull-ups
	 * pIndex is 2; if page 2 comes back empty or fails, it rolls back to 1 so the next pull-up
	 * asks for page 2 again.
	 */
	public void initData(final State mState){
		if(mState == State.FIRST){
			pIndex = 0;
		}else if(mState == State.PULL){
			pIndex = 0;
		}else if(mState == State.LAST){
			pIndex++;
		}
		String id = ((AppApplication) getActivity().getApplication()).getId();
		// With an empty user id no request is made.
		if (!"".equals(id)) {
			RequestBusiness.getUserCollectNewsList(id, String.valueOf(pIndex), "10", 
					new Response.Listener<UserCollectNewsListData>() {

						@Override
						public void onResponse(
								UserCollectNewsListData userCollectNewsListData) {
							if(userCollectNewsListData.getData()!= null){
								newsList = userCollectNewsListData.getData();
								LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName()+"newsList.size()-----------" + newsList.size(), 114);
								
								// An empty page leaves the adapter untouched, undoes the LAST
								// increment and only stops the refresh indicator.
								if (null == newsList || newsList.size() < 1) {
									if(pIndex > 0){
										pIndex--;
									}
									mPullRefreshListView.onRefreshComplete();
									return;
								} else {
									// For FIRST, or when no adapter exists yet, nothing is merged
									// because the handler will build the adapter from newsList;
									// PULL puts the page in front and LAST adds it at the end.
									if(mState == State.FIRST || mAdapter == null){
									}else if(mState == State.PULL){
										mAdapter.insertToList(newsList);
									}else if(mState == State.LAST){
										mAdapter.appendToList(newsList);
									}
									// The UI update goes through the handler rather than being
									// done inline in the callback.
									handler.obtainMessage(SET_NEWSLIST).sendToTarget();
								}
							}else{
								LogManager.LogShow("###"+TAG, Thread.currentThread().getStackTrace()[2].getMethodName()+"getUserCollectNewsList失败返回值：", 115);
								// Missing data is treated like an empty page: undo the increment
								// and end the refresh.
								if(pIndex > 0){
									pIndex--;
								}
								mPullRefreshListView.onRefreshComplete();
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// A request error also rolls back pIndex, so a failed pull-up can be
							// retried for the same page.
							mPullRefreshListView.onRefreshComplete();
							if(pIndex > 0){
								pIndex--;
							}
						}
					});
		}
	}
	/**
	 * Pages the views held in advs; instantiateItem returns the view itself, which is why
	 * isViewFromObject compares by identity.
	 */
	class AdvAdapter extends PagerAdapter{	
	    //获取当前窗体界面数
		@Override
	    public int getCount()
	    {
			Log.d(getTag(), "advs.size()---" + advs.size());
	    	return advs.size();
	    }
	    //断是否由对象生成界面
	    @Override
	    public boolean isViewFromObject(View v, Object o)
	    {
	    	return v==o;
	    }
	    //销毁一个页卡
	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((ViewPager) container).removeView(advs.get(position));
	    }
	    //创建一个页卡数
	    @Override
	    public Object instantiateItem(View container, int position) {
	        ((ViewPager) container).addView(advs.get(position));
	    	return advs.get(position);	
	    }
	}
	public static final int SET_NEWSLIST = 0;
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {	
			case SET_NEWSLIST:
				// The adapter and click listener are created only once; later messages only stop
				// the refresh, because initData has already merged the data.
				if(mAdapter == null){
					mAdapter = new MyStoreNewsAdapter(activity, newsList);
					mListView.setAdapter(mAdapter);
					mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int pos, long id) {
							Log.d(getTag(),"---onItemClick-----" + pos);
							// Position 0 is ignored; other positions are looked up through
							// parent.getAdapter(), and the item's id is passed as "newsID" to a
							// DetailFragment that replaces the current tab's fragment.
							if(pos > 0){
							UserCollectNewsListInfo mNewsListInfo = (UserCollectNewsListInfo)parent.getAdapter().getItem(pos);
							if(mNewsListInfo != null){
							DetailFragment df = new DetailFragment();
							Bundle b = new Bundle();
							b.putString("newsID", mNewsListInfo.getId());
							FragmentHelper.getInstance().replaceCurrentTabFragment(df, b, 3, true);
						}
							}
						}
					});
				}
				mPullRefreshListView.onRefreshComplete();
				break;
			}
			
			super.handleMessage(msg);
		}
		
	}; 
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the adapter makes the first SET_NEWSLIST after the view is recreated bind a
		// fresh adapter to the new ListView.
		mAdapter = null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void initCustomTitleBar(View v) {
		Drawable backDrawable = getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables needs explicit bounds; these halve the drawable, so a 40x40 minimum
		// size is drawn at 20x20.
		backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth()/2, backDrawable.getMinimumHeight()/2);
		left_view.setCompoundDrawables(backDrawable, null, null, null);
		left_view.setText("返回");
		right_view.setVisibility(View.GONE);
		title.setText("资讯收藏"); 
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button pops the fragment back stack.
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}
	private int currentPage = 0;
	MyStoreNewsAdapter mAdapter;
}
