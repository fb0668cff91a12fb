/*
 * Checks the collections reached from the 我 tab: collected news, collected activities, and entries
 * that start the trip, line and dynamic pages. Each test collects for a new user by posting to the
 * backend before logging in, opens a sub-page through openMe, and finds it through the fragment
 * tag "me". Listing, opening, long-press deletion and paging are checked on screen and against the
 * backend's collect lists.
 */
package com.prinenix.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.LineActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.activity.TripActivity;
import com.prinenix.bean.list.UserCollectNewsListInfo;
import com.prinenix.fragment.activitysfra.PictureJoinUserFragment;

import org.junit.Test;

import java.util.concurrent.Callable;

import static com.prinenix.fragment.MyUserInfoFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的收藏: collected news (listed, opened, deleted), collected activities, and the entries to trips, lines, dynamics. */
public class MyStoreFragmentTest extends AppTestBase {

	/** The user's 资讯收藏 page, its list shown. */
	static ListView collectedNews(TabMainActivity activity, String firstTitle) throws Exception {
		View store = openMe(activity, R.id.store);
		store.findViewById(R.id.article).performClick();
		idle(200);
		// The news collections page replaces the store page under the same "me" tag once the 200
		// ms idle lets the click take effect.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("me") instanceof MyStoreInfoFragment);
		idleUntilShown(activity, firstTitle);
		return (ListView) activity.getSupportFragmentManager().findFragmentByTag("me").getView()
				.findViewById(android.R.id.list);
	}

	@Test
	public void collectedNewsAreListedAndOneOpens() throws Exception {
		String id = newUser();
		post(URLContants.getCollectNewsURL(), "userid", id, "objectid", "3");
		post(URLContants.getCollectNewsURL(), "userid", id, "objectid", "7");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		ListView list = collectedNews(activity, "两天一夜徒步攻略");
		assertTrue(findText(list, "湖畔日出") != null);
		clickRow(list, "湖畔日出");
		idle(200);
		DetailFragment detail = (DetailFragment) activity.getSupportFragmentManager().findFragmentByTag("me");
		// The detail also takes the "me" tag, and its news id is the object id that was collected.
		assertEquals("3", detail.getArguments().getString("newsID"));
		idleUntilShown(activity, "清晨五点半");
	}

	@Test
	public void aCollectedNewsShowsItsCollectCount() throws Exception {
		String id = newUser();
		post(URLContants.getCollectNewsURL(), "userid", id, "objectid", "9");
		savedLogin(id);
		ListView list = collectedNews(start(TabMainActivity.class, null), "湖景民宿推荐");
		// The count shown in the row must equal the CollectNum string the backend gives for that
		// news; the failure message carries both.
		String count = ((TextView) row(list, "湖景民宿推荐").findViewById(R.id.collect)).getText().toString();
		String stored = get(URLContants.getUserCollectNewsListURL(id, "0", "10"));
		assertTrue(count + " in " + stored, stored.contains("\"CollectNum\":\"" + count + "\""));
	}

	@Test
	public void aCollectedNewsIsDeletedFromItsLongPressMenu() throws Exception {
		final String id = newUser();
		post(URLContants.getCollectNewsURL(), "userid", id, "objectid", "6");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		ListView list = collectedNews(activity, "夜市小吃地图");
		longPress(list, "夜市小吃地图", "删除");
		idleUntilToast("删除成功");
		assertTrue(findText(list, "夜市小吃地图") == null);
		// The backend's list for the user must be an empty data array after the delete.
		assertEquals("{\"data\":[]}", get(URLContants.getUserCollectNewsListURL(id, "0", "10")));
	}

	@Test
	public void collectedActivitiesAreListedAndOneIsDeletedFromItsLongPressMenu() throws Exception {
		String id = newUser();
		post(URLContants.getCollectActivityURL(), "userid", id, "objectid", "3");
		post(URLContants.getCollectActivityURL(), "userid", id, "objectid", "1");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		openMe(activity, R.id.store).findViewById(R.id.activity_works).performClick();
		idle(200);
		final PictureJoinUserFragment works = (PictureJoinUserFragment) activity.getSupportFragmentManager().findFragmentByTag("me");
		// The activity works page is flagged as showing collections and not the user's own works.
		assertTrue(works.isCollect);
		idleUntilShown(activity, "冬日雪景摄影赛");
		assertEquals("活动作品", works.title.getText().toString());
		// An activity that was never collected must not be listed.
		assertTrue(findText(works.getView(), "景区知识问答") == null);

		// the newest collection, first, is deleted: the list shows the rest afresh, each row with its own status
		longPress(works.getView(), "晒出你的春游照", "删除");
		idleUntilToast("删除成功");
		idleUntil("the list without it", new Callable<Boolean>() {
			public Boolean call() {
				return findText(works.getView(), "晒出你的春游照") == null;
			}
		});
		// The remaining row keeps its own 已结束 status after the list is shown again.
		assertTrue(findText(row(works.getView(), "冬日雪景摄影赛"), "已结束") != null);
		assertFalse(get(URLContants.getCollectActivityListURL(id, "0", "5")).contains("晒出你的春游照"));
	}

