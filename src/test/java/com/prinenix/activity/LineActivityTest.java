package com.prinenix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.bean.list.SceneryCateInfo;
import com.prinenix.bean.list.SceneryInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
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
		((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(2).performClick();
		main.findViewById(R.id.scene).performClick();
		Intent started = nextStarted();
		assertEquals(LineActivity.class.getName(), started.getComponent().getClassName());
		LineActivity line = start(LineActivity.class, started);
		idleUntilShown(line, "青山湖");
		assertNotNull(findText(line.getWindow().getDecorView(), "门票90元"));
		category(line, "古迹");
		idleUntilShown(line, "古城墙");
		assertNull(findText(line.getWindow().getDecorView(), "青山湖"));
	}

	@Test
	public void pullingUpAddsTheNextPageAndPullingDownReloads() throws Exception {
		final LineActivity line = start(LineActivity.class, new Intent());
		idleUntilShown(line, "青山湖");
		category(line, "乐园");
		idleUntil("the first page", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 10;
			}
		});
		assertEquals("游乐园5号", item(line, 0).getName());
		pull(line, -1);
		idleUntil("the second page", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 11;
			}
		});
		assertEquals("欢乐谷", item(line, 10).getName());
		pull(line, 1);
		idleUntil("the first page again", new Callable<Boolean>() {
			public Boolean call() {
				return count(line) == 10;
			}
		});
	}

	@Test
	public void aKeywordSearchListsTheMatchingSceneries() throws Exception {
		LineActivity line = start(LineActivity.class, new Intent());
		((EditText) line.findViewById(R.id.search_editor)).setText("城墙");
		line.findViewById(R.id.search).performClick();
		Intent started = nextStarted();
		assertTrue(started.getBooleanExtra("isSearch", false));
		LineActivity result = start(LineActivity.class, started);
		assertNull("no search bar on the results", result.findViewById(R.id.search_editor));
		idleUntilShown(result, "古城墙");
		assertEquals(1, count(result));
	}

	@Test
	public void theCollectionListsTheUsersSceneriesAndDeletesOne() throws Exception {
		post("/api/collect/scenery", "userid=2&objectid=3");
		savedLogin("2");
		TabMainActivity main = start(TabMainActivity.class, null);
		((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(3).performClick();
		main.findViewById(R.id.store).performClick();
		idle(200);
		main.getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(R.id.scene).performClick();
		Intent started = nextStarted();
		assertTrue(started.getBooleanExtra("isCollect", false));
		LineActivity line = start(LineActivity.class, started);
		assertEquals("草原美景路线收藏", ((TextView) line.findViewById(R.id.title)).getText().toString());
		idleUntilShown(line, "古城墙");
		findText(line.getWindow().getDecorView(), "古城墙").performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		menu.getListView().performItemClick(null, 0, 0);
		idleUntil("deleted", new Callable<Boolean>() {
			public Boolean call() {
				return "删除成功".equals(lastToast());
			}
		});
		assertEquals(0, count(line));
		assertFalse(get("/api/collect/getscenery?userid=2&pindex=0&psize=10").contains("古城墙"));
	}

	/** Taps a category of the header's grid. */
	static void category(LineActivity line, String name) {
		GridView grid = (GridView) line.findViewById(R.id.gridView);
		for (int i = 0; i < grid.getCount(); i++)
			if (((SceneryCateInfo) grid.getItemAtPosition(i)).getName().equals(name))
				grid.performItemClick(grid.getChildAt(i), i, i);
	}

	static int count(LineActivity line) {
		return ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) line.findViewById(R.id.pull_refresh_list))
				.getRefreshableView()).getAdapter()).getWrappedAdapter().getCount();
	}

	static SceneryInfoBean item(LineActivity line, int i) {
		return (SceneryInfoBean) ((HeaderViewListAdapter) ((ListView) ((PullToRefreshListView) line
				.findViewById(R.id.pull_refresh_list)).getRefreshableView()).getAdapter()).getWrappedAdapter().getItem(i);
	}

	/** A finger drag on the list: up (-1, at its end) or down (1, at its start), then release. */
	static void pull(LineActivity line, int direction) {
		PullToRefreshListView list = (PullToRefreshListView) line.findViewById(R.id.pull_refresh_list);
		ListView lv = list.getRefreshableView();
		// not in touch mode: the last selectable row is the last scenery, above the list's own footer
		lv.setSelection(direction < 0 ? lv.getCount() - 2 : 0);
		idle(100);
		long t = SystemClock.uptimeMillis();
		float y = 300;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y + direction * i * 60, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y + direction * 600, 0));
	}

	static String get(String path) throws Exception {
		InputStream in = new URL("http://api.example" + path).openStream();
		String s = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}

	static String post(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}
