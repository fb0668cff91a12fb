package com.prinenix.fragment.maintab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/** 活动 tab: the list of activities, opening one, the web activity and the cache. */
public class ActivityFragmentTest extends AppTestBase {

	/** Clicks the list row showing the text, as the list's item click does. */
	public static void clickRow(Activity activity, String text) {
		View v = rowOf(activity, text);
		ListView list = (ListView) v.getParent();
		int position = list.getPositionForView(v);
		list.performItemClick(v, position, list.getItemIdAtPosition(position));
	}

	public static View rowOf(Activity activity, String text) {
		View v = findText(activity.getWindow().getDecorView(), text);
		while (!(v.getParent() instanceof ListView))
			v = (View) v.getParent();
		return v;
	}

	/** Scrolls the list holding the row with the text to its end. */
	public static void scrollToEnd(Activity activity, String text) {
		ListView list = (ListView) rowOf(activity, text).getParent();
		list.scrollListBy(list.getHeight() * list.getCount());
	}

	private TabMainActivity activityTab() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		((ViewGroup) activity.findViewById(R.id.tabmain_indicator)).getChildAt(1).performClick();
		idleUntilShown(activity, "景区知识问答");
		return activity;
	}

	@Test
	public void listsTheActivitiesAndOpensAPhotoActivity() throws Exception {
		TabMainActivity activity = activityTab();
		clickRow(activity, "晒出你的春游照");
		Intent opened = nextStarted();
		assertEquals(PictureJoinActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1", opened.getStringExtra("ActivityId"));
		assertEquals(0, opened.getIntExtra("ActivityStauts", -9));
		assertEquals("活动期间每人最多上传九张照片。", opened.getStringExtra("Remark"));
		scrollToEnd(activity, "景区知识问答");
		assertNotNull(findText(rowOf(activity, "冬日雪景摄影赛"), "已结束"));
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
		assertEquals("http://admin.tourguide.example/activity.aspx?id=2&userid=1",
				Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void aWebActivityAndMyJoinsAskToLogInFirst() throws Exception {
		TabMainActivity activity = activityTab();
		clickRow(activity, "景区知识问答");
		assertEquals("您还没有登陆，请马上登陆", lastToast());
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		View page = rowOf(activity, "景区知识问答");
		while (page.findViewById(R.id.right_view) == null)
			page = (View) page.getParent();
		findText(page, "我的作品").performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void withoutTheBackendTheListComesFromTheCache() throws Exception {
		activityTab();
		Backend.stop();
		try {
			TabMainActivity again = start(TabMainActivity.class, null);
			((ViewGroup) again.findViewById(R.id.tabmain_indicator)).getChildAt(1).performClick();
			idleUntilShown(again, "晒出你的春游照");
			scrollToEnd(again, "晒出你的春游照");
			assertNotNull(findText(again.getWindow().getDecorView(), "冬日雪景摄影赛"));
		} finally {
			Backend.start();
		}
	}
}