	@Test
	public void theTripLineAndDynamicEntriesOpenTheirCollections() throws Exception {
		// The entries only start activities, so the existing user "1" is enough and no collections
		// are needed.
		savedLogin("1");
		TabMainActivity activity = start(TabMainActivity.class, null);
		View store = openMe(activity, R.id.store);
		store.findViewById(R.id.share).performClick();
		Intent trips = nextStarted();
		assertEquals(TripActivity.class.getName(), trips.getComponent().getClassName());
		// getBooleanExtra defaults to false, so an intent without the flag fails.
		assertTrue(trips.getBooleanExtra("isCollect", false));
		store.findViewById(R.id.scene).performClick();
		Intent lines = nextStarted();
		assertEquals(LineActivity.class.getName(), lines.getComponent().getClassName());
		assertTrue(lines.getBooleanExtra("isCollect", false));
		store.findViewById(R.id.friends_circle).performClick();
		Intent dynamics = nextStarted();
		assertEquals(FriendsActivity.class.getName(), dynamics.getComponent().getClassName());
		assertEquals("1", dynamics.getStringExtra(FriendsActivity.SET_OWNER_ID));
		assertEquals(4, dynamics.getIntExtra(FriendsActivity.SET_CONTENT_TYPE, 0));
		// Starting the entries must not finish the tab activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void collectedNewsFirstEmptyFillOnAPullAndADeleteOnTheFirstPageKeepsTheNext() throws Exception {
		String id = newUser();
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		openMe(activity, R.id.store).findViewById(R.id.article).performClick();
		idle(1000); // no collections yet: an empty answer
		ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(android.R.id.list);
		for (int i = 1; i <= 11; i++) // newest first: 周末去哪儿第2期 (11) ... 古镇三日游图集 (2) | 春季赏花好去处 (1)
			post(URLContants.getCollectNewsURL(), "userid", id, "objectid", String.valueOf(i));
		// The pull-down loads the first page, ten collections from object id 11 down to 2.
		pull(list, true);
		assertTrue(findText(list, "周末去哪儿第2期") != null);
		pull(list, false);
		// The pull-up adds object id 1 as the second page: 11 rows, plus the header and footer in
		// the count.
		assertEquals(11, list.getAdapter().getCount() - 2);

		longPress(list, "古镇三日游图集", "删除");
		idleUntilToast("删除成功");
		// Deleting object id 2, the last of the first page, leaves ids 11 to 3 and 1: ten rows,
		// with id 11 at position 1 and id 1 at position 10.
		assertEquals(10, list.getAdapter().getCount() - 2);
		assertEquals("周末去哪儿第2期", ((UserCollectNewsListInfo) list.getItemAtPosition(1)).getTitle());
		assertEquals("春季赏花好去处", ((UserCollectNewsListInfo) list.getItemAtPosition(10)).getTitle());
		String left = get(URLContants.getUserCollectNewsListURL(id, "0", "20"));
		assertFalse(left.contains("古镇三日游图集"));
		assertTrue(left.contains("春季赏花好去处"));

		// back from a news the list starts again from the first page
		clickRow(list, "周末去哪儿第2期");
		idle(200);
		activity.getSupportFragmentManager().popBackStack();
		idle(200);
		// The list is looked up again after back rather than reusing the earlier list reference.
		final ListView again = (ListView) activity.getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(android.R.id.list);
		idleUntil("the first page", new Callable<Boolean>() {
			public Boolean call() {
				// Before the reload the adapter may be null; the poll ends once the first page
				// shows its ten rows.
				return again.getAdapter() != null && again.getAdapter().getCount() - 2 == 10;
			}
		});
	}

	@Test
	public void theLastCollectedActivityDeletedLeavesTheListEmpty() throws Exception {
		String id = newUser();
		post(URLContants.getCollectActivityURL(), "userid", id, "objectid", "3");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		openMe(activity, R.id.store).findViewById(R.id.activity_works).performClick();
		idleUntilShown(activity, "冬日雪景摄影赛");
		final View works = activity.getSupportFragmentManager().findFragmentByTag("me").getView();
		longPress(works, "冬日雪景摄影赛", "删除");
		idleUntilToast("删除成功");
		// The poll ends once the only collected activity's row is gone, leaving nothing listed.
		idleUntil("the list emptied", new Callable<Boolean>() {
			public Boolean call() {
				return findText(works, "冬日雪景摄影赛") == null;
			}
		});
	}
}
