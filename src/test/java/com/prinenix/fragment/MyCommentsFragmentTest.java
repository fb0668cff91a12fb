package com.prinenix.fragment;

import android.widget.ListView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.Store;
import com.prinenix.activity.TabMainActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static com.prinenix.fragment.MyUserInfoFragmentTest.openMe;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的评论: the user's comments, newest first; a long press deletes the one pressed. */
public class MyCommentsFragmentTest extends AppTestBase {

	@Test
	public void listsTheUsersCommentsAndDeletesThePressedOne() throws Exception {
		final String id = Store.newUser();
		Store.post(URLContants.getAddtripCommentURL(), "userid", id, "objectid", "1", "comment", "城门真高");
		Thread.sleep(1100); // a later CreateTime: listed first
		Store.post(URLContants.getAddtripCommentURL(), "userid", id, "objectid", "1", "comment", "城墙很美");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		final ListView list = (ListView) openMe(activity, R.id.comment).findViewById(android.R.id.list);
		idleUntilShown(activity, "城墙很美");
		assertTrue(findText(list.getChildAt(1), "城墙很美") != null);
		assertTrue(findText(list.getChildAt(2), "城门真高") != null);

		list.getChildAt(1).performLongClick();
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idleUntil("the row removed", new Callable<Boolean>() {
			public Boolean call() {
				return findText(list, "城墙很美") == null;
			}
		});
		assertTrue(findText(list, "城门真高") != null);
		String left = Store.get(URLContants.getUserCommentListURL(id, "0", "10"));
		assertFalse(left, left.contains("城墙很美"));
		assertTrue(left.contains("城门真高"));
	}
}
