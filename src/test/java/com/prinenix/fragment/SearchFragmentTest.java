/*
 * Drives the search screen inside TabMainActivity. Each test starts the main activity and opens
 * search from the news tab's title bar through openSearch. It then reads whichever fragment holds
 * the "info" tag: first the search page, later the results and the detail. results waits until a
 * search has produced either a filled list or the empty view, so tests call it after triggering a
 * search and before reading the list. Result counts leave out the list's header and footer rows.
 */
package com.prinenix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Search: the hot words, a word or a typed keyword listing its news, an empty keyword finding nothing. */
public class SearchFragmentTest extends AppTestBase {

	/** The search page, opened from the news tab's title bar. */
	static View openSearch(TabMainActivity activity) throws Exception {
		// The 推荐 column is awaited before the title bar's right_view is clicked. After the click,
		// the hot word 民宿 is awaited, so the view returned is the loaded search page.
		idleUntilShown(activity, "推荐");
		activity.findViewById(R.id.right_view).performClick();
		idleUntilShown(activity, "民宿");
		// The search page sits under the same "info" tag that the results and detail fragments
		// take later, so callers must read it before another transaction replaces it.
		return activity.getSupportFragmentManager().findFragmentByTag("info").getView();
	}

	/**
	 * Returns the view of the "info" fragment once it is a SearchResultFragment with a view, and
	 * either its result list has an adapter or its result_empty view is visible. Either outcome
	 * ends the wait, so callers must check which one they got.
	 */
	static View results(final TabMainActivity activity) throws Exception {
		idleUntil("the results", new Callable<Boolean>() {
			public Boolean call() {
				android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("info");
				// The instanceof check runs first so that the search page, still under the tag,
				// does not count as results. The visible empty view covers searches whose list
				// never gets an adapter.
				return f instanceof SearchResultFragment && f.getView() != null && (((PullToRefreshListView) f.getView().findViewById(R.id.result_list)).getRefreshableView().getAdapter() != null
						|| f.getView().findViewById(R.id.result_empty).getVisibility() == View.VISIBLE);
			}
		});
		return activity.getSupportFragmentManager().findFragmentByTag("info").getView();
	}

	@Test
	public void aHotWordOrATypedKeywordListsItsNews() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		View search = openSearch(activity);
		findText(search.findViewById(R.id.hotKeyWords), "溶洞").performClick();
		ListView list = ((PullToRefreshListView) results(activity).findViewById(R.id.result_list)).getRefreshableView();
		idleUntilShown(activity, "新开放的溶洞");
		// Exactly one news item matches the hot word once the header and footer rows are
		// subtracted from the adapter count.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		clickRow(list, "新开放的溶洞");
		idleUntilShown(activity, "溶洞全长两公里，洞内常年十六度。");

		// The two pops leave the detail and then the results, landing back on the search page.
		// idle(200) lets the pops run before the "info" fragment is read again.
		activity.getSupportFragmentManager().popBackStack();
		activity.getSupportFragmentManager().popBackStack();
		idle(200);
		search = activity.getSupportFragmentManager().findFragmentByTag("info").getView();
		((EditText) search.findViewById(R.id.search_editor)).setText("周末去哪儿");
		search.findViewById(R.id.search).performClick();
		list = ((PullToRefreshListView) results(activity).findViewById(R.id.result_list)).getRefreshableView();
		// The typed keyword gives 9 rows, fewer than the 10 of a first page seen in the paging
		// test, so no pull is needed to see them all.
		assertEquals(9, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void aResultIsCollectedOnce() throws Exception {
		// A freshly made, logged-in user starts with nothing collected, so the first click on
		// collect must succeed.
		login(newUser());
		TabMainActivity activity = start(TabMainActivity.class, null);
		findText(openSearch(activity).findViewById(R.id.hotKeyWords), "民宿").performClick();
		results(activity);
		idleUntilShown(activity, "湖景民宿推荐");
		View collect = row(activity, "湖景民宿推荐").findViewById(R.id.collect);
		collect.performClick();
		idleUntilToast("收藏成功");
		// A second click on the same row's collect button must be refused with 已经收藏过了, not
		// collected again.
		collect.performClick();
		idleUntilToast("已经收藏过了");
	}

	@Test
	public void anEmptyKeywordFindsNothing() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		View search = openSearch(activity);
		// Clicking search with the editor untouched sends an empty keyword. results still returns,
		// because a visible empty view counts as finished.
		search.findViewById(R.id.search).performClick();
		View results = results(activity);
		assertNotNull(findText(results.findViewById(R.id.result_empty), "没有找到相关资讯"));
		// The list itself is GONE, not merely empty, while 没有找到相关资讯 shows.
		assertEquals(View.GONE, results.findViewById(R.id.result_list).getVisibility());
	}

	@Test
	public void backFromAResultTheListStartsAgainFromTheFirstPage() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		View search = openSearch(activity);
		((EditText) search.findViewById(R.id.search_editor)).setText("的"); // 14 news: two pages
		search.findViewById(R.id.search).performClick();
		ListView list = ((PullToRefreshListView) results(activity).findViewById(R.id.result_list)).getRefreshableView();
		// Pulling up (false) loads the second page, after which the adapter count minus 2 must be
		// 14.
		pull(list, false);
		assertEquals(14, list.getAdapter().getCount() - 2);
		scrollTo(list, "周末去哪儿第9期");
		clickRow(list, "周末去哪儿第9期");
		idle(200);
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("info") instanceof DetailFragment);
		// Popping the detail returns to the results. The list then holds only the first page's 10
		// rows, not the 14 it held before the row was opened.
		activity.getSupportFragmentManager().popBackStack();
		idle(200);
		list = ((PullToRefreshListView) results(activity).findViewById(R.id.result_list)).getRefreshableView();
		assertEquals(10, list.getAdapter().getCount() - 2);
	}

	@Test
	public void leavingBeforeTheHotWordsArriveIsQuiet() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		idleUntilShown(activity, "推荐");
		activity.findViewById(R.id.right_view).performClick();
		// executePendingTransactions makes the search fragment current at once. This lets the test
		// leave it before the hot words can arrive.
		activity.getSupportFragmentManager().executePendingTransactions();
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("info") instanceof SearchFragment);
		activity.getSupportFragmentManager().popBackStackImmediate();
		// After a second of idling, no hot word such as 民宿 may appear anywhere in the window, even
		// though the search page was left before its answer came.
		idle(1000);
		assertTrue(findText(activity.getWindow().getDecorView(), "民宿") == null);
	}
}
