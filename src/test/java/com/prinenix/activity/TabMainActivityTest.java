/*
 * Drives the main tab activity through its start, tab switching, content that depends on a login,
 * and back-key handling. Each test starts the activity, after savedLogin has stored a user where
 * one is needed, then picks pages by clicking indicator children or calling tab. It checks the
 * static viewPager's current item and the texts that appear once loading settles. The location
 * test simulates a GPS fix before start and polls a nearby query until the app has stored the
 * position.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.MyStoreFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start: the four tabs, a saved login, switching tabs, back on a sub-page and twice back to exit. */
public class TabMainActivityTest extends AppTestBase {

	@Test
	public void startsOnTheNewsTabWithTheBackendsCategories() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		idleUntilShown(activity, "推荐");
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabmain_indicator);
		// The indicator holds one child per page, so tab indexes 0 to 3 are the valid ones used by
		// these tests.
		assertEquals(4, tabs.getChildCount());
		assertNotNull(findText(tabs, "资讯"));
		assertNotNull(findText(tabs, "我"));
		assertEquals(0, TabMainActivity.viewPager.getCurrentItem());
		assertNotNull(findText(activity.findViewById(R.id.mRadioGroup_content), "景区"));
		// The category bar shows only the categories the user chose, so a known category outside
		// that choice must be absent.
		assertNull("a category the user has not chosen", findText(activity.findViewById(R.id.mRadioGroup_content), "酒店"));
	}

	@Test
	public void aSavedLoginShowsItsUserOnTheMeTabWhoseAvatarOpensInFull() throws Exception {
		savedLogin("2");
		TabMainActivity activity = start(TabMainActivity.class, null);
		tab(activity, 3);
		assertEquals(3, TabMainActivity.viewPager.getCurrentItem());
		idleUntilShown(activity, "旅行者阿青");
		// Drains every intent started so far, so the next nextStarted call returns the one the
		// avatar click fires.
		while (nextStarted() != null)
			; // the GPS settings page a logged-in start asks for
		activity.findViewById(R.id.iv_avatar).performClick();
		Intent photo = nextStarted();
		assertEquals(PhotoShowActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals("https://admin.tourguide.example/img/user2.png", photo.getStringExtra("imageurl"));
	}

	@Test
	public void tappingATabShowsItsPage() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.tabmain_indicator);
		tabs.getChildAt(1).performClick();
		assertEquals(1, TabMainActivity.viewPager.getCurrentItem());
		idleUntilShown(activity, "晒出你的春游照");
		tabs.getChildAt(2).performClick();
		assertEquals(2, TabMainActivity.viewPager.getCurrentItem());
		tabs.getChildAt(3).performClick();
		idleUntilShown(activity, "点击登录");
	}

	@Test
	public void backLeavesASubPageThenTwiceBackExits() throws Exception {
		savedLogin("1");
		TabMainActivity activity = start(TabMainActivity.class, null);
		tab(activity, 3);
		activity.findViewById(R.id.store).performClick();
		idle(200);
		// The store page is added under the tag "me"; idle gives the fragment transaction time to
		// commit before the lookup.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("me") instanceof MyStoreFragment);
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("me"));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		// The first back press removes the sub-page rather than acting on the activity.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("me"));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// With no sub-page left, one back press only shows the exit warning and keeps the activity
		// open; a second press right after finishes it.
		assertEquals("再按一次退出", lastToast());
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aLoggedInStartSendsThePositionToTheBackend() throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		ShadowLocationManager shadow = Shadows.shadowOf(lm);
		shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(30.5);
		here.setLongitude(120.75);
		shadow.simulateLocation(here);
		savedLogin("1");
		start(TabMainActivity.class, null);
		idleUntil("the position stored", new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Polls a nearby query at the simulated point (longitude 120.75, latitude 30.5)
				// until its answer holds a Distance of "0", which shows that the logged-in start
				// posted that position.
				return get(URLContants.getNearbyFriendsURL("2", "0", "1", "120.75", "30.5")).contains("\"Distance\":\"0\"");
			}
		});
	}
}
