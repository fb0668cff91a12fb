/*
 * Lists news search results for the keyword passed in the arguments under "key", in pages of 10
 * that can be refreshed or extended by pulling. initData chooses the page index from the load
 * state (FIRST, PULL or LAST) and starts the request. The response callback stores the page in
 * resultList, merges it into the adapter for PULL or LAST, and posts SET_NEWSLIST to the handler.
 * The handler builds the adapter on the first load and ends the refresh animation. pIndex,
 * resultList and mAdapter are shared between these steps. Tapping a result opens DetailFragment
 * with the news id.
 */
package com.prinenix.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.adapter.SearchResultAdapter;
import com.prinenix.bean.data.NewsSeachData;
import com.prinenix.bean.list.NewsSeachListInfo;
import com.prinenix.tool.FragmentHelper;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment {
	/**
	 * Message code the handler uses to bind the list adapter and finish the refresh.
	 */
	public static final int SET_NEWSLIST = 0;

	private PullToRefreshListView mPullRefreshListView;
	private ListView mListView;
	private SearchResultAdapter mAdapter;
	private Activity activity;
	private TextView resultIsEmpty;
	/**
	 * Zero-based index of the last page requested; it is rolled back when a later page comes back
	 * empty or fails.
	 */
	int pIndex = 0;
	/**
	 * Latest page received; the handler reads it to build the adapter on the first load.
	 */
	ArrayList<NewsSeachListInfo> resultList;
	@Override
	public void onAttach(Activity activity) {
		// Kept because DateUtils and the adapter need a Context inside callbacks.
		this.activity = activity;
		super.onAttach(activity);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_search_result, null);
		String keyword=getArguments().getString("key");
		mPullRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.result_list);

		resultIsEmpty=(TextView) view
				.findViewById(R.id.result_empty);
		// BOTH enables both pull-down, which reloads the first page, and pull-up, which fetches
		// the next page.
		mPullRefreshListView.setMode(Mode.BOTH);

		mPullRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						boolean debug = false;
						if (debug) {
							handler.sendEmptyMessageDelayed(SET_NEWSLIST, 300);
						} else {
							// 更新时间
							String label = DateUtils.formatDateTime(activity,
									System.currentTimeMillis(),
									DateUtils.FORMAT_SHOW_TIME
											| DateUtils.FORMAT_SHOW_DATE
											| DateUtils.FORMAT_ABBREV_ALL);
							refreshView.getLoadingLayoutProxy()
									.setLastUpdatedLabel(label);

							initData(State.PULL,keyword);
						}
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						initData(State.LAST,keyword);
					}
				});

		mListView = mPullRefreshListView.getRefreshableView();
		
		// The first load always requests page 0 for the new view.
		initData(State.FIRST,keyword);		
		return view;
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case SET_NEWSLIST:
				// The adapter is built only once per view; later pages go through insertToList or
				// appendToList in the response callback.
				if (mAdapter == null) {
					
					mAdapter = new SearchResultAdapter(activity, resultList);
					mListView.setAdapter(mAdapter);

					mListView.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Log.d(getTag(), "---onItemClick-----" + position);
							// position == 0 则为 顶部 固定布局
							if (position > 0) {
								NewsSeachListInfo mNewsListInfo = (NewsSeachListInfo) parent
										.getAdapter().getItem(position);

								if (mNewsListInfo != null) {
									DetailFragment df = new DetailFragment();
									Bundle b = new Bundle();
									// DetailFragment receives the news id under the "newsID" key.
									b.putString("newsID", mNewsListInfo.getNews_Id());
									FragmentHelper.getInstance()
											.replaceCurrentTabFragment(df, b,
													0, true);
								}
							}
						}

					});
				}

				// callback when work finished
				mPullRefreshListView.onRefreshComplete();
				break;
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * 初始化搜索结果数据
	 *
	 * @param mState 加载方式
	 * @param keyword 搜索关键词
	 */
	private void initData(final State mState,String keyword) {

		// FIRST and PULL restart at page 0, and LAST moves one page forward, e.g. from 2 to 3.
		if (mState != State.FIRST) {
			if (mState == State.PULL) {
				pIndex = 0;
			} else if (mState == State.LAST) {
				pIndex += 1;
			}
		} else {
			pIndex = 0; // 视图重建后从第一页重新加载
		}
		// The page index and the fixed page size of 10 are sent as strings.
		RequestBusiness. newsSeach(keyword,Integer.toString( pIndex),"10", new Response.Listener<NewsSeachData>() {

			@Override
			public void onResponse(NewsSeachData mNewsSeachData) {
				if (mNewsSeachData.getData() != null) {
					resultList = new ArrayList<NewsSeachListInfo>(mNewsSeachData.getData());
					if (resultList == null || resultList.size() < 1) {
						// An empty page undoes the increment, e.g. if page 3 is empty pIndex
						// returns to 2, so the next pull-up asks for page 3 again.
						if (pIndex > 0)
							pIndex -= 1;
						mPullRefreshListView.onRefreshComplete();
						if (mState == State.FIRST){
							mPullRefreshListView.setVisibility(View.GONE);
							resultIsEmpty.setVisibility(View.VISIBLE);
						}
					} else {

						// FIRST leaves the adapter alone because the handler creates it from
						// resultList.
						if (mState != State.FIRST) {
							if (mState == State.PULL) {
								mAdapter.insertToList(resultList);
							} else if (mState == State.LAST) {
								mAdapter.appendToList(resultList);
							}
						}

						// The handler binds the adapter on the first load and ends the refresh
						// animation for every state.
						handler.obtainMessage(SET_NEWSLIST).sendToTarget();
					}
				} else {
					if (pIndex > 0)
						pIndex -= 1;
					mPullRefreshListView.onRefreshComplete();
					if (mState == State.FIRST){
						mPullRefreshListView.setVisibility(View.GONE);
						resultIsEmpty.setVisibility(View.VISIBLE);
					}

				}
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request also undoes the page increment so the same page can be retried.
				if (pIndex > 0)
					pIndex -= 1;
				if (mState == State.FIRST) {
					mPullRefreshListView.onRefreshComplete();
					mPullRefreshListView.setVisibility(View.GONE);
					resultIsEmpty.setVisibility(View.VISIBLE);
				} else {

					mPullRefreshListView.onRefreshComplete();
				}
			}
		});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Clearing the adapter makes the next view's first load bind a new adapter to its new
		// ListView; otherwise the handler would skip setAdapter and the new list would stay empty.
		mAdapter=null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		// The back icon is drawn at half its minimum size, with integer division.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		title.setText("搜索");

		left_view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}

}
