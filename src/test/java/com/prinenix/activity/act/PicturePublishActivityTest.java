/*
 * Drives the picture-joining flow of an activity under Robolectric, from the activity page's join
 * button to the published picture. The publish page's first grid cell opens the photo selector for
 * a result, which the test hands back by hand, and then the publish button uploads the text and
 * picture. Login, opening the activity page, choosing a picture file and publishing without room
 * for compressed pictures come from helpers in other test classes. Results are checked through
 * toasts, finishing state, the activity page's list and the backend's join records.
 */
package com.prinenix.activity.act;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPicturePubAdapter;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.concurrent.Callable;

import static com.prinenix.activity.FriendsPublishActivityTest.choose;
import static com.prinenix.activity.FriendsPublishActivityTest.publishWithNoRoomForCompressedPictures;
import static com.prinenix.activity.act.PictureJoinActivityTest.contents;
import static com.prinenix.activity.act.PictureJoinActivityTest.loggedInNewUser;
import static com.prinenix.activity.act.PictureJoinActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Joining an activity: pictures chosen from the device's, compressed, uploaded, published. */
public class PicturePublishActivityTest extends AppTestBase {

	/** The publish page as the activity page's join button opens it. */
	static PicturePublishActivity publishPage(PictureJoinActivity activity) {
		// The click starts the publish page through an intent, which nextStarted then hands to
		// start, so the click must come first.
		activity.findViewById(R.id.join).performClick();
		return start(PicturePublishActivity.class, nextStarted());
	}

	@Test
	public void aChosenPictureIsUploadedAndShowsInTheActivity() throws Exception {
		final String user = loggedInNewUser();
		// Exactly one device picture, so the selector's grid count below is 1.
		picturesOnTheDevice(1);
		final PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "晒出你的春游照");
		final PicturePublishActivity publish = publishPage(activity);
		assertNotNull(findText(publish.findViewById(R.id.tips), "活动期间每人最多上传九张照片。"));
		GridView grid = (GridView) publish.findViewById(R.id.pictureList);
		// With nothing chosen yet, cell 0 of the grid is the one that opens the selector for a
		// result.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowActivity.IntentForResult choose = Shadows.shadowOf(publish).getNextStartedActivityForResult();
		assertEquals(PhotoSelectorActivity.class.getName(), choose.intent.getComponent().getClassName());
		PhotoSelectorActivity selector = start(PhotoSelectorActivity.class, choose.intent);
		GridView photos = (GridView) selector.findViewById(R.id.gv_photos_ar);
		assertEquals(1, photos.getCount());
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		selector.findViewById(R.id.btn_right_lh).performClick();
		assertTrue(selector.isFinishing());
		// Robolectric does not pass results between activities on its own, so the selector's
		// result code and intent are handed to the publish page here, as the system would after
		// the selector finishes.
		Shadows.shadowOf(publish).receiveResult(choose.intent, Shadows.shadowOf(selector).getResultCode(),
				Shadows.shadowOf(selector).getResultIntent());
		assertEquals(1, ((ActivitysPicturePubAdapter) grid.getAdapter()).getRealSize());
		((EditText) publish.findViewById(R.id.content)).setText("春游第一张" + user);
		// The counter shows the typed length against 150: five characters of fixed text plus the
		// user id, so a six-character id gives "11/150".
		assertNotNull(findText(publish.findViewById(R.id.textnum), (5 + user.length()) + "/150"));
		publish.findViewById(R.id.right_view).performClick();
		idleUntilFinishing(publish);
		assertEquals("图片审核中，请耐心等待", lastToast());
		// The activity page started the publish page for a result; handing it RESULT_OK is what
		// lets it list the new picture, which the poll below waits for.
		Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, null);
		idleUntil("the new picture listed", new Callable<Boolean>() {
			public Boolean call() {
				return contents(activity).startsWith("春游第一张" + user);
			}
		});
		// One join of activity 1 is fetched and its Imgs value is cut out by the regex; if no Imgs
		// field matches, replaceAll returns the whole answer, which then fails the URL check with
		// that answer as the message.
		String joins = get("https://adminapi.tourguide.example/api/activity/userjoin?activityid=1&sorttype=1&pindex=0&psize=1");
		String picture = joins.replaceAll(".*\"Imgs\":\"([^\"]*)\".*", "$1");
		assertTrue(picture, picture.matches("https://admin.tourguide.example/upload/\\d+\\.jpg"));
		// The uploaded file itself must be served and non-empty.
		assertTrue(get(picture).length() > 0);
	}

	/** Where the compressed picture can't be saved, the chosen picture itself is published. */
	@Test
	public void withNoRoomForCompressedPicturesTheChosenOneIsPublished() throws Exception {
		loggedInNewUser();
		PicturePublishActivity publish = publishPage(open("1", 0));
		GridView grid = (GridView) publish.findViewById(R.id.pictureList);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// An 8×8 PNG in a temp file is the chosen picture.
		choose(publish, picture(File.createTempFile("pic", ".png"), 8, 8));
		publishWithNoRoomForCompressedPictures(publish);
		assertEquals("图片审核中，请耐心等待", lastToast());
	}

	@Test
	public void publishingWithoutAPictureIsRefused() throws Exception {
		loggedInNewUser();
		PicturePublishActivity publish = publishPage(open("1", 0));
		publish.findViewById(R.id.right_view).performClick();
		assertEquals("请选择图片文件", lastToast());
		// The 300 ms wait gives a delayed finish or start time to show, so the two checks after it
		// mean something.
		idle(300);
		assertFalse(publish.isFinishing());
		assertNull(Shadows.shadowOf(publish).getNextStartedActivity());
	}
}
