/*
 * Drives LineActivity, the scenery list, against the test backend. It covers choosing a category
 * in the header grid, paging with pull gestures, a keyword search that opens a fresh results
 * screen, and the collection mode opened from the 我 tab. Rows are read through the list's
 * HeaderViewListAdapter, whose wrapped adapter holds only data rows, so counts leave out the
 * header. Going offline before a category change checks that the old category's rows are cleared
 * rather than kept.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.bean.list.SceneryCateInfo;
import com.prinenix.bean.list.SceneryInfoBean;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Scenery lines: a category's sceneries, paging, keyword search, and the user's collected sceneries. */
public class LineActivityTest extends AppTestBase {

	@Test
	public void foundTabShowsTheCategoriesAndTheChosenCategorysSceneries() throws Exception {
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 2);
		main.findViewById(R.id.scene).performClick();
		Intent started = nextStarted();
		assertEquals(LineActivity.class.getName(), started.getComponent().getClassName());
		LineActivity line = start(LineActivity.class, started);
		// The default category's sceneries load without any tap, so 青山湖 shows before a category is
		// chosen.
		idleUntilShown(line, "青山湖");
		assertNotNull(findText(line.getWindow().getDecorView(), "门票90元"));
		category(line, "古迹");
		idleUntilShown(line, "古城墙");
		assertNull(findText(line.getWindow().getDecorView(), "青山湖"));
		// With the backend unreachable the next category's load fails, yet the rows of the earlier
		// category must be gone.
		offline();
		category(line, "山水");
		idleAndDraw(300);
		assertNull("no row of the category left when the next one fails", findText(line.getWindow().getDecorView(), "古城墙"));
	}

	@Test
	public void pullingUpAddsTheNextPageAndPullingDownReloads() throws Exception {
		final LineActivity line = start(LineActivity.class, new Intent());
		idleUntilShown(line, "青山湖");
		category(line, "乐园");
		// Loading is asynchronous, so the test waits on the row count; 10 rows is a full first
		// page.
		idleUntil("the first page", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 10;
			}
		});
		assertEquals("游乐园5号", item(line, 0).getName());
		// Pulling up (false) asks for the next page, which adds the category's one remaining
		// scenery to make 11. Pulling down (true) reloads the first page alone, back to 10.
		pull(line.findViewById(R.id.pull_refresh_list), false);
		idleUntil("the second page", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 11;
			}
		});
		assertEquals("欢乐谷", item(line, 10).getName());
		pull(line.findViewById(R.id.pull_refresh_list), true);
		idleUntil("the first page again", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 10;
			}
		});
	}

	@Test
	public void aKeywordSearchListsTheMatchingSceneries() throws Exception {
		LineActivity line = start(LineActivity.class, new Intent());
		// the whole keyword, '&' and all, is searched for: no scenery holds "青山湖&云顶山"
		((EditText) line.findViewById(R.id.search_editor)).setText("青山湖&云顶山");
		line.findViewById(R.id.search).performClick();
		// The first search's result screen is kept as both, so that after the second search it can
		// be checked to have found nothing.
		LineActivity both = start(LineActivity.class, nextStarted());
		((EditText) line.findViewById(R.id.search_editor)).setText("城墙");
		line.findViewById(R.id.search).performClick();
		Intent started = nextStarted();
		assertTrue(started.getBooleanExtra("isSearch", false));
		LineActivity result = start(LineActivity.class, started);
		assertNull("no search bar on the results", result.findViewById(R.id.search_editor));
		idleUntilShown(result, "古城墙");
		assertEquals(1, count(result));
		// Waiting gives the first search's request time to answer, so an empty list means no match
		// rather than an unfinished load.
		idle(500);
		assertEquals(0, count(both));
	}

	@Test
	public void theCollectionListsTheUsersSceneriesAndDeletesOne() throws Exception {
		String user = newUser();
		// Scenery 3 is collected straight on the backend for a fresh user, so the collection holds
		// that one row.
		post(URLContants.getCollectSceneryURL(), "userid", user, "objectid", "3");
		savedLogin(user);
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 3);
		main.findViewById(R.id.store).performClick();
		idle(200);
		// The 我 tab's fragment is found by its tag "me"; its scene entry opens LineActivity with
		// isCollect true.
		main.getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(R.id.scene).performClick();
		Intent started = nextStarted();
		assertTrue(started.getBooleanExtra("isCollect", false));
		LineActivity line = start(LineActivity.class, started);
		assertEquals("草原美景路线收藏", ((TextView) line.findViewById(R.id.title)).getText().toString());
		idleUntilShown(line, "古城墙");
		longPress(line.getWindow().getDecorView(), "古城墙", "删除");
		idleUntilToast("删除成功");
		assertEquals(0, count(line));
		assertFalse(get(URLContants.getCollectSceneryListURL(user, "0", "10")).contains("古城墙"));
	}

	/** Taps a category of the header's grid. */
	static void category(LineActivity line, String name) {
		GridView grid = (GridView) line.findViewById(R.id.gridView);
		// Each category whose name matches is tapped, with its child view passed as the clicked
		// view; getChildAt gives null for a position the grid has not laid out.
		for (int i = 0; i < grid.getCount(); i++)
			if (((SceneryCateInfo) grid.getItemAtPosition(i)).getName().equals(name))
				grid.performItemClick(grid.getChildAt(i), i, i);
	}

	/**
	 * The inner ListView of the PullToRefreshListView wraps the adapter to add its header, so the
	 * wrapped adapter counts data rows only.
	 */
	static int count(LineActivity line) {
		return ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) line.findViewById(R.id.pull_refresh_list))
				.getRefreshableView()).getAdapter()).getWrappedAdapter().getCount();
	}

	static SceneryInfoBean item(LineActivity line, int i) {
		return (SceneryInfoBean) ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) line
				.findViewById(R.id.pull_refresh_list)).getRefreshableView()).getAdapter()).getWrappedAdapter().getItem(i);
	}
}
