/*
 * Tests the page of one activity, which lists the pictures users joined to it below its
 * description. Helpers set up the backend the way the app does it, as a fresh logged-in user and
 * joined entries. They open the page with the extras ActivityFragment passes. contents reads the
 * joined entries from the list in order, so order and paging can be asserted on one comma-joined
 * string. Fresh users and suffixed texts keep entries left by other tests apart from each test's
 * own. The ActivityStauts extra decides whether the join button shows: 0 shows it, 1 hides it.
 */
package com.prinenix.activity.act;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cg.request.RequestManager;
import com.cg.request.URLContants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityJoinListInfo;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An activity's page: detail, joined pictures (newest/hottest, paging), collect, share, browse, join. */
public class PictureJoinActivityTest extends AppTestBase {

	/** A fresh user, logged in as LoginActivity leaves it. */
	static String loggedInNewUser() throws Exception {
		// A new user per test means that user's entries and praises start from none, whatever
		// earlier tests joined.
		String id = newUser();
		login(id);
		return id;
	}

	/** Joins an activity in the backend as PicturePublishActivity posts it. */
	static void joined(String activityId, String userId, String content, String imgs) throws Exception {
		post(URLContants.getActivityAddURL(), "activityid", activityId, "userid", userId, "content", content, "imgs", imgs);
	}

