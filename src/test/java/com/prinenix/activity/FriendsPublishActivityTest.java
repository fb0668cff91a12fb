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
		ShadowActivity.IntentForResult publishing = Shadows.shadowOf(circle).getNextStartedActivityForResult();
		FriendsPublishActivity a = start(FriendsPublishActivity.class, publishing.intent);
		AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.pictureList);
		grid.performItemClick(null, 0, 0);
		ShadowActivity.IntentForResult select = Shadows.shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PhotoSelectorActivity.class.getName(), select.intent.getComponent().getClassName());
		assertEquals(8, select.intent.getIntExtra("key_max", 0));
		ArrayList<PhotoModel> photos = new ArrayList<PhotoModel>();
		photos.add(new PhotoModel(picture(File.createTempFile("pic", ".png"), 8, 8).getPath()));
		Shadows.shadowOf(a).callOnActivityResult(select.requestCode, Activity.RESULT_OK,
				new Intent().putExtra("photos", photos));
		assertEquals(1, ((ActivitysPicturePubAdapter) grid.getAdapter()).getRealSize());
		((EditText) a.findViewById(R.id.content)).setText("今天去爬山");
		a.findViewById(R.id.right_view).performClick();
		idleUntilToast("发布成功");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
		Shadows.shadowOf(circle).callOnActivityResult(publishing.requestCode, Activity.RESULT_OK, null);
		idleUntilShown(circle, "今天去爬山");
		assertEquals(View.VISIBLE, row(FriendsActivityTest.list(circle), "今天去爬山").findViewById(R.id.gridView).getVisibility());
		assertTrue(get(URLContants.getFriendOfFriendListURL(me, "0", "10")).contains("\"Imgs\":\"https://admin.tourguide.example/upload/"));
	}

	@Test
	public void withoutTextNothingIsPublished() throws Exception {
		String me = newUser();
		login(me);
		FriendsPublishActivity a = Robolectric.buildActivity(FriendsPublishActivity.class).setup().get();
		a.findViewById(R.id.right_view).performClick();
		idle(1000);
		assertFalse(a.isFinishing());
		assertEquals("{\"data\":[]}", get(URLContants.getFriendOfFriendListURL(me, "0", "10")));
	}
}
