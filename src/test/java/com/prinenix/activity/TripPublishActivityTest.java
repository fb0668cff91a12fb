/*
 * Tests publishing a trip. The publish page is started from the trip list's request for a result,
 * and a title is typed. The last row of the picture list opens the photo selector, and the
 * selector's result is handed back to the publish page. After a text is typed for the chosen
 * picture, publishing finishes the page with RESULT_OK, which the list receives to reload and show
 * the trip. Other tests reuse the friends publish test's helpers to choose a picture directly and
 * to publish when compressed copies can't be written, and check the refusal when no picture was
 * chosen.
 */
package com.prinenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static com.prinenix.activity.FriendsPublishActivityTest.choose;
import static com.prinenix.activity.FriendsPublishActivityTest.publishWithNoRoomForCompressedPictures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a trip: a title and pictures chosen in the photo selector, each with its text, then shown in the list. */
public class TripPublishActivityTest extends AppTestBase {

	@Test
	public void publishesChosenPicturesWithTheirTextsAndTheListShowsTheTrip() throws Exception {
		AppApplication.getInstance().setId("1");
		TripActivity trips = start(TripActivity.class, new Intent());
		trips.findViewById(R.id.right_view).performClick();
		ShadowActivity.IntentForResult toPublish = shadowOf(trips).getNextStartedActivityForResult();
		final TripPublishActivity publish = start(TripPublishActivity.class, toPublish.intent);
		idle(100);
		((EditText) publish.findViewById(R.id.pbulish_title)).setText("西湖游记");
		ListView list = (ListView) publish.findViewById(R.id.pictureList);
		// The last row of the picture list is the add entry; clicking it starts the photo selector
		// for a result.
		list.getChildAt(list.getChildCount() - 1).findViewById(R.id.picturePub).performClick();

		// the photo selector lists the device's pictures (MediaStore) and gives back the chosen ones
		ShadowActivity.IntentForResult toSelect = shadowOf(publish).getNextStartedActivityForResult();
		// The selector is asked for at most eight pictures.
		assertEquals(8, toSelect.intent.getIntExtra("key_max", 0));
		// Puts one picture among the device's pictures before the selector starts, so its grid has
		// a first cell to pick.
		picturesOnTheDevice(1);
		PhotoSelectorActivity selector = start(PhotoSelectorActivity.class, toSelect.intent);
		idle(100);
		GridView grid = (GridView) selector.findViewById(R.id.gv_photos_ar);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		selector.findViewById(R.id.btn_right_lh).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
		// The selector's result code and intent are handed to the publish page by hand, because
		// the two activities were started separately.
		shadowOf(publish).receiveResult(toSelect.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

		idle(100);
		// The chosen picture's row is expected at child index 1, and its text is typed there.
		View row = list.getChildAt(1);
		((EditText) row.findViewById(R.id.content_edit)).setText("湖边的柳树");
		publish.findViewById(R.id.right_view).performClick();
		idleUntilFinishing(publish);
		assertEquals("路途分享成功", lastToast());
		assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

		shadowOf(trips).receiveResult(toPublish.intent, Activity.RESULT_OK, null);
		idleUntilShown(trips, "西湖游记");
		clickRow(trips, "西湖游记");
		String detail = get(URLContants.gettripInfoURL(nextStarted().getStringExtra("tripId")));
		// The trip detail must hold the typed text and a picture path under /upload/, which shows
		// that the picture went up with the trip.
		assertTrue(detail, detail.contains("湖边的柳树") && detail.contains("/upload/"));
	}

	/** Where the compressed picture can't be saved, the chosen picture itself is published. */
	@Test
	public void withNoRoomForCompressedPicturesTheChosenOneIsPublished() throws Exception {
		AppApplication.getInstance().setId("1");
		TripPublishActivity publish = start(TripPublishActivity.class, new Intent());
		idle(100);
		ListView list = (ListView) publish.findViewById(R.id.pictureList);
		list.getChildAt(list.getChildCount() - 1).findViewById(R.id.picturePub).performClick();
		choose(publish, picture(File.createTempFile("pic", ".png"), 8, 8));
		publishWithNoRoomForCompressedPictures(publish);
		assertEquals("路途分享成功", lastToast());
	}

	@Test
	public void publishingWithoutPicturesIsRefused() throws Exception {
		AppApplication.getInstance().setId("1");
		TripPublishActivity publish = start(TripPublishActivity.class, new Intent());
		publish.findViewById(R.id.right_view).performClick();
		// With no picture chosen, publishing stops at this toast.
		assertEquals("请选择图片文件", lastToast());
	}
}
