/*
 * Exercises the friends-circle screen against the backend: FriendsFixture sets up cares and
 * dynamics, circle starts FriendsActivity with an owner id and a content type, and the tests act
 * on rows of its pull-to-refresh list. Type 2 shows the owner's and cared-for users' dynamics, 1 a
 * single user's own and 4 the collected ones, each told apart by title and rows. Praise, comment,
 * delete and collect go through row buttons and long-press menus and are checked on screen and,
 * for deletions, in the backend's lists.
 */
package com.prinenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.photoselector.model.PhotoModel;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.prinenix.FriendsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Friends circle: the dynamics, praise, comment, delete one's own, collect, background. */
public class FriendsActivityTest extends AppTestBase {

	/** The circle as FoundFragment (2), a user's row (1) or the collections (4) start it. */
	static FriendsActivity circle(String owner, int type) {
		// The two extras decide the screen: the owner id whose dynamics, the type which list and
		// title.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class);
		i.putExtra(FriendsActivity.SET_OWNER_ID, owner);
		i.putExtra(FriendsActivity.SET_CONTENT_TYPE, type);
		return start(FriendsActivity.class, i);
	}

	static ListView list(Activity a) {
		// Rows and texts are looked up on the plain ListView inside the pull-to-refresh wrapper.
		return ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void theCircleShowsMineAndMyFriendsDynamicsAndOpensAFriendsOwn() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		publish(friend, "青山湖的风");
		publish(me, "我的第一条");
		login(me);
		FriendsActivity a = circle(me, 2);
		idleUntilShown(a, "青山湖的风");
		idleUntilShown(a, "我的第一条");
		// The viewer's nick, read from the backend, must be on screen as well as both dynamics.
		idleUntilShown(a, nick(me));
		assertEquals("朋友圈", title(a));
		// Tapping a row's head image opens the poster's own circle, owner the friend and type 1.
		row(list(a), "青山湖的风").findViewById(R.id.headerImg).performClick();
		Intent opened = nextStarted();
		assertEquals(friend, opened.getStringExtra(FriendsActivity.SET_OWNER_ID));
		assertEquals(1, opened.getIntExtra(FriendsActivity.SET_CONTENT_TYPE, 0));
		FriendsActivity his = start(FriendsActivity.class, opened);
		idleUntilShown(his, "青山湖的风");
		// The friend's circle holds only the friend's dynamics, and its title is the friend's
		// nick.
		assertNull(findText(his.getWindow().getDecorView(), "我的第一条"));
		assertEquals(nick(friend), title(his));
		// The right view starts the publish screen for a result; going offline before RESULT_OK
		// arrives makes the reload it triggers fail, after which the list must hold no rows.
		a.findViewById(R.id.right_view).performClick();
		ShadowActivity.IntentForResult publish = Shadows.shadowOf(a).getNextStartedActivityForResult();
		offline();
		Shadows.shadowOf(a).receiveResult(publish.intent, Activity.RESULT_OK, null);
		idleAndDraw(300);
		assertNull("no row left when the reload fails", findText(list(a), "我的第一条"));
	}

