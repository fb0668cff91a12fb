/*
 * Tests the news columns of the first tab, read through columns as space-separated names such as
 * "推荐 景区 美食 攻略". The backend is turned off with Backend.stop or offline and turned back on in
 * finally blocks or right after. Category states changed through setcatestate are restored in
 * finally, so later tests see the same four columns. MyNewsFragmentTest.list supplies the news
 * list of a column page.
 */
package com.prinenix.fragment.maintab;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.ChannelActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.fragment.MyNewsFragment;
import com.prinenix.fragment.MyNewsFragmentTest;
import com.prinenix.server.Backend;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Categories: the backend's news categories as column tabs over a pager with one news list each, cached for offline starts. */
public class InfoFragmentTest extends AppTestBase {

	public static String columns(TabMainActivity activity) {
		ViewGroup columns = (ViewGroup) activity.findViewById(R.id.mRadioGroup_content);
		StringBuilder names = new StringBuilder();
		// Children are read in order, so the string follows column order. The separator goes only
		// between names, so no columns gives an empty string.
		for (int i = 0; i < columns.getChildCount(); i++)
			names.append(names.length() > 0 ? " " : "").append(((TextView) columns.getChildAt(i).findViewById(R.id.tab_content)).getText());
		return names.toString();
	}

	@Test
	public void theFirstFourCategoriesAreColumnsEachWithItsNewsList() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		idleUntilShown(activity, "推荐");
		assertEquals("推荐 景区 美食 攻略", columns(activity));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.mViewPager);
		assertEquals(4, pager.getAdapter().getCount());
		((ViewGroup) activity.findViewById(R.id.mRadioGroup_content)).getChildAt(2).performClick();
		// Clicking the third column (index 2) turns the pager to page 2, which is a
		// MyNewsFragment, and marks that column selected.
		assertEquals(2, pager.getCurrentItem());
		assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MyNewsFragment);
		idleUntilShown(activity, "夜市小吃地图");
		assertTrue(((ViewGroup) activity.findViewById(R.id.mRadioGroup_content)).getChildAt(2).isSelected());
	}

	@Test
	public void offlineTheCachedCategoriesNewsAndDetailsAreShown() throws Exception {
		TabMainActivity online = start(TabMainActivity.class, null);
		idleUntilShown(online, "湖畔日出");
		// Opening 湖畔日出 online puts its detail in the cache. Offline, the new start must show the
		// cached columns, the list and the same detail text.
		clickRow(MyNewsFragmentTest.list(online, 0), "湖畔日出");
		idleUntilShown(online, "清晨五点半");
		Backend.stop();
		try {
			TabMainActivity offline = start(TabMainActivity.class, null);
			idleUntilShown(offline, "春季赏花好去处");
			assertEquals("推荐 景区 美食 攻略", columns(offline));
			clickRow(MyNewsFragmentTest.list(offline, 0), "湖畔日出");
			idleUntilShown(offline, "清晨五点半");
		} finally {
			Backend.start();
		}
	}

	@Test
	public void fewerThanFourCategoriesAreAllColumns() throws Exception {
		// Turning categories 3 to 6 off with state=0 leaves two, and both become columns. finally
		// sets state=1 for the same four ids.
		for (int id = 3; id <= 6; id++)
			get(URLContants.interfaceURL + "/api/news/setcatestate?state=0&id=" + id);
		try {
			TabMainActivity activity = start(TabMainActivity.class, null);
			idleUntilShown(activity, "推荐");
			assertEquals("推荐 景区", columns(activity));
		} finally {
			for (int id = 3; id <= 6; id++)
				get(URLContants.interfaceURL + "/api/news/setcatestate?state=1&id=" + id);
		}
	}

	@Test
	public void aLoginAfterTheCategoriesFailedShowsTheUsersColumns() throws Exception {
		// Starting with the backend unreachable and nothing cached loads no columns. A fresh login
		// made after online() must still bring all four columns.
		offline();
		TabMainActivity activity = start(TabMainActivity.class, null);
		idle(300); // no categories, none cached
		online();
		String name = freshPhone();
		register(name, "123456");
		logIn(name, "123456");
		idleUntilShown(activity, "推荐");
		assertEquals("推荐 景区 美食 攻略", columns(activity));
	}

	@Test
	public void refreshAfterRemovingTheChosenColumnRefreshesTheShownOne() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		idleUntilShown(activity, "推荐");
		((ViewGroup) activity.findViewById(R.id.mRadioGroup_content)).getChildAt(3).performClick();
		activity.findViewById(R.id.button_more_columns).performClick();
		Intent started = nextStarted();
		ChannelActivity channels = start(ChannelActivity.class, started);
		GridView mine = (GridView) channels.findViewById(R.id.userGridView);
		// Each click at position 1 removes the column then at index 1, because the remaining
		// columns shift left. Three clicks therefore take the three named columns in turn.
		for (int i = 0; i < 3; i++)
			mine.performItemClick(null, 1, 1); // 景区, 美食, 攻略 out
		channels.onBackPressed();
		// Delivering InfoFragment.CHANNELRESULT by hand applies the change and leaves only 推荐, so
		// the chosen column index 3 no longer exists.
		Shadows.shadowOf(activity).receiveResult(started, InfoFragment.CHANNELRESULT, null);
		assertEquals("推荐", columns(activity));
		View page = activity.findViewById(R.id.mViewPager);
		// Climbs to the ancestor holding left_view. Its click must load 推荐's news, 春季赏花好去处, even
		// though the chosen column was removed.
		while (page.findViewById(R.id.left_view) == null)
			page = (View) page.getParent();
		page.findViewById(R.id.left_view).performClick();
		idleUntilShown(activity, "春季赏花好去处");
	}
}
