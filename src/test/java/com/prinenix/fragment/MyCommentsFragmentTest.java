/*
 * Seeds comments for a new user by posting them to the backend, logs in, and opens the comments
 * page from the 我 tab. Order, deletion by long press and paging are then checked on the list and
 * against the backend's comment list. The pull-to-refresh list's header sits at child 0, and its
 * adapter count includes a header and a footer, hence the indexes starting at 1 and the counts
 * minus 2.
 */
package com.prinenix.fragment;

import android.view.View;
import android.widget.ListView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.bean.list.UserCommentListInfo;

import org.junit.Test;

import java.util.concurrent.Callable;

import static com.prinenix.fragment.MyUserInfoFragmentTest.openMe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的评论: the user's comments, newest first; a long press deletes the one pressed. */
public class MyCommentsFragmentTest extends AppTestBase {

	@Test
	public void listsTheUsersCommentsAndDeletesThePressedOne() throws Exception {
		final String id = newUser();
		post(URLContants.getAddtripCommentURL(), "userid", id, "objectid", "1", "comment", "城门真高");
		Thread.sleep(1100); // a later CreateTime: listed first
		post(URLContants.getAddtripCommentURL(), "userid", id, "objectid", "1", "comment", "城墙很美");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		final ListView list = (ListView) openMe(activity, R.id.comment).findViewById(android.R.id.list);
		idleUntilShown(activity, "城墙很美");
		// Child 0 is the pull header, so the newest comment is child 1 and the older one is child
		// 2.
		assertTrue(findText(list.getChildAt(1), "城墙很美") != null);
		assertTrue(findText(list.getChildAt(2), "城门真高") != null);

		longPress(list, "城墙很美", "删除");
		idleUntil("the row removed", new Callable<Boolean>() {
			public Boolean call() {
				return findText(list, "城墙很美") == null;
			}
		});
		assertTrue(findText(list, "城门真高") != null);
		// The backend must have lost only the pressed comment.
		String left = get(URLContants.getUserCommentListURL(id, "0", "10"));
		assertFalse(left, left.contains("城墙很美"));
		assertTrue(left.contains("城门真高"));
	}

	@Test
	public void pullingUpAtTheEndLoadsTheNextPageAndADeleteKeepsIt() throws Exception {
		String id = newUser();
		// Eleven comments: one page holds ten, so the oldest, 第1条, falls on the second page.
		for (int i = 1; i <= 11; i++)
			post(URLContants.getAddtripCommentURL(), "userid", id, "objectid", "1", "comment", "第" + i + "条");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		View page = openMe(activity, R.id.comment);
		final ListView list = (ListView) page.findViewById(android.R.id.list);
		idleUntilShown(activity, "第11条");
		assertEquals(10, list.getAdapter().getCount() - 2); // the pull header and footer around one page
		pull(list, false);
		idleUntil("the next page", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() - 2 == 11;
			}
		});
		// Position 0 is the header and rows 1 to 11 run newest to oldest, so position 11 holds the
		// oldest comment.
		assertEquals("第1条", ((UserCommentListInfo) list.getAdapter().getItem(11)).getComment());

		// a comment of the first page deleted: the next page stays, a pull-down shows the first page once
		longPress(list, "第2条", "删除");
		idleUntil("the row removed", new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() - 2 == 10;
			}
		});
		// Ten rows remain, and the oldest moved up to position 10, so the loaded second page was
		// kept rather than dropped.
		assertEquals("第1条", ((UserCommentListInfo) list.getAdapter().getItem(10)).getComment());
		// A page size of 20 covers every comment left.
		String left = get(URLContants.getUserCommentListURL(id, "0", "20"));
		assertFalse(left.contains("第2条"));
		assertTrue(left.contains("第3条"));
		pull(list, true);
		// The ten remaining comments exactly fill one page, so a pull-down that appended instead
		// of replacing would show 20.
		assertEquals(10, list.getAdapter().getCount() - 2);
	}
}
