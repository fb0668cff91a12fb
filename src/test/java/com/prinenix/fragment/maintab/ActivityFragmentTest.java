/*
 * Tests the 活动 tab, page index 1 of TabMainActivity, which activityTab opens and waits on. Clicked
 * rows are checked through the intent recorded as next started; only the web activity is actually
 * started from its intent. The cache test stops Backend and restarts it in finally, so later tests
 * find the backend running.
 */
package com.prinenix.fragment.maintab;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.activity.act.PictureJoinActivity;
import com.prinenix.activity.act.PictureWebActivity;
import com.prinenix.server.Backend;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** 活动 tab: the list of activities (paging, cache), opening one, the web activity. */
public class ActivityFragmentTest extends AppTestBase {

	private TabMainActivity activityTab() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		tab(activity, 1);
		// Waiting for 景区知识问答 ensures the first page of the list has arrived before a test touches
		// any row.
		idleUntilShown(activity, "景区知识问答");
		return activity;
	}

	@Test
	public void listsTheActivitiesAndOpensAPhotoActivity() throws Exception {
		TabMainActivity activity = activityTab();
		clickRow(activity, "晒出你的春游照");
		Intent opened = nextStarted();
		assertEquals(PictureJoinActivity.class.getName(), opened.getComponent().getClassName());
		// The id travels as a String, and the status under the key spelled ActivityStauts. The
		// default of -9 makes a missing extra fail instead of reading as 0.
		assertEquals("1", opened.getStringExtra("ActivityId"));
		assertEquals(0, opened.getIntExtra("ActivityStauts", -9));
		assertEquals("活动期间每人最多上传九张照片。", opened.getStringExtra("Remark"));
		// Scrolling from the first row reaches 冬日雪景摄影赛 further down the same list, which must show
		// 已结束.
		scrollTo(row(activity, "景区知识问答"), "冬日雪景摄影赛");
		assertNotNull(findText(row(activity, "冬日雪景摄影赛"), "已结束"));
	}

	@Test
	public void pullingUpLoadsTheNextPage() throws Exception {
		TabMainActivity activity = activityTab();
		// The row's parent is the ListView. 夏日荷花摄影赛 is reachable on the first page, while 早春梅花摄影赛
		// appears only after a pull up (false) loads the next page.
		ListView list = (ListView) row(activity, "景区知识问答").getParent();
		assertNotNull(scrollTo(list, "夏日荷花摄影赛"));
		assertNull(scrollTo(list, "早春梅花摄影赛"));
		pull(list, false);
		assertNotNull(scrollTo(list, "早春梅花摄影赛"));
		pull(list, true); // the first page afresh, each row with its own status
		assertNotNull(findText(row(activity, "景区知识问答"), "进行中"));
		// The pull down replaced the list with the first page, so the second page's 早春梅花摄影赛 is
		// gone again.
		assertNull(scrollTo(list, "早春梅花摄影赛"));
	}

	@Test
	public void aWebActivityShowsItsPageWithTheUser() throws Exception {
		savedLogin("1");
		TabMainActivity activity = activityTab();
		clickRow(activity, "景区知识问答");
		Intent opened = nextStarted();
		assertEquals(PictureWebActivity.class.getName(), opened.getComponent().getClassName());
		PictureWebActivity web = start(PictureWebActivity.class, opened);
		assertNotNull(findText(web.findViewById(R.id.title), "景区知识问答"));
		// With savedLogin("1"), the loaded page's query carries id=2 for the clicked activity and
		// userid=1 for the user.
		assertEquals("https://admin.tourguide.example/activity.aspx?id=2&userid=1",
				Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void aWebActivityAndMyJoinsAskToLogInFirst() throws Exception {
		TabMainActivity activity = activityTab();
		clickRow(activity, "景区知识问答");
		// Without a login, the web activity is not opened; a toast asks the user to log in and
		// LoginActivity is started instead.
		assertEquals("您还没有登陆，请马上登陆", lastToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		View page = row(activity, "景区知识问答");
		// Climbs from the row to the ancestor that holds a right_view, where the 我的作品 entry is
		// searched.
		while (page.findViewById(R.id.right_view) == null)
			page = (View) page.getParent();
		findText(page, "我的作品").performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void withoutTheBackendTheListComesFromTheCache() throws Exception {
		activityTab();
		// The first start filled the cache. With the backend stopped, a new start must still show
		// the first row and a later one.
		Backend.stop();
		try {
			TabMainActivity again = start(TabMainActivity.class, null);
			tab(again, 1);
			idleUntilShown(again, "晒出你的春游照");
			assertNotNull(scrollTo(row(again, "晒出你的春游照"), "冬日雪景摄影赛"));
		} finally {
			Backend.start();
		}
	}
}
