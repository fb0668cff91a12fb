/*
 * Connects a pull-to-refresh list to a page loader. Pulling down resets the page counter to 0,
 * clears the data and reloads page 0. Pulling up advances the counter and loads that page. The
 * counter is a field of this builder, so lists built by the same instance share it.
 */
package com.prinenix.tool;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshListViewBuilder
{
    public interface LoadData
    {
        public void loadData(int pageindex);

        public void clearData();
    }

    int pageIndex = 0;

    public void Build(PullToRefreshListView mPullRefreshListView, final LoadData ld)
    {
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
                {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                        pageIndex = 0;
                        // Clearing before loading page 0 keeps old rows from mixing with the fresh
                        // first page.
                        ld.clearData();
                        ld.loadData(pageIndex);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView)
                    {
                        pageIndex++;
                        ld.loadData(pageIndex);
                    }
                });
    }

    private void fixPageIndex()
    {

    }
}
