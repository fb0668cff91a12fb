/*
 * Checks the channel editor opened from the main tab's more-columns button: categories moved
 * between the user's grid and the others' grid come back to the main tab as a result, are saved
 * for the user in the backend, and are loaded again on login. The editor is built from the intent
 * the main tab started, and its result is handed back with receiveResult, as the two run as
 * separate activities. InfoFragmentTest.columns reads the tab's column strip as one space-joined
 * string, which the assertions compare whole.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.maintab.InfoFragment;
import com.prinenix.fragment.maintab.InfoFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Channels: moving categories between the user's and the others, saved for the user and shown back in the news tab. */
public class ChannelActivityTest extends AppTestBase {

	@Test
	public void chosenCategoriesAreSavedForTheUserAndShownInTheNewsTab() throws Exception {
		// Starting the main tab already logged in makes the chosen categories save under this
		// user.
		String user = newUser();
		savedLogin(user);
		TabMainActivity main = start(TabMainActivity.class, null);
		idleUntilShown(main, "推荐");
		assertNotNull(((ImageView) main.findViewById(R.id.button_more_columns)).getDrawable());
		main.findViewById(R.id.button_more_columns).performClick();
		Intent started = nextStarted();
		assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());

		ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
		GridView mine = (GridView) channels.findViewById(R.id.userGridView);
		GridView others = (GridView) channels.findViewById(R.id.otherGridView);
		// A new user starts with four categories in its own grid and two in the others'.
		assertEquals(4, mine.getCount());
		assertEquals(2, others.getCount());
		// Each item click moves that category to the other grid: 酒店 joins the user's, 美食 leaves
		// it, giving the strip 推荐 景区 攻略 酒店.
		others.performItemClick(others.getChildAt(1), 1, 1); // 酒店
		mine.performItemClick(mine.getChildAt(2), 2, 2); // 美食
		// Back finishes the editor with InfoFragment.CHANNELRESULT as its result code, which is
		// what the main tab must receive.
		channels.onBackPressed();
		assertTrue(channels.isFinishing());
		ShadowActivity shadow = Shadows.shadowOf(channels);
		assertEquals(InfoFragment.CHANNELRESULT, shadow.getResultCode());

		Shadows.shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("推荐 景区 攻略 酒店", InfoFragmentTest.columns(main));
		((android.view.ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(3).performClick();
		// The fourth column is 酒店; tapping it loads that category's news, one item of which is
		// awaited.
		idleUntilShown(main, "湖景民宿推荐");
		// The backend's stored columns must hold the added category and not the removed one.
		String stored = get(URLContants.getCollectNewsColumnURL(user));
		assertTrue(stored, stored.contains("酒店"));
		assertFalse(stored, stored.contains("美食"));
	}

	@Test
	public void aLoginBringsBackTheUsersChosenCategories() throws Exception {
		// The categories are stored straight in the backend for the registered user before any
		// login, so the tab first shows the default columns.
		String name = freshPhone(), user = register(name, "123456");
		post(URLContants.getCollectCateURL(), "userid", user, "objectid", "1,2,4,6");
		TabMainActivity main = start(TabMainActivity.class, null);
		idleUntilShown(main, "推荐");
		assertEquals("推荐 景区 美食 攻略", InfoFragmentTest.columns(main));

		// Logging in from the running tab brings the stored categories back and rebuilds the
		// strip, 酒店 in place of 美食.
		logIn(name, "123456");
		idleUntilShown(main, "酒店");
		assertEquals("推荐 景区 攻略 酒店", InfoFragmentTest.columns(main));
		main.findViewById(R.id.button_more_columns).performClick();
		ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, nextStarted()).setup().get();
		GridView others = (GridView) channels.findViewById(R.id.otherGridView);
		assertEquals(2, others.getCount());
		// findText returns null when no view in the grid shows the text.
		assertTrue("the category the login left out is among the others", findText(others, "美食") != null);
	}
}
