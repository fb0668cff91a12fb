/*
 * Tests the trip detail page, opened with the extras built by opened, which match those the trip
 * list sends. The first collect click stores the trip for the user id set on the application, and
 * the second gets the already-collected answer. Without an id, the backend's login message is
 * shown and nothing is stored. The comment count shows the number passed in, and clicking it
 * starts the comments page for the trip.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Trip detail: its pictures with their texts, collecting it, opening its comments. */
public class TripInfoActivityTest extends AppTestBase {

	@Test
	public void showsTheTripsPicturesAndCollectsIt() throws Exception {
		String id = TripData.add("2", "详情游记", "/img/d1.png", "第一张的话", "/img/d2.png", "第二张的话");
		AppApplication.getInstance().setId("1");
		TripInfoActivity info = start(TripInfoActivity.class, opened(id, "详情游记", "0"));
		// "1/2" is the pager indicator on the first of the trip's two pictures, so its appearance
		// shows that the pictures loaded.
		idleUntilShown(info, "1/2");
		View screen = info.getWindow().getDecorView();
		assertNotNull(findText(screen, "第一张的话"));
		assertNotNull(findText(screen, "详情游记"));
		info.findViewById(R.id.shoucang).performClick();
		idleUntilToast("收藏成功");
		assertTrue(get(URLContants.gettripCollectListURL("1", "0", "100")).contains("详情游记"));
		info.findViewById(R.id.shoucang).performClick();
		idleUntilToast("已经收藏过了");
	}

	@Test
	public void collectingWithoutALoginShowsTheBackendsReason() throws Exception {
		String id = TripData.add("2", "没登录收藏的游记", "/img/e.png", "云");
		TripInfoActivity info = start(TripInfoActivity.class, opened(id, "没登录收藏的游记", "0"));
		info.findViewById(R.id.shoucang).performClick();
		idleUntilToast("请先登录");
		// With no user id, the collect list queried for an empty user must not hold the trip.
		assertFalse(get(URLContants.gettripCollectListURL("", "0", "100")).contains("没登录收藏的游记"));
	}

	@Test
	public void theCommentCountOpensTheTripsComments() throws Exception {
		TripInfoActivity info = start(TripInfoActivity.class, opened("1", "古城一日", "3"));
		TextView count = (TextView) info.findViewById(R.id.comment_count);
		assertEquals("3", count.getText().toString());
		count.performClick();
		Intent comments = nextStarted();
		assertEquals(TripCommentsActivity.class.getName(), comments.getComponent().getClassName());
		// The comments page receives the trip id under the extra set_object_id, not tripId.
		assertEquals("1", comments.getStringExtra("set_object_id"));
	}

	/** The intent TripActivity opens a trip with. */
	static Intent opened(String tripId, String title, String commentsNum) {
		Intent i = new Intent();
		i.putExtra("tripId", tripId);
		i.putExtra("title", title);
		i.putExtra("commentsNum", commentsNum);
		return i;
	}
}
