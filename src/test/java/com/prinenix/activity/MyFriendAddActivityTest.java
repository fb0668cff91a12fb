/*
 * Logs in a new user, builds the add-friends screen, and checks that tapping invite ends in a
 * share success toast.
 */
package com.prinenix.activity;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.prinenix.FriendsFixture.*;

/** Inviting friends through share. */
public class MyFriendAddActivityTest extends AppTestBase {

	@Test
	public void invitesFriendsThroughShare() throws Exception {
		login(newUser());
		MyFriendAddActivity a = Robolectric.buildActivity(MyFriendAddActivity.class).setup().get();
		a.findViewById(R.id.invite).performClick();
		idleUntilToast("分享成功");
	}
}
