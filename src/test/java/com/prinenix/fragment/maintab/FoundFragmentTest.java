/*
 * Tests the discover tab, page index 2 of TabMainActivity, through the static
 * FoundFragment.instance. The badge test builds friends and dynamics with FriendsFixture's care
 * and publish. It reads the circle's intent from the activity-for-result record and runs
 * FriendsActivity itself. It then feeds the circle's result code back to the main activity by
 * hand, since Robolectric does not deliver results on its own.
 */
package com.prinenix.fragment.maintab;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.activity.TripActivity;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static com.prinenix.FriendsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The discover tab: the friends circle entry with its new-dynamics badge; not logged in -> login. */
public class FoundFragmentTest extends AppTestBase {

	@Test
	public void theBadgeCountsTheFriendsNewDynamicsUntilTheCircleIsOpened() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		publish(friend, "旧的动态");
		TabMainActivity a = start(TabMainActivity.class, null);
		login(me); // after the discover page was made, as the login screen leaves it
		tab(a, 2);
		View entry = FoundFragment.instance.getView().findViewById(R.id.friends);
		entry.performClick();
		ShadowActivity.IntentForResult opened = Shadows.shadowOf(a).getNextStartedActivityForResult();
		// The circle opens for the logged-in user with content type 2. The default of 0 makes a
		// missing extra fail.
		assertEquals(me, opened.intent.getStringExtra(FriendsActivity.SET_OWNER_ID));
		assertEquals(2, opened.intent.getIntExtra(FriendsActivity.SET_CONTENT_TYPE, 0));
		FriendsActivity circle = start(FriendsActivity.class, opened.intent);
		idleUntilShown(circle, "旧的动态");
		circle.finish();
		publish(friend, "新的动态");
		// The second dynamic is published after the circle was closed. Switching to tab 0 and back
		// to tab 2 is what brings the badge up here.
		tab(a, 0);
		tab(a, 2);
		final View picture = FoundFragment.instance.getView().findViewById(R.id.sivFriendsCircleDynamicPic);
		idleUntil("the badge", new Callable<Boolean>() {
			public Boolean call() {
				return picture.getVisibility() == View.VISIBLE;
			}
		});
		// The count text is the second child of the picture's parent. One dynamic newer than the
		// last visit gives "1".
		TextView badge = (TextView) ((ViewGroup) picture.getParent()).getChildAt(1);
		assertEquals("1", badge.getText().toString());
		// opened again, the circle shows the new dynamic and the badge goes
		entry.performClick();
		opened = Shadows.shadowOf(a).getNextStartedActivityForResult();
		circle = start(FriendsActivity.class, opened.intent);
		idleUntilShown(circle, "新的动态");
		// The circle's result code, passed under the original request code, hides both the picture
		// and the count.
		Shadows.shadowOf(a).callOnActivityResult(opened.requestCode, Shadows.shadowOf(circle).getResultCode(), null);
		idle(200);
		assertEquals(View.GONE, picture.getVisibility());
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void notLoggedInItAsksForLoginAndGoesBackToTheNewsWhenRefused() throws Exception {
		TabMainActivity a = start(TabMainActivity.class, null);
		tab(a, 2);
		ShadowActivity.IntentForResult login = Shadows.shadowOf(a).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// A cancelled login result sends the pager back to item 0, the news, while the activity
		// stays open.
		Shadows.shadowOf(a).callOnActivityResult(login.requestCode, Activity.RESULT_CANCELED, null);
		assertEquals(0, TabMainActivity.viewPager.getCurrentItem());
		assertFalse(a.isFinishing());
	}

	@Test
	public void theEntriesOpenTripsAndLinesUnlessSwitchedOff() throws Exception {
		savedLogin(newUser());
		// Storing false under "scene" before the start hides the scene entry, while travel_share
		// still opens TripActivity.
		LocalUserInfo.getInstance(RuntimeEnvironment.getApplication()).setUserInfo("scene", false);
		TabMainActivity a = start(TabMainActivity.class, null);
		tab(a, 2);
		View found = FoundFragment.instance.getView();
		assertEquals(View.GONE, found.findViewById(R.id.scene).getVisibility());
		found.findViewById(R.id.travel_share).performClick();
		assertEquals(TripActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
