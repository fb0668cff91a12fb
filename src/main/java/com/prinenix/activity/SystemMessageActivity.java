/*
 * Shows the user's notifications as a paged list with pull-to-refresh, loaded through
 * RequestBusiness ten items at a time. onCreate inflates the layout and calls fillList(), which
 * sets up the pull listeners and loads the first page. Every load goes through fillList(State),
 * which moves the shared page counter pIndex before sending the request. A successful page is
 * stored in data and posts SET_LIST to the handler, which builds the adapter once and ends the
 * refresh animation; an empty or failed response moves pIndex back.
 */
package com.prinenix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.adapter.SystemMessageAdapter;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.UserNotifyData;
import com.prinenix.bean.list.UserNotifyListInfo;
import com.prinenix.fragment.BaseFragment;

import java.util.List;

public class SystemMessageActivity extends BaseActivity {
	
	public static final int SET_LIST = 0;
	private List<UserNotifyListInfo> data;
	SystemMessageAdapter mAdapter;
	ListView mListView;
    private PullToRefreshListView mPullRefreshListView;
    private Context mContext;
    /**
     * Zero-based page index sent with each request; for example, a pull-up from page 2 asks for
     * page 3, and an error then returns it to 2, so the next pull-up asks for page 3 again.
     */
    int pIndex = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SET_LIST:
				// The adapter is built only from the first non-empty page; later pages are merged
				// into it by insertToList or appendToList in the response listener, so after that
				// this case only ends the refresh.
				if (mAdapter == null) {
					if (data != null && data.size() > 0) {
						mAdapter = new SystemMessageAdapter(SystemMessageActivity.this,data);
						mListView.setAdapter(mAdapter);
					}
				}
				mPullRefreshListView.onRefreshComplete();
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        mContext = SystemMessageActivity.this;
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.result_list);
        fillList();
	}
	
	private void fillList(){
        // BOTH allows pulling down, which reloads page 0, and pulling up, which requests the next
        // page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            	boolean debug = false;
            	if(debug){
	                handler.sendEmptyMessageDelayed(SET_LIST, 300);
            	}else{
	                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
	                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
	                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	                
	                fillList(BaseFragment.State.PULL);
            	}
            }
            
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	fillList(BaseFragment.State.LAST);
            }
        });
        // The handler attaches the adapter to this list view, so it is assigned before the first
        // load starts.
        mListView = mPullRefreshListView.getRefreshableView();
        
        fillList(BaseFragment.State.FIRST);
	}
	
	private void fillList(final BaseFragment.State mState){
		switch(mState){
			case FIRST:
				pIndex = 0;
				break;
			case PULL:
				pIndex = 0;
				break;
			case LAST:
				pIndex += 1;
				break;
			default:
				pIndex = 0;
				break;
		}
		String id = ((AppApplication)getApplication()).getId();
		// A request is sent only when the application holds a non-empty id, with the page size
		// fixed at "10".
		if(!"".equals(id)){
			RequestBusiness.getUserNotify(id, Integer.toString(pIndex),"10",
				new Response.Listener<UserNotifyData>() {
					@Override
					public void onResponse(UserNotifyData mUserNotifyData) {
						if(mUserNotifyData.getData()!=null){
				        	data = mUserNotifyData.getData();
				        	// FIRST goes to the default case, so the handler builds the adapter
				        	// from data; PULL or LAST with no adapter yet also falls through to
				        	// the handler building it.
				        	switch (mState) {
							case PULL:
								if(mAdapter!=null)
									mAdapter.insertToList(data);
								break;
							case LAST:
								if(mAdapter!=null)
									mAdapter.appendToList(data);
								break;
							default:
								pIndex = 0;
								break;
				        	}
				        	handler.obtainMessage(SET_LIST).sendToTarget();
						} else{
							// A null page means nothing was loaded, so a pull-up increment is
							// undone; pIndex never goes below 0.
							if(pIndex > 0){
								pIndex--;
							}
							mPullRefreshListView.onRefreshComplete();
						}
					}
		        }, new Response.ErrorListener() {
		            @Override
		            public void onErrorResponse(VolleyError error) {
		            	if(pIndex > 0){
							pIndex--;
						}
		            	mPullRefreshListView.onRefreshComplete();
		            }
		        });
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables draws nothing unless bounds are set; halving the minimum size
		// shrinks the back icon.
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("系统设置");
		right_view.setVisibility(View.GONE);
		title.setText("系统消息");
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