	/** The page as ActivityFragment opens it. */
	static PictureJoinActivity open(String activityId, int status) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureJoinActivity.class);
		intent.putExtra("ActivityId", activityId);
		// The key is spelled "ActivityStauts" here and in the page's callers: 0 is an ongoing
		// activity and 1 an ended one, as the tests below check.
		intent.putExtra("ActivityStauts", status);
		intent.putExtra("Remark", "活动期间每人最多上传九张照片。");
		return start(PictureJoinActivity.class, intent);
	}

	/** The content of the joined pictures in the list's order. */
	static String contents(Activity activity) {
		ListView list = (ListView) ((PullToRefreshBase<?>) activity.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		StringBuilder sb = new StringBuilder();
		// Items that aren't joined entries, such as the pull-to-refresh header, fail the
		// instanceof check and are skipped.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof ActivityJoinListInfo)
				sb.append(((ActivityJoinListInfo) list.getItemAtPosition(i)).getContent()).append(",");
		// Each entry is followed by a comma: "newer7" then "older7" give "newer7,older7,", so a
		// prefix check ending in a comma cannot match a longer content.
		return sb.toString();
	}

	@Test
	public void showsTheActivityAndItsJoinedPictures() throws Exception {
		String picture = "湖边的桃花" + System.nanoTime(); // the newest: on the first page whatever other tests joined
		joined("1", "2", picture, "/img/join1.png");
		PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, picture);
		View page = activity.getWindow().getDecorView();
		assertNotNull(findText(page, "晒出你的春游照"));
		assertNotNull(findText(page, "进行中"));
		assertNotNull(findText(page, "人参与"));
		assertNotNull(findText(page, "活动期间每人最多上传九张照片。"));
		// The joining user's name (user 2 here) must appear in the same row as the picture's text.
		assertNotNull(findText(row(activity, picture), "旅行者阿青"));
		assertTrue(activity.findViewById(R.id.join).isShown());
	}

	@Test
	public void theHottestComeFirstWhenChosen() throws Exception {
		final String user = loggedInNewUser();
		joined("3", user, "older" + user, "/img/join1.png");
		joined("3", user, "newer" + user, "/img/join1.png");
		final PictureJoinActivity activity = open("3", 1);
		idleUntilShown(activity, "newer" + user);
		assertFalse("an ended activity takes no more pictures", activity.findViewById(R.id.join).isShown());
		// By default the list is newest first.
		assertTrue(contents(activity).startsWith("newer" + user + ",older" + user));
		scrollTo(row(activity, "newer" + user), "older" + user);
		// Praising the older entry gives it the only praise, so the hottest order must move it to
		// the top.
		findText(row(activity, "older" + user), "赞(0)").performClick();
		idleUntilShown(activity, "已赞(1)");
		activity.findViewById(R.id.hotAct).performClick();
		idleUntil("the praised one first", new Callable<Boolean>() {
			public Boolean call() {
				return contents(activity).startsWith("older" + user);
			}
		});
	}

	@Test
	public void aPraisedPictureTakesNoMorePraiseNorDoesItsRecycledRow() throws Exception {
		String user = loggedInNewUser();
		joined("3", user, "first" + user, "/img/join1.png");
		joined("3", user, "second" + user, "/img/join1.png");
		PictureJoinActivity activity = open("3", 1);
		idleUntilShown(activity, "second" + user);
		final int[] praises = new int[1];
		// Counts finished praise requests on the shared request queue by URL, so clicks that must
		// send nothing can be checked.
		RequestManager.getQueueInstance().addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			public void onRequestFinished(Request<Object> request) {
				if (request.getUrl().equals(URLContants.getPraiseUserURL()))
					praises[0]++;
			}
		});
		View praise = findText(row(activity, "second" + user), "赞(0)");
		praise.performClick();
		idleUntilShown(activity, "已赞(1)");
		// A second click on the already praised button must not send another praise.
		praise.performClick();
		// the row of the picture not praised, reused for the praised one as the list does on a scroll
		ListView list = (ListView) row(activity, "second" + user).getParent();
		int praised = list.getPositionForView(row(list, "second" + user));
		scrollTo(list, "first" + user);
		View recycled = row(list, "first" + user);
		// getView with the row bound to the other entry rebinds it to the praised one, as the
		// ListView does after a scroll; its button then reads 已赞(1) and must stay inert.
		list.getAdapter().getView(praised, recycled, list);
		findText(recycled, "已赞(1)").performClick();
		// The wait lets any request the clicks started finish before the count is checked.
		idle(1000);
		assertEquals("one praise sent", 1, praises[0]);
	}

	@Test
	public void pullingUpLoadsTheNextPage() throws Exception {
		final String user = loggedInNewUser();
		for (int i = 1; i <= 4; i++)
			joined("3", user, "page" + i + user, "/img/join1.png");
		final PictureJoinActivity activity = open("3", 1);
		idleUntilShown(activity, "page4" + user);
		// A page holds three entries: of the four joined, page4 to page2 come first, and page1,
		// the oldest, is left for the second page.
		assertTrue(contents(activity).startsWith("page4" + user + ",page3" + user + ",page2" + user + ","));
		assertFalse(contents(activity).contains("page1" + user));
		pull(row(activity, "page4" + user), false);
		idleUntil("the next page", new Callable<Boolean>() {
			public Boolean call() {
				return contents(activity).contains("page1" + user);
			}
		});
		assertTrue(contents(activity).startsWith("page4" + user + ",page3" + user + ",page2" + user + ",page1" + user));
		// A pull down reloads only the first page, so the oldest entry drops out again.
		pull(activity.findViewById(R.id.pull_refresh_list), true);
		assertTrue("a pull-down shows the first page afresh", contents(activity).startsWith("page4" + user + ",page3" + user + ",page2" + user + ","));
		assertFalse(contents(activity).contains("page1" + user));
	}

	@Test
	public void collectsTheActivityOnce() throws Exception {
		String user = loggedInNewUser();
		PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "晒出你的春游照");
		activity.findViewById(R.id.collect_pic).performClick();
		idleUntilToast("收藏成功");
		activity.findViewById(R.id.collect_pic).performClick();
		idleUntilToast("已经收藏过了");
		// The user's collected activities, asked for five, include this activity's title.
		assertTrue(get(URLContants.getCollectActivityListURL(user, "0", "5")).contains("晒出你的春游照"));
	}

	@Test
	public void sharesTheActivity() throws Exception {
		PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "晒出你的春游照");
		findText(activity.findViewById(R.id.right_view), "分享").performClick();
		idleUntilToast("分享成功");
	}

	@Test
	public void aPicturesPagesOpenAndBackClosesThem() throws Exception {
		String user = loggedInNewUser();
		joined("1", user, "two" + user, "/img/join1.png,/img/act1.png");
		PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "two" + user);
		row(activity, "two" + user).findViewById(R.id.actImage).performClick();
		idleUntilShown(activity, "1/2");
		// The picture pages show "i/n", so two joined pictures give "1/2" and "2/2"; the join
		// button is hidden while they are open.
		assertNotNull(findText(activity.findViewById(R.id.picfragment), "2/2"));
		assertFalse(activity.findViewById(R.id.join).isShown());
		// Back first closes the picture pages, not the activity, and brings the join button back.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		assertNull(findText(activity.getWindow().getDecorView(), "1/2"));
		assertTrue(activity.findViewById(R.id.join).isShown());
	}

	@Test
	public void theSwipedPictureStaysWhenThePageResumes() throws Exception {
		String user = loggedInNewUser();
		joined("1", user, "swiped" + user, "/img/join1.png,/img/act1.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureJoinActivity.class);
		intent.putExtra("ActivityId", "1");
		// Built with a controller rather than start, so the same instance can be paused and
		// resumed.
		ActivityController<PictureJoinActivity> page = Robolectric.buildActivity(PictureJoinActivity.class, intent).setup();
		idleUntilShown(page.get(), "swiped" + user);
		row(page.get(), "swiped" + user).findViewById(R.id.actImage).performClick();
		idleUntilShown(page.get(), "1/2");
		ViewPager pictures = (ViewPager) page.get().findViewById(R.id.picViewPager);
		// After a swipe to the second picture, a pause and a resume must keep page index 1.
		pictures.setCurrentItem(1);
		page.pause().resume();
		idle(200);
		assertEquals(1, pictures.getCurrentItem());
	}

	@Test
	public void theDetailOpensOnItsOwnPage() throws Exception {
		PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "晒出你的春游照");
		activity.findViewById(R.id.detailLayout).performClick();
		Intent detail = nextStarted();
		assertEquals(PictureActDetailActivity.class.getName(), detail.getComponent().getClassName());
		PictureActDetailActivity page = start(PictureActDetailActivity.class, detail);
		assertNotNull(findText(page.findViewById(R.id.tv_title), "晒出你的春游照"));
		assertNotNull(findText(page.findViewById(R.id.content), "上传春游照片，点赞最多的三位送景区年卡。"));
		assertNotNull(findText(page.findViewById(R.id.title), "活动详情"));
	}

	@Test
	public void joiningAsksToLogInThenOpensThePublishPage() throws Exception {
		PictureJoinActivity activity = open("1", 0);
		activity.findViewById(R.id.join).performClick();
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// A RESULT_OK from the login page counts as a successful login: a toast, then the publish
		// page for the same activity id.
		Shadows.shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
		assertEquals("成功登录", lastToast());
		Intent publish = nextStarted();
		assertEquals(PicturePublishActivity.class.getName(), publish.getComponent().getClassName());
		assertEquals("1", publish.getStringExtra("ActivityId"));
	}

	@Test
	public void myJoinsListTheActivitiesIJoined() throws Exception {
		String user = loggedInNewUser();
		joined("3", user, "mine" + user, "/img/join1.png");
		joined("1", user, "mine" + user, "/img/join1.png");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureJoinActivity.class);
		// The JoinUser extra turns the page into the list of activities the logged-in user joined,
		// titled 我的作品, with activities rather than pictures as rows.
		intent.putExtra("JoinUser", true);
		PictureJoinActivity activity = start(PictureJoinActivity.class, intent);
		idleUntilShown(activity, "冬日雪景摄影赛");
		assertNotNull(findText(activity.findViewById(R.id.title), "我的作品"));
		// An activity this user never joined must not be listed.
		assertNull(findText(activity.getWindow().getDecorView(), "景区知识问答"));
		clickRow(activity, "晒出你的春游照");
		Intent opened = nextStarted();
		assertEquals("1", opened.getStringExtra("ActivityId"));
		// The -9 default makes a missing status fail the check instead of passing as 0.
		assertEquals("an ongoing activity opens with 参加活动", 0, opened.getIntExtra("ActivityStauts", -9));
	}
}
