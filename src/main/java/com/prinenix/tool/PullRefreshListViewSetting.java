/*
 * Sets up a PullToRefreshListView for both pull directions and routes its refresh callbacks to a
 * caller-supplied InitListSettings. A pull-down posts a delayed SET_LIST message to the handler
 * field. When that message runs, the handler asks the callback to build the list if no adapter was
 * given, then ends the refresh animation. A pull-up calls initListData with State.LAST straight
 * from the listener. The object must be built on a thread with a Looper, because the handler is
 * created during construction.
 */
package com.prinenix.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cg.utils.log.LogManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.fragment.BaseFragment;

/**
 * PullToRefreshListView初始化工具类
 */
public class PullRefreshListViewSetting
{
    /**
     * Message code that the pull-down listener posts and the handler's switch matches, so both
     * sides must use this same value.
     */
    public static final int SET_LIST = 0;

    /**
     * Callback supplied by the owner: initListData loads data for a given state, and setList
     * builds the list when this helper was given no adapter.
     */
    public interface InitListSettings
    {
        void initListData(BaseFragment.State mStateFreshDown);

        void setList();
    }

    PullToRefreshListView mPullRefreshListView;
    ListView mListView;

    Context context;

    BaseAdapter mAdapter;
    InitListSettings mInit;

    public PullRefreshListViewSetting(Context mContext,
            PullToRefreshListView mPullRefreshListView, BaseAdapter adapter,
            InitListSettings init)
    {
        // Assigned before the listener is registered, because both listener methods read context
        // and mInit when they fire.
        context = mContext;
        mAdapter = adapter;
        this.mPullRefreshListView = mPullRefreshListView;
        mInit = init;
        // BOTH enables pull-down and pull-up gestures, so both methods of OnRefreshListener2 can
        // be called.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
                {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                        if (true)
                        {
                            // The 300 ms delay keeps the refresh indicator visible briefly before
                            // the handler calls onRefreshComplete.
                            handler.sendEmptyMessageDelayed(SET_LIST, 300);
                        }
                        else
                        {
                            String label = DateUtils.formatDateTime(
                                    PullRefreshListViewSetting.this.context,
                                    System.currentTimeMillis(),
                                    DateUtils.FORMAT_SHOW_TIME
                                            | DateUtils.FORMAT_SHOW_DATE
                                            | DateUtils.FORMAT_ABBREV_ALL);

                            // Update the LastUpdatedLabel
                            refreshView.getLoadingLayoutProxy()
                                    .setLastUpdatedLabel(label);

                            LogManager.LogShow(
                                    PullRefreshListViewSetting.this.context
                                            .getClass().getSimpleName(),
                                    "------onPullDownToRefresh-----",
                                    111);
                            PullRefreshListViewSetting.this.mInit
                                    .initListData(BaseFragment.State.PULL);
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                        // Pull-up logs through LogManager and then calls the callback directly
                        // with State.LAST.
                        LogManager.LogShow(
                                PullRefreshListViewSetting.this.context
                                        .getClass().getSimpleName(),
                                "------onPullDownToRefresh-----",
                                111);
                        // Unlike pull-down, this path posts no SET_LIST message, so nothing in
                        // this class calls onRefreshComplete after a pull-up.
                        PullRefreshListViewSetting.this.mInit
                                .initListData(BaseFragment.State.LAST);
                    }
                });
        // Keeps the plain ListView that the pull-to-refresh wrapper holds.
        mListView = mPullRefreshListView.getRefreshableView();
    }

    public void configAdapter()
    {

    }

    /**
     * A field initializer runs before the constructor body, so the handler already exists when the
     * listener above first posts to it. The no-argument Handler binds to the constructing thread's
     * Looper.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg)
        {
            switch (msg.what)
            {
            case SET_LIST:
                // mAdapter is only set from the constructor argument, so this branch runs on every
                // pull-down when the adapter passed in was null.
                if (mAdapter == null)
                {
                    LogManager.LogShow(
                            PullRefreshListViewSetting.this.context.getClass()
                                    .getSimpleName(),
                            Thread.currentThread().getStackTrace()[2]
                                    .getMethodName()
                                    + "--------mAdapter == null--------", 114);
                    mInit.setList();
                }
                // Runs whether or not setList was called, so each SET_LIST message ends the
                // pull-down indicator.
                mPullRefreshListView.onRefreshComplete();
                break;
            }
            super.handleMessage(msg);
        };
    };
}
