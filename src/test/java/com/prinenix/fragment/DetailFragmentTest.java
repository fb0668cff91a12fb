/*
 * Opens a news detail inside the main tab activity by replacing the current tab's fragment with a
 * DetailFragment, then checks collecting, reporting, sharing and the logged-out path. Both helpers
 * find the shown page through the fragment tag "info", which the report page takes over from the
 * detail. Collecting is checked both on the on-screen count and in the backend's collect list for
 * the user.
 */
package com.prinenix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Detail: a news shown in full, collected and reported for the logged-in user (else the login screen), shared. */
public class DetailFragmentTest extends AppTestBase {

	/** Opens the news in the news tab as a tap on its row does. */
	static View open(TabMainActivity activity, String newsId, String text) throws Exception {
		Bundle b = new Bundle();
		b.putString("newsID", newsId);
		b.putString("channelName", "景区");
		// The arguments carry the news id and a channel name; waiting for the news text makes sure
		// the view returned already holds the loaded content.
		FragmentHelper.getInstance().replaceCurrentTabFragment(new DetailFragment(), b, 0, true);
		idleUntilShown(activity, text);
		return activity.getSupportFragmentManager().findFragmentByTag("info").getView();
	}

	@Test
	public void showsTheNewsCollectsItForTheUserAndSharesIt() throws Exception {
		String user = newUser();
		savedLogin(user);
		TabMainActivity activity = start(TabMainActivity.class, null);
		final View detail = open(activity, "16", "第7期的周末出行推荐。");
		assertEquals("周末去哪儿第7期", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
		assertEquals("小编", ((TextView) detail.findViewById(R.id.editor)).getText().toString());
		// The count before collecting, so the checks below can look for exactly one more.
		final int collected = Integer.parseInt(((TextView) detail.findViewById(R.id.collect)).getText().toString());

		detail.findViewById(R.id.layout_collect).performClick();
		idleUntilToast("收藏成功");
		// One collect raises the shown count by one, for example from 4 to 5.
		assertEquals(String.valueOf(collected + 1), ((TextView) detail.findViewById(R.id.collect)).getText().toString());
		String stored = get(URLContants.getUserCollectNewsListURL(user, "0", "10"));
		assertTrue(stored, stored.contains("周末去哪儿第7期"));

		detail.findViewById(R.id.layout_collect).performClick();
		idleUntilToast("已经收藏过了");
		// A second collect is refused, and the count stays at the value reached after the first
		// collect.
		assertEquals(String.valueOf(collected + 1), ((TextView) detail.findViewById(R.id.collect)).getText().toString());

		detail.findViewById(R.id.right_view).performClick();
		idleUntilToast("分享成功");
	}

	/** 举报文章问题: the report page of the shown news, a reason checked and submitted. */
	static View report(TabMainActivity activity, View detail) throws Exception {
		detail.findViewById(R.id.action_report).performClick();
		idleUntilShown(activity, "举报文章问题");
		// The report page now holds the "info" tag, so this returns the report page's view, not
		// the detail's.
		return activity.getSupportFragmentManager().findFragmentByTag("info").getView();
	}

	@Test
	public void reportsTheNewsWithTheCheckedReasonAndGoesBack() throws Exception {
		savedLogin(newUser());
		TabMainActivity activity = start(TabMainActivity.class, null);
		View report = report(activity, open(activity, "16", "第7期的周末出行推荐。"));
		findText(report, "广告").performClick();
		report.findViewById(R.id.right_view).performClick();
		idleUntilToast("举报成功");
		// After a successful report, the detail's text shows again, meaning the report page went
		// back.
		idleUntilShown(activity, "第7期的周末出行推荐。");
	}

	@Test
	public void collectingOrReportingWithoutALoginOpensTheLoginScreen() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		View detail = open(activity, "17", "第8期的周末出行推荐。");
		detail.findViewById(R.id.layout_collect).performClick();
		// Without savedLogin the collect click starts LoginActivity instead of calling the
		// backend.
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		report(activity, detail).findViewById(R.id.right_view).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void goingBackBeforeTheReportIsAnsweredStaysOnTheDetail() throws Exception {
		savedLogin(newUser());
		TabMainActivity activity = start(TabMainActivity.class, null);
		report(activity, open(activity, "16", "第7期的周末出行推荐。")).findViewById(R.id.right_view).performClick();
		// Going back before the report's answer arrives means the late success must not go back a
		// second time.
		activity.getSupportFragmentManager().popBackStackImmediate();
		idleUntilToast("举报成功");
		idle(200);
		// The 200 ms wait gives any extra back step time to run; the "info" fragment must still be
		// the detail.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("info") instanceof DetailFragment);
	}
}