	@Test
	public void praisesAndCommentsADynamic() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		publish(friend, "赞我吧");
		login(me);
		final FriendsActivity a = circle(me, 2);
		idleUntilShown(a, "赞我吧");
		// The oper button opens the row's actions, from which good_img praises.
		row(list(a), "赞我吧").findViewById(R.id.oper).performClick();
		row(list(a), "赞我吧").findViewById(R.id.good_img).performClick();
		final String myNick = nick(me);
		// The row is looked up afresh on each check, as the list reloads after the praise and
		// replaces its row views.
		idleUntil("my praise", new Callable<Boolean>() {
			public Boolean call() {
				return findText(list(a), "赞我吧") != null // the row back after the list's reload
						&& findText(row(list(a), "赞我吧").findViewById(R.id.zan), myNick) != null;
			}
		});
		row(list(a), "赞我吧").findViewById(R.id.comment_img).performClick();
		// An empty comment is refused by a toast, before any request.
		a.findViewById(R.id.send_msg).performClick();
		assertEquals("请输入评论内容", lastToast());
		((EditText) a.findViewById(R.id.comment_edit)).setText("真好看");
		a.findViewById(R.id.send_msg).performClick();
		// The comment input being hidden (GONE) marks the comment as sent.
		final View input = a.findViewById(R.id.comment_edit_layout);
		idleUntil("the comment sent", new Callable<Boolean>() {
			public Boolean call() {
				return input.getVisibility() == View.GONE;
			}
		});
		idleUntilShown(a, "真好看");
		// a second tap takes the praise back
		row(list(a), "赞我吧").findViewById(R.id.good_img).performClick();
		idleUntil("my praise gone", new Callable<Boolean>() {
			public Boolean call() {
				return findText(list(a), "赞我吧") != null // the row back after the list's reload
						&& findText(row(list(a), "赞我吧").findViewById(R.id.zan), myNick) == null;
			}
		});
	}

	@Test
	public void deletesOnlyOnesOwnDynamic() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		publish(friend, "朋友的动态");
		publish(me, "我的动态");
		login(me);
		FriendsActivity a = circle(me, 2);
		idleUntilShown(a, "朋友的动态");
		idleUntilShown(a, "我的动态");
		// longPress returns the menu items joined by commas and taps the named item, or none for
		// null: others' dynamics offer only 收藏, one's own also 删除.
		assertEquals("收藏", longPress(list(a), "朋友的动态", null));
		assertEquals("收藏,删除", longPress(list(a), "我的动态", "删除"));
		idleUntilToast("删除成功");
		assertNull(findText(a.getWindow().getDecorView(), "我的动态"));
		// The backend's circle list, ten from the start, must no longer hold the deleted dynamic.
		assertFalse(get(URLContants.getFriendOfFriendListURL(me, "0", "10")).contains("我的动态"));
	}

	@Test
	public void collectsADynamicAndDeletesItFromTheCollection() throws Exception {
		String me = newUser(), friend = newUser();
		care(me, friend);
		publish(friend, "值得收藏");
		login(me);
		FriendsActivity a = circle(me, 2);
		idleUntilShown(a, "值得收藏");
		longPress(list(a), "值得收藏", "收藏");
		idleUntilToast("收藏成功");
		// The collections (type 4) are titled 朋友圈收藏 and their menu offers only 删除.
		FriendsActivity collected = circle(me, 4);
		idleUntilShown(collected, "值得收藏");
		assertEquals("朋友圈收藏", title(collected));
		assertEquals("删除", longPress(list(collected), "值得收藏", "删除"));
		idleUntilToast("删除成功");
		assertNull(findText(collected.getWindow().getDecorView(), "值得收藏"));
		assertFalse(get(URLContants.getUserCollectFriendsDynamicListURL(me, "0", "10")).contains("值得收藏"));
	}

	@Test
	public void changesTheBackgroundOfOnesOwnCircleOnly() throws Exception {
		String me = newUser(), friend = newUser();
		login(me);
		// On another user's circle the background tap starts nothing.
		FriendsActivity his = circle(friend, 1);
		his.findViewById(R.id.img_bg).performClick();
		assertNull(nextStarted());
		FriendsActivity a = circle(me, 2);
		a.findViewById(R.id.img_bg).performClick();
		ShadowActivity.IntentForResult select = Shadows.shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PhotoSelectorActivity.class.getName(), select.intent.getComponent().getClassName());
		// The picker is asked for one photo at most through key_max.
		assertEquals(1, select.intent.getIntExtra("key_max", 0));
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		// A real 8 by 8 image file is written and handed back as the chosen photos, with the
		// request code the activity used.
		photos.add(new PhotoModel(picture(File.createTempFile("pic", ".png"), 8, 8).getPath()));
		Intent chosen = new Intent().putExtra("photos", photos);
		Shadows.shadowOf(a).callOnActivityResult(select.requestCode, Activity.RESULT_OK, chosen);
		idleUntilToast("设置成功");
		// The backend's user detail then shows the HeadImgs field pointing at an uploaded file.
		assertTrue(get(URLContants.getUserDetailURL(me, me)).contains("\"HeadImgs\":\"https://admin.tourguide.example/upload/"));
	}
}
