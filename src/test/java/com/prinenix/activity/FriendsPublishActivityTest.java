package com.prinenix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPicturePubAdapter;
import com.prinenix.photoselector.model.PhotoModel;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;
import com.prinenix.tool.Constants;
import com.prinenix.tool.ImageTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import static com.prinenix.FriendsFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Publishing a dynamic with text and pictures from the friends circle. */
public class FriendsPublishActivityTest extends AppTestBase {

	@Test
	public void publishesTextAndAPictureIntoTheCircle() throws Exception {
		String me = newUser();
		login(me);
		FriendsActivity circle = FriendsActivityTest.circle(me, 2);
		circle.findViewById(R.id.right_view).performClick();
		// The publish screen is started for a result; its request code is kept so the same result
		// can be handed back to the circle below.
		ShadowActivity.IntentForResult publishing = Shadows.shadowOf(circle).getNextStartedActivityForResult();
		FriendsPublishActivity a = start(FriendsPublishActivity.class, publishing.intent);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.pictureList);
		// Position 0 of the still empty picture grid starts the photo selector that choose()
		// answers.
		grid.performItemClick(null, 0, 0);
		choose(a, picture(File.createTempFile("pic", ".png"), 8, 8));
		// Exactly the one chosen picture is counted by the adapter.
		assertEquals(1, ((ActivitysPicturePubAdapter) grid.getAdapter()).getRealSize());
		((EditText) a.findViewById(R.id.content)).setText("今天去爬山");
		a.findViewById(R.id.right_view).performClick();
		idleUntilToast("发布成功");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
		// Robolectric does not pass the publish screen's result to the circle, so it is delivered
		// by hand with the kept request code.
		Shadows.shadowOf(circle).callOnActivityResult(publishing.requestCode, Activity.RESULT_OK, null);
		idleUntilShown(circle, "今天去爬山");
		assertEquals(View.VISIBLE, row(FriendsActivityTest.list(circle), "今天去爬山").findViewById(R.id.gridView).getVisibility());
		// The picture is uploaded, and the published entry points at the backend's upload folder.
		assertTrue(get(URLContants.getFriendOfFriendListURL(me, "0", "10")).contains("\"Imgs\":\"https://admin.tourguide.example/upload/"));
	}

	/** Gives the pictures back to the screen as the photo selector it has just started does. */
	public static void choose(Activity screen, File... pictures) {
		ShadowActivity.IntentForResult select = Shadows.shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(PhotoSelectorActivity.class.getName(), select.intent.getComponent().getClassName());
		// The selector is asked for at most 8 pictures.
		assertEquals(8, select.intent.getIntExtra("key_max", 0));
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		for (File p : pictures)
			photos.add(new PhotoModel(p.getPath()));
		// The pictures go back as a list of PhotoModel under "photos", as the selector's result.
		Shadows.shadowOf(screen).callOnActivityResult(select.requestCode, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
	}

	/** Taps 发布 where no compressed picture can be saved (a file stands where their folder goes); waits for the screen to close. */
	public static void publishWithNoRoomForCompressedPictures(Activity screen) throws Exception {
		File dir = new File(Constants.SCULPTURE_DIR);
		// Emptied first: File.delete removes a folder only when it holds nothing.
		ImageTools.deleteAllPhoto(dir.getPath());
		dir.delete();
		// createNewFile needs the parent folder to exist.
		dir.getParentFile().mkdirs();
		// False would mean something still stands at the path, and the compressed pictures could
		// then be saved after all.
		assertTrue(dir.createNewFile());
		try {
			screen.findViewById(R.id.right_view).performClick();
			idleUntilFinishing(screen);
		} finally {
			dir.delete(); // the folder's place is free again for the next tests (the path is kept for the whole class)
		}
	}

	/** The publish screen of the logged-in user, with the text typed. */
	static FriendsPublishActivity publishPage(String me, String text) {
		login(me);
		// Built on its own, not from the circle, so there is no result to hand back.
		FriendsPublishActivity a = Robolectric.buildActivity(FriendsPublishActivity.class).setup().get();
		((EditText) a.findViewById(R.id.content)).setText(text);
		return a;
	}

	/** Blank text, which the backend refuses, keeps the screen; a picture added after it is compressed (.jpg) and published. */
	@Test
	public void aRefusedPublishStaysAndAPictureAddedAfterItIsCompressed() throws Exception {
		String me = newUser();
		FriendsPublishActivity a = publishPage(me, "  ");
		a.findViewById(R.id.right_view).performClick();
		idleUntilToast("内容不能为空");
		assertFalse(a.isFinishing());
		((AdapterView<?>) a.findViewById(R.id.pictureList)).performItemClick(null, 0, 0);
		choose(a, picture(File.createTempFile("pic", ".png"), 8, 8));
		a.findViewById(R.id.right_view).performClick();
		idleUntilToast("发布成功");
		String circle = get(URLContants.getFriendOfFriendListURL(me, "0", "10"));
		// A .png was chosen, so a .jpg name shows the published picture is the compressed one.
		assertTrue(circle, circle.matches(".*\"Imgs\":\"[^\",]+\\.jpg\".*"));
	}

	/** Where the compressed picture can't be saved, the chosen picture itself is published. */
	@Test
	public void withNoRoomForCompressedPicturesTheChosenOneIsPublished() throws Exception {
		String me = newUser();
		FriendsPublishActivity a = publishPage(me, "原图");
		((AdapterView<?>) a.findViewById(R.id.pictureList)).performItemClick(null, 0, 0);
		choose(a, picture(File.createTempFile("pic", ".png"), 8, 8));
		publishWithNoRoomForCompressedPictures(a);
		assertEquals("发布成功", lastToast());
		// No compressed copy could be saved, so the chosen .png path itself is published.
		assertTrue(get(URLContants.getFriendOfFriendListURL(me, "0", "10")).contains(".png\""));
	}

	@Test
	public void withoutTextNothingIsPublished() throws Exception {
		String me = newUser();
		FriendsPublishActivity a = publishPage(me, "");
		a.findViewById(R.id.right_view).performClick();
		// No toast is waited for here; the idle gives a post the time it would need before the
		// backend is checked.
		idle(1000);
		assertFalse(a.isFinishing());
		// A new user's circle starts empty, so any entry would come from this tap.
		assertEquals("{\"data\":[]}", get(URLContants.getFriendOfFriendListURL(me, "0", "10")));
	}
}
