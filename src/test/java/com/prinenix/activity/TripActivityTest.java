/*
 * Tests the trip list activity reached from the discover tab, from my collections, and through a
 * bare intent. TripData creates trips before each activity starts, so the list loads them from the
 * backend. Rows are found by title, and each click is checked by the intent it fires. Paging and
 * reload checks count list items with rows, which leaves out the pull-to-refresh header and
 * footer.
 */
package com.prinenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.bean.list.TripListInfo;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Trip list: all trips from the discover tab, the collected ones from my collections, paging, opening a trip. */
public class TripActivityTest extends AppTestBase {

	@Test
	public void theDiscoverTabListsTheTripsAndATripOpensItsDetail() throws Exception {
		String id = TripData.add("2", "列表里的游记", "/img/a.png", "山");
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 2);
		main.findViewById(R.id.travel_share).performClick();
		TripActivity trips = start(TripActivity.class, nextStarted());
		// Opened from the discover tab, the list is titled 旅途分享; from my collections below, it is
		// titled 旅途分享收藏.
		assertEquals("旅途分享", ((TextView) trips.findViewById(R.id.title)).getText().toString());
		idleUntilShown(trips, "列表里的游记");
		clickRow(trips, "列表里的游记");
		Intent info = nextStarted();
		assertEquals(TripInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(id, info.getStringExtra("tripId"));
		assertEquals("列表里的游记", info.getStringExtra("title"));
		// A newly added trip has no comments, so the list hands "0" to the detail page as its
		// comment count.
		assertEquals("0", info.getStringExtra("commentsNum"));
	}

	@Test
	public void myCollectionsListOnlyTheCollectedTrips() throws Exception {
		String kept = TripData.add("1", "收藏的游记", "/img/b.png", "湖");
		TripData.add("1", "没收藏的游记", "/img/c.png", "桥");
		TripData.collect("2", kept);
		savedLogin("2");
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 3);
		main.findViewById(R.id.store).performClick();
		idle(200);
		main.findViewById(R.id.share).performClick();
		TripActivity trips = start(TripActivity.class, nextStarted());
		assertEquals("旅途分享收藏", ((TextView) trips.findViewById(R.id.title)).getText().toString());
		idleUntilShown(trips, "收藏的游记");
		// User 2 collected only the first of user 1's two trips, so the collection list must leave
		// out the second.
		assertNull(findText(trips.getWindow().getDecorView(), "没收藏的游记"));
	}

	@Test
	public void pullingUpLoadsTheNextPage() throws Exception {
		for (int i = 1; i <= 11; i++)
			TripData.add("2", "分页游记" + i, "/img/p.png", "第" + i + "张");
		final TripActivity trips = start(TripActivity.class, new Intent());
		idleUntilShown(trips, "分页游记11");
		final ListView list = ((PullToRefreshListView) trips.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Eleven trips were added and a page holds ten, newest first; with the header at position
		// 0, positions 1 to 10 hold trips 11 down to 2, so position 10 is trip 2.
		assertEquals(10, rows(list));
		assertEquals("分页游记2", ((TripListInfo) list.getItemAtPosition(10)).getTitle());
		// A pull up asks for the next page; once more than ten trips are listed, the oldest, trip
		// 1, follows at position 11.
		pull(list, false);
		idleUntil("the second page", new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) > 10;
			}
		});
		assertEquals("分页游记1", ((TripListInfo) list.getItemAtPosition(11)).getTitle());
	}

	@Test
	public void publishingATripNeedsALogin() throws Exception {
		TripActivity trips = start(TripActivity.class, new Intent());
		trips.findViewById(R.id.right_view).performClick();
		// Without a login, the publish button opens the login page instead of the publish page.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aFailedReloadAfterPublishingLeavesNoRow() throws Exception {
		TripData.add("2", "发布前的游记", "/img/q.png", "塔");
		login("1");
		TripActivity trips = start(TripActivity.class, new Intent());
		idleUntilShown(trips, "发布前的游记");
		trips.findViewById(R.id.right_view).performClick();
		ShadowActivity.IntentForResult publish = Shadows.shadowOf(trips).getNextStartedActivityForResult();
		assertEquals(TripPublishActivity.class.getName(), publish.intent.getComponent().getClassName());
		// With the network off, the reload that follows the publish result fails, and the list
		// must then show no rows, not even the trip loaded before.
		offline();
		Shadows.shadowOf(trips).receiveResult(publish.intent, Activity.RESULT_OK, null);
		idleAndDraw(300);
		assertNull(findText(trips.getWindow().getDecorView(), "发布前的游记"));
	}

	/** The trips the list holds (without the pull-to-refresh header and footer). */
	static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}
}
