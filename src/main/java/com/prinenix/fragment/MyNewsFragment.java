/*
 * Shows one news category as a paged, pull-to-refresh list with an image slider header, opening a
 * detail screen when a row or slide is tapped. initData requests a ten-item page for the category
 * id in the fragment arguments and caches the results through the application's database helper.
 * If the request fails, it reads the same page from that cache instead. Either path merges the
 * rows into the adapter for pull-down or pull-up and posts SET_NEWSLIST. The handler then builds
 * the adapter and slider on first use and ends the refresh animation.
 */
package com.prinenix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.prinenix.R;
import com.prinenix.adapter.MyNewsAdapter;
import com.prinenix.bean.data.NewsListData;
import com.prinenix.bean.list.NewsHdpListInfo;
import com.prinenix.bean.list.NewsListInfo;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.view.AdvViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyNewsFragment extends Fragment implements BaseSliderView.OnSliderClickListener{

	private PullToRefreshListView mPullRefreshListView;
	public static final int SET_NEWSLIST = 0;
	private int currentPage = 0; // 当前页面

	Activity activity;
	AdvViewPager vpAdv;
	ListView mListView;
	String TAG = "MyNewsFragment";
	MyNewsAdapter mAdapter;
	/**
	 * Holds only the most recently loaded page, since each response replaces it; the adapter keeps
	 * the accumulated rows.
	 */
	List<NewsListInfo> newsList = new ArrayList<NewsListInfo>();
	List<NewsHdpListInfo> newsVPList = new ArrayList<NewsHdpListInfo>();
	/**
	 * Zero-based page index sent to the server and used for the cache offset; first load and
	 * pull-down reset it, pull-up advances it.
	 */
	int pIndex = 0;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	List<View> advs = new ArrayList<View>();
	/**
	 * Created without a looper, so it posts to the thread that constructs the fragment; list and
	 * view work from the network callbacks is funnelled through here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SET_NEWSLIST:
				// The adapter is built from the first page that arrives, and again after
				// onDestroyView clears it, so later pages go through insertToList or appendToList
				// instead.
				if (mAdapter == null) {
					// The slider header is added before setAdapter, which older Android versions
					// require for ListView header views.
					addHeadViewSlider();
					final Bundle argument = getArguments();
					String showViewNum = argument.getString("showViewNum");
					String showCollectNum = argument.getString("showCollectNum");
					String showDateTime = argument.getString("showDateTime");
					mAdapter = new MyNewsAdapter(activity, newsList, showViewNum,
							showCollectNum, showDateTime);
					mListView.setAdapter(mAdapter);
					
					mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Log.d(getTag(), "---onItemClick-----" + position);
							// Position 0 is never opened; the item is fetched through the parent's
							// adapter, which offsets for any header views in the list.
							if (position > 0) {
								NewsListInfo mNewsListInfo = (NewsListInfo) parent.getAdapter().getItem(position);
								if (mNewsListInfo != null) {
									DetailFragment df = new DetailFragment();
									Bundle b = new Bundle();
									b.putString("newsID", mNewsListInfo.getNews_Id());
									b.putString("channelName", argument.getString("channelName"));
									FragmentHelper.getInstance().replaceCurrentTabFragment(df, b, 0, true);
								}
							}
							
						}
					});
				}
				// Reached for every SET_NEWSLIST, so the pull indicator stops whether or not the
				// adapter was just created.
				mPullRefreshListView.onRefreshComplete();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = LayoutInflater.from(activity).inflate(R.layout.news_fragment,
				null);
		// 初始化 listview 控件
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down (reload the first page) and pull-up (load the next page), routed
		// to the two listener methods below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		// 设置下拉刷新监听器
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With the flag off this always loads real data; the other branch only fakes a
				// refresh by posting SET_NEWSLIST after 300 ms.
				boolean DEBUG = false;
				if (DEBUG) {
					handler.sendEmptyMessageDelayed(SET_NEWSLIST, 300);
				} else {
					String label = DateUtils.formatDateTime(activity,
							System.currentTimeMillis(),
							DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
					refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);// 更新时间
					Log.d(TAG, "-----onRefresh-----");
					initData(BaseFragment.State.PULL);
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Log.e(TAG, "-----onPullDownToRefresh-----");
				initData(BaseFragment.State.LAST);

			}
		});
		mListView = mPullRefreshListView.getRefreshableView();
		// Each view creation starts from page 0, which also rebuilds the adapter after the view
		// was destroyed.
		initData(BaseFragment.State.FIRST);
		return view;
	}

	/**
	 * State picks the page: FIRST and PULL load page 0, LAST loads pIndex + 1. Only a non-empty
	 * result posts SET_NEWSLIST; an empty one just ends the refresh.
	 */
	public void initData(final BaseFragment.State mState) {
		if (mState == BaseFragment.State.FIRST) {
			pIndex = 0;
		} else if (mState == BaseFragment.State.PULL) {
			pIndex = 0;
		} else if (mState == BaseFragment.State.LAST) {
			pIndex++;
		}
		final String id = getArguments().getString("id");
		RequestBusiness.getNewsList(id, Integer.toString(pIndex), "10",
				new Response.Listener<NewsListData>() {
					@Override
					public void onResponse(
							NewsListData mNewsListData) {
						newsList = mNewsListData.getNewsListBean()
								.getNewsListInfo();
						// Both lists are cached so the error path can serve the same category
						// offline.
						AppApplication.dbHelper.saveAll(newsList);// 保存到数据库中
						newsVPList = mNewsListData.getNewsListBean()
								.getNewsHdpListInfo();
						AppApplication.dbHelper.saveAll(newsVPList);
						// An empty page undoes the pull-up advance: with pIndex going 2 to 3 and
						// nothing returned, it drops back to 2 so the next pull-up asks for page 3
						// again.
						if (newsList == null || newsList.size() < 1) {
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						} else {
							Log.e(TAG, "-----initData-----" + pIndex);
							List<Integer> errorPosition = new ArrayList<Integer>();
							for(int i=0; i<newsVPList.size(); i++){
								// "".endsWith(s) is true only when s is itself empty, so this
								// collects slides that have no image string.
								if("".endsWith(newsVPList.get(i).getImgs())){
									errorPosition.add(i);
								}
							}
							// 从后往前按下标删除，避免下标错位
							for(int i=errorPosition.size()-1; i>=0; i--){
								// intValue() forces remove(int) by position; passing the Integer
								// would pick remove(Object) and look for a matching element
								// instead.
								newsVPList.remove(errorPosition.get(i).intValue());
							}
							LogManager.LogShow(TAG,
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "newsList.size()-----------"
											+ newsList.size(),
									114);
							LogManager
									.LogShow(
											TAG,
											Thread.currentThread()
													.getStackTrace()[2]
													.getMethodName()
													+ "newsVPList.size()-----------"
													+ newsVPList.size(),
											114);
							// For a first load or a missing adapter nothing is merged here; the
							// handler builds the adapter straight from newsList.
							if (mState == BaseFragment.State.FIRST || mAdapter == null) { // 第一次加载，或此前没有数据
							} else if (mState == BaseFragment.State.PULL) { // 下拉刷新
								mAdapter.insertToList(newsList);
							} else if (mState == BaseFragment.State.LAST) { // 上拉刷新
								mAdapter.appendToList(newsList);
							}
							// Posted to the handler so adapter creation and refresh completion run
							// on its thread.
							handler.obtainMessage(SET_NEWSLIST)
									.sendToTarget();
						}
				}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
						System.out.println("我来执行好多次了嘛！！");

						// Offline fallback reads the cached rows for this category in pages of 10:
						// pIndex 2 gives offset 20, rows 20 to 29, matching the server page size.
						newsList = AppApplication.dbHelper.findAll(Selector
								.from(NewsListInfo.class)
								.where("NewsCateId", "=", id)
								.limit(10)
								.offset(pIndex * 10));
						newsVPList = AppApplication.dbHelper.findAll(Selector
								.from(NewsHdpListInfo.class)
								.where("NewsCateId", "=", id)
								.limit(10)
								.offset(pIndex * 10));
						if (newsList == null || newsList.size() < 1) {
							if (pIndex > 0) {
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						} else {
							// Only the slider list is null-checked here; the news list was already
							// checked above.
							if(newsVPList != null){
								List<Integer> errorPosition = new ArrayList<Integer>();
								for(int i=0; i<newsVPList.size(); i++){
									if("".endsWith(newsVPList.get(i).getImgs())){
										errorPosition.add(i);
									}
								}
								// 从后往前按下标删除，避免下标错位
								for(int i=errorPosition.size()-1; i>=0; i--){
									newsVPList.remove(errorPosition.get(i).intValue());
								}
								LogManager
								.LogShow(
										TAG,
										Thread.currentThread()
												.getStackTrace()[2]
												.getMethodName()
												+ "newsVPList.size()-----------"
												+ newsVPList.size(),
										114);
							}
							LogManager.LogShow(TAG,
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "newsList.size()-----------"
											+ newsList.size(),
									114);
							
							if (mState == BaseFragment.State.FIRST || mAdapter == null) { // 第一次加载，或此前没有数据
								// 不设置界面，直接在数据设置时检测是否创建
							} else if (mState == BaseFragment.State.PULL) { // 下拉刷新
								mAdapter.insertToList(newsList);
							} else if (mState == BaseFragment.State.LAST) { // 上拉刷新
								mAdapter.appendToList(newsList);
							}
							handler.obtainMessage(SET_NEWSLIST)
									.sendToTarget();

						}
					}
				});
	}


	
	public void  addHeadViewSlider(){
		   // Without any slider items no header is added, so the list has no slider row.
		   if(newsVPList.size()>0){
				View headView = LayoutInflater.from(activity).inflate(
						R.layout.item_infolist_slider, null);
				SliderLayout mDemoSlider = (SliderLayout)headView.findViewById(R.id.slider);
				Log.d(TAG, "------newsVPList------" + newsVPList.size());
				for (NewsHdpListInfo item : newsVPList) {		 			   
					   TextSliderView textSliderView = new TextSliderView(activity);
					   String[] imgs = item.getImgs().split(",");
						// split always yields at least one element; only the first image of the
						// comma-separated list is shown, and slides with an empty first entry are
						// skipped.
						if (imgs.length > 0 && !TextUtils.isEmpty(imgs[0])) {
							  textSliderView.description(item.getTitle())
							                .image(imgs[0])
							                .setScaleType(BaseSliderView.ScaleType.Fit)
							                .setOnSliderClickListener(this)
							                .bundle(new Bundle());
							  textSliderView.getBundle()
				              .putString("extra", item.getTitle());
				              // The "id" stored here is what onSliderClick reads to open the
				              // article.
				              textSliderView.getBundle().putString("id", item.getNews_Id());
							  mDemoSlider.addSlider(textSliderView);
						}		
			}
				 mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
				 mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		 	 	 mDemoSlider.setCustomAnimation(new DescriptionAnimation());
			     // Auto-cycling interval between slides in milliseconds.
			     mDemoSlider.setDuration(4000);

			     // Header added as non-selectable with no data object, so it carries no list item
			     // of its own.
			     mListView.addHeaderView(headView, null, false);
		   }
		   
	}
	

	/**
	 * Pager adapter whose pages are the views in advs themselves, added to and removed from the
	 * pager by position.
	 */
	class AdvAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			Log.d(getTag(), "advs.size()---" + advs.size());
			return advs.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Page objects are the views returned by instantiateItem, so identity comparison
			// suffices.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(advs.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(advs.get(position));
			return advs.get(position);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the next onCreateView's first load creates a fresh adapter and slider header
		// for the new ListView.
		mAdapter = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		DetailFragment df=new DetailFragment();
		Bundle b=new Bundle();
		// Reads the news id put in the slide's bundle by addHeadViewSlider; unlike a row click, no
		// channel name is passed on.
		b.putString("newsID", (String) slider.getBundle().get("id"));
		FragmentHelper.getInstance().replaceCurrentTabFragment(df, b, 0, true);
	}


}
