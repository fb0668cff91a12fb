/*
 * Runs MyFriendActivity with fresh users whose care relations are set straight on the backend. One
 * tab lists whom the user cares for, the other lists the fans, and the same ListView shows
 * whichever was picked last. Fan rows hide the cancel button and offer care on a long press, while
 * care rows cancel in place. A tapped row opens that user's circle with the owner id, nick name
 * and content type 1.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static com.prinenix.FriendsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Follow: the users one cares about and one's fans, care and cancel care. */
public class MyFriendActivityTest extends AppTestBase {

	@Test
	public void listsCaresAndFansCaresForAFanAndCancelsACare() throws Exception {
		String me = newUser(), friend = newUser(), fan = newUser();
		// me cares for friend and fan cares for me, so friend shows among the cares and fan among
		// the fans.
		care(me, friend);
		care(fan, me);
		login(me);
		MyFriendActivity a = start(MyFriendActivity.class, null);
		ListView list = FriendsActivityTest.list(a);
		idleUntilShown(a, nick(friend));
		assertEquals("取消关注", ((Button) row(list, nick(friend)).findViewById(R.id.cancelAttent)).getText().toString());
		a.findViewById(R.id.myFans).performClick();
		idleUntilShown(a, nick(fan));
		assertNull(findText(list, nick(friend)));
		assertEquals(View.GONE, row(list, nick(fan)).findViewById(R.id.cancelAttent).getVisibility());
		assertEquals("关注", longPress(list, nick(fan), "关注"));
		idleUntilToast("关注成功");
		a.findViewById(R.id.myFocus).performClick();
		idleUntilShown(a, nick(friend));
		// Once cared for, the fan also appears in the care list.
		assertNotNull(findText(list, nick(fan)));
		row(list, nick(friend)).findViewById(R.id.cancelAttent).performClick();
		idleUntilToast("取消成功");
		assertNull(findText(list, nick(friend)));
		// The backend's own care list confirms both changes, not only the screen.
		String cares = get(URLContants.getUserCareUserListURL(me, "0", "10"));
		assertTrue(cares.contains(nick(fan)));
		assertFalse(cares.contains(nick(friend)));
	}

	@Test
	public void aRowOpensThatUsersCircleAndAddOpensTheSearch() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		login(me);
		MyFriendActivity a = start(MyFriendActivity.class, null);
		ListView list = FriendsActivityTest.list(a);
		idleUntilShown(a, nick(friend));
		clickRow(list, nick(friend));
		Intent opened = nextStarted();
		assertEquals(FriendsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(friend, opened.getStringExtra(FriendsActivity.SET_OWNER_ID));
		assertEquals(nick(friend), opened.getStringExtra(FriendsActivity.SET_FRIEND_NICK_NAME));
		assertEquals(1, opened.getIntExtra(FriendsActivity.SET_CONTENT_TYPE, 0));
		a.findViewById(R.id.right_view).performClick();
		assertEquals(MyFriendAddActivity.class.getName(), nextStarted().getComponent().getClassName());
		String name = nick(friend);
		// The nick name is read before going offline, since the fans load must fail yet still
		// clear the care rows shown before it.
		offline();
		a.findViewById(R.id.myFans).performClick();
		idleAndDraw(300);
		assertNull("no one I care about among my fans when they fail to load", findText(list, name));
	}
}
