/*
 * Checks the news tab, where each category page of the pager holds a pull-to-refresh list with the
 * headline slider among its headers. The helpers reach a page's list through the pager's adapter,
 * count only news rows, and read the last row's title. The tests tap rows and headlines, pull down
 * and up, and stop the backend to check cached and empty pages.
 */
package com.prinenix.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.server.Backend;
import com.prinenix.tool.FragmentHelper;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** News list: a category's news under the headline slider, pull down to refresh, pull up for the next page, tap for the detail. */
public class MyNewsFragmentTest extends AppTestBase {

	/** The news list of the category at this position of the news tab's pager. */
	public static ListView list(TabMainActivity activity, int position) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.mViewPager);
		// The page's view is read through the adapter's fragment for that position, so the page
		// must already have been created by the pager.
		View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
		return ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	/** The news rows of the list (without the slider and the pull-to-refresh header and footer). */
	static int rows(ListView list) {
		// A list not filled yet has no adapter and counts 0; otherwise headers and footers are
		// taken off, so 14 items with 2 headers and 2 footers count 10 rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static String lastRow(ListView list) {
		// The last news row sits after the headers, at header count + rows − 1.
		return ((com.prinenix.bean.list.NewsListInfo) list.getAdapter().getItem(list.getHeaderViewsCount() + rows(list) - 1)).getTitle();
	}

	@Test
	public void listsTheCategoryUnderItsHeadlinesATapOpensTheDetailPullingDownRefreshes() throws Exception {
		final TabMainActivity activity = start(TabMainActivity.class, null);
		idleUntilShown(activity, "湖畔日出");
		final ListView list = list(activity, 0);
		assertEquals(3, rows(list));
		View headline = findText(list.findViewById(R.id.slider), "春季赏花好去处");
		// The headline text itself has no click listener, so the loop climbs to the first ancestor
		// that has one, the clickable slide.
		while (!headline.hasOnClickListeners())
			headline = (View) headline.getParent();
		// The read count of the same row as the title, kept to see it change after a refresh.
		final TextView read = (TextView) ((View) findText(list, "湖畔日出").getParent()).findViewById(R.id.read);
		final int views = Integer.parseInt(read.getText().toString());

		clickRow(list, "湖畔日出");
		idleUntilShown(activity, "清晨五点半，湖面上的第一缕阳光。");
		View detail = activity.getSupportFragmentManager().findFragmentByTag("info").getView();
		assertEquals("推荐", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		assertEquals("摄影师老王", ((TextView) detail.findViewById(R.id.editor)).getText().toString());
		// popBackStack runs later, so the idle lets it finish before the pull.
		activity.getSupportFragmentManager().popBackStack();
		idle(200);

		pull(list, true);
		idleUntil("the refreshed read count", new Callable<Boolean>() {
			public Boolean call() {
				// Opening the detail once raises the read count by one, which only a refresh
				// shows.
				return Integer.parseInt(read.getText().toString()) == views + 1;
			}
		});
		assertEquals(3, rows(list));

		headline.performClick();
		idleUntilShown(activity, "三月的山谷开满了桃花");
	}

	@Test
	public void pullingUpLoadsTheNextPageAndRefreshingStartsAgainFromTheFirstOnlineOrOffline() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		final ListView list = list(activity, 1);
		idleUntil("the first page", new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) == 10;
			}
		});
		assertEquals("周末去哪儿第8期", lastRow(list));
		pull(list, false);
		// The pull returns once it has loaded, so the count is checked at once: 10 rows on the
		// first page, plus one on the second.
		assertEquals(11, rows(list));
		assertEquals("周末去哪儿第9期", lastRow(list));
		pull(list, false);
		// A third page is empty, so a further pull-up adds nothing.
		assertEquals("no third page", 11, rows(list));
		pull(list, true);
		// A pull-down starts again from the first page of 10 rows.
		assertEquals(10, rows(list));
		pull(list, false);
		assertEquals(11, rows(list));
		assertEquals("周末去哪儿第9期", lastRow(list));

		// offline the cached next page comes once, and a category first shown with nothing cached fills on a pull
		pull(list, true);
		ListView empty;
		// The backend is stopped for the offline part; finally starts it again even when a check
		// fails, so later tests find it running.
		Backend.stop();
		try {
			pull(list, false);
			assertEquals(11, rows(list));
			pull(list, false);
			// Offline the cached next page is added once, and a second pull-up adds nothing.
			assertEquals("the cached next page once", 11, rows(list));
			Bundle b = new Bundle();
			b.putString("id", "5");
			b.putString("channelName", "节庆");
			// Category 5 has not been shown before, so nothing is cached for it and offline its
			// list stays empty.
			FragmentHelper.getInstance().replaceCurrentTabFragment(new MyNewsFragment(), b, 0, true);
			idle(1000);
			View page = activity.getSupportFragmentManager().findFragmentByTag("info").getView();
			empty = ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_list)).getRefreshableView();
			assertEquals(0, rows(empty));
		} finally {
			Backend.start();
		}
		// With the backend running again, a pull-down fills the list that first showed empty.
		pull(empty, true);
		assertEquals("灯会开幕", lastRow(empty));
	}
}
