/*
 * Checks the add-friend activity's two ways of finding users: by the position of the device and by
 * a keyword. Users are created and followed through FriendsFixture helpers and backend posts, and
 * the nearby search runs against a simulated GPS fix at the spot two users were posted at. A
 * result row opens FriendsActivity for that user, its 关注 button follows the user, and back closes
 * the results before the activity.
 */
package com.prinenix.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.MyFriendAddActivity;
import com.prinenix.activity.TabMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.Callable;

import static com.prinenix.FriendsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding friends: the users near one's position and the users found by a keyword. */
public class MyFriendResultFragmentTest extends AppTestBase {

	/**
	 * Both extras are read with a default of 0 or null, so a row that starts FriendsActivity
	 * without them fails here.
	 */
	private static void opens(ListView list, String nick, String userId) {
		clickRow(list, nick);
		Intent opened = nextStarted();
		assertEquals(userId, opened.getStringExtra(FriendsActivity.SET_OWNER_ID));
		assertEquals(1, opened.getIntExtra(FriendsActivity.SET_CONTENT_TYPE, 0));
	}

	/** The result list once it shows the text (the search box shows it too). */
	private static ListView resultList(final MyFriendAddActivity a, final String text) throws Exception {
		// Results arrive asynchronously and the list view may not exist yet, hence the null check
		// inside the poll.
		idleUntil("results showing " + text, new Callable<Boolean>() {
			public Boolean call() {
				View list = a.findViewById(R.id.resultList);
				return list != null && findText(list, text) != null;
			}
		});
		return (ListView) a.findViewById(R.id.resultList);
	}

	/** The 关注 button of the followed user's row once the list reuses that row for the other user, as on a scroll. */
	private static String recycledButton(ListView list, String followed, String other) {
		View row = row(list, followed);
		// The followed user's row is passed as convertView for the other user's position, as a
		// ListView does while scrolling; the button must then show the other user's state, not
		// keep the followed one's.
		View reused = list.getAdapter().getView(list.getPositionForView(row(list, other)), row, list);
		return ((TextView) reused.findViewById(R.id.attent)).getText().toString();
	}

	@Test
	public void nearbyListsTheUsersAroundThePositionAndCaresForOne() throws Exception {
		String me = newUser(), near = newUser(), other = newUser();
		// gpsx is the longitude and gpsy the latitude, matching the simulated fix below (longitude
		// 100.25, latitude -20.5).
		post(URLContants.getUpdateUserGPSPositionURL(), "userid", near, "gpsx", "100.25", "gpsy", "-20.5");
		post(URLContants.getUpdateUserGPSPositionURL(), "userid", other, "gpsx", "100.25", "gpsy", "-20.5");
		ShadowLocationManager location = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		// The provider is enabled before the fix is simulated.
		location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(-20.5);
		here.setLongitude(100.25);
		location.simulateLocation(here);
		savedLogin(me);
		start(TabMainActivity.class, null);
		MyFriendAddActivity a = Robolectric.buildActivity(MyFriendAddActivity.class).setup().get();
		a.findViewById(R.id.nearby).performClick();
		ListView list = resultList(a, nick(near));
		// The first user posted at this spot is listed at position 0.
		assertEquals(0, list.getPositionForView(row(list, nick(near))));
		opens(list, nick(near), near);
		assertEquals("关注", ((TextView) row(list, nick(near)).findViewById(R.id.attent)).getText().toString());
		row(list, nick(near)).findViewById(R.id.attent).performClick();
		idleUntilToast("关注成功！！");
		assertTrue(get(URLContants.getUserCareUserListURL(me, "0", "10")).contains(nick(near)));
		// The other user is not followed, so the reused row must show 关注 again.
		assertEquals("关注", recycledButton(list, nick(near), nick(other)));
		// back closes the results: no longer listening for positions
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Waits 200 ms so the back step has run before the receiver check.
		idle(200);
		assertFalse(Shadows.shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("update_gps_success")));
	}

	@Test
	public void aFoundUsersRowReusedForAnotherShowsWhetherThatOneIsFollowed() throws Exception {
		// The nanoTime suffix makes the names unique to this run, so the keyword finds only the
		// two users registered here.
		String me = newUser(), key = "row" + System.nanoTime();
		// Only the "a" user is followed, so the "b" user's view must show 关注 when it reuses the
		// "a" row.
		care(me, register(key + "a", "123456"));
		register(key + "b", "123456");
		login(me);
		MyFriendAddActivity a = Robolectric.buildActivity(MyFriendAddActivity.class).setup().get();
		((EditText) a.findViewById(R.id.search_editor)).setText(key);
		a.findViewById(R.id.search).performClick();
		assertEquals("关注", recycledButton(resultList(a, key + "b"), key + "a", key + "b"));
	}

	@Test
	public void searchFindsUsersByKeyword() throws Exception {
		String me = newUser(), found = newUser();
		login(me);
		MyFriendAddActivity a = Robolectric.buildActivity(MyFriendAddActivity.class).setup().get();
		a.findViewById(R.id.search).performClick();
		// An empty keyword is refused with a toast and searches nothing.
		assertEquals("请输入搜索关键字", lastToast());
		((EditText) a.findViewById(R.id.search_editor)).setText(nick(found));
		a.findViewById(R.id.search).performClick();
		final ListView list = resultList(a, nick(found));
		opens(list, nick(found), found);
		((EditText) a.findViewById(R.id.search_editor)).setText("没有这个人");
		a.findViewById(R.id.search).performClick();
		final View empty = a.findViewById(R.id.result_empty);
		idleUntil("no result", new Callable<Boolean>() {
			public Boolean call() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		// With no result, the empty view replaces the list, which is hidden.
		assertEquals(View.GONE, list.getVisibility());
		assertEquals("没有找到相关用户", ((TextView) empty).getText().toString());
		// a later search with results shows the list again
		((EditText) a.findViewById(R.id.search_editor)).setText(nick(found));
		a.findViewById(R.id.search).performClick();
		resultList(a, nick(found));
		assertEquals(View.GONE, empty.getVisibility());
		// back closes the results first
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		assertFalse(a.isFinishing());
		// After back the result list is out of the view tree, while the activity stays open.
		assertEquals(null, a.findViewById(R.id.resultList));
	}
}
