package com.prinenix.activity;

import android.content.Intent;
import android.widget.EditText;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** A trip's comments: the list, adding one, and what adding refuses. */
public class TripCommentsActivityTest extends AppTestBase {

	@Test
	public void listsTheCommentsAndAddsOne() throws Exception {
		String id = TripData.add("2", "评论的游记", "/img/f.png", "塔");
		// Posted before the start, so the first load shows an older comment next to the new one.
		post(URLContants.getAddtripCommentURL(), "userid", "2", "objectid", id, "comment", "先来的");
		// The send uses the user id set on the application as its login.
		AppApplication.getInstance().setId("1");
		TripCommentsActivity comments = start(TripCommentsActivity.class, forTrip(id));
		idleUntilShown(comments, "先来的");
		((EditText) comments.findViewById(R.id.comment_edit)).setText("好美的塔");
		comments.findViewById(R.id.send_msg).performClick();
		idleUntilToast("评论成功");
		idleUntilShown(comments, "好美的塔");
		// A sent comment clears the input.
		assertEquals("", ((EditText) comments.findViewById(R.id.comment_edit)).getText().toString());
		assertNotNull(findText(comments.getWindow().getDecorView(), "先来的"));
		// The new row shows its author's name, 小游.
		assertNotNull(findText(comments.getWindow().getDecorView(), "小游"));
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		String id = TripData.add("2", "空评论的游记", "/img/g.png", "河");
		AppApplication.getInstance().setId("1");
		TripCommentsActivity comments = start(TripCommentsActivity.class, forTrip(id));
		comments.findViewById(R.id.send_msg).performClick();
		assertEquals("请输入评论内容", lastToast());
		// The refusal happens in the app: after idling, the backend still holds no comment for the
		// trip.
		idle(300);
		assertEquals("{\"data\":[]}", get(URLContants.getTripCommentListURL(id, "0", "10")));
	}

	@Test
	public void commentingNeedsALogin() throws Exception {
		TripCommentsActivity comments = start(TripCommentsActivity.class, forTrip("1"));
		((EditText) comments.findViewById(R.id.comment_edit)).setText("没登录的评论");
		comments.findViewById(R.id.send_msg).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// A page of 100 would show the comment if it were stored, whatever other tests added.
		assertFalse(get(URLContants.getTripCommentListURL("1", "0", "100")).contains("没登录的评论"));
	}

	/** The intent TripInfoActivity opens the comments with. */
	static Intent forTrip(String tripId) {
		return new Intent().putExtra("set_object_id", tripId);
	}
}
