package com.prinenix.activity.act;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;

import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.adapter.ActivitysPicturePubAdapter;
import com.prinenix.photoselector.ui.PhotoSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static com.prinenix.activity.act.PictureJoinActivityTest.contents;
import static com.prinenix.activity.act.PictureJoinActivityTest.loggedInNewUser;
import static com.prinenix.activity.act.PictureJoinActivityTest.open;
import static com.prinenix.activity.act.PictureJoinActivityTest.toast;
import static com.prinenix.wxapi.LoginActivityTest.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Joining an activity: pictures chosen from the device's, compressed, uploaded, published. */
public class PicturePublishActivityTest extends AppTestBase {

	/** The device's media store: the image rows inserted into it. */
	public static class Media extends ContentProvider {
		final List<String> paths = new ArrayList<String>();

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String p : paths)
				c.addRow(new Object[] { p });
			return c;
		}

		public Uri insert(Uri uri, ContentValues values) {
			paths.add(values.getAsString(MediaStore.Images.Media.DATA));
			return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
		}

		public String getType(Uri uri) {
			return "image/png";
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Pictures taken on the device: a PNG file and its media store rows. */
	public static void picturesOnTheDevice(int count) throws Exception {
		File png = new File(Environment.getExternalStorageDirectory(), "DCIM/spring.png");
		png.getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", png);
		Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, png.getAbsolutePath());
		for (int i = 0; i < count; i++)
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	/** The publish page as the activity page's join button opens it. */
	static PicturePublishActivity publishPage(PictureJoinActivity activity) {
		activity.findViewById(R.id.join).performClick();
		return start(PicturePublishActivity.class, nextStarted());
	}

	@Test
	public void aChosenPictureIsUploadedAndShowsInTheActivity() throws Exception {
		final String user = loggedInNewUser();
		picturesOnTheDevice(1);
		final PictureJoinActivity activity = open("1", 0);
		idleUntilShown(activity, "晒出你的春游照");
		final PicturePublishActivity publish = publishPage(activity);
		assertNotNull(findText(publish.findViewById(R.id.tips), "活动期间每人最多上传九张照片。"));
		GridView grid = (GridView) publish.findViewById(R.id.pictureList);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ShadowActivity.IntentForResult choose = Shadows.shadowOf(publish).getNextStartedActivityForResult();
		assertEquals(PhotoSelectorActivity.class.getName(), choose.intent.getComponent().getClassName());
		PhotoSelectorActivity selector = start(PhotoSelectorActivity.class, choose.intent);
		GridView photos = (GridView) selector.findViewById(R.id.gv_photos_ar);
		assertEquals(1, photos.getCount());
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		selector.findViewById(R.id.btn_right_lh).performClick();
		assertTrue(selector.isFinishing());
		Shadows.shadowOf(publish).receiveResult(choose.intent, Shadows.shadowOf(selector).getResultCode(),
				Shadows.shadowOf(selector).getResultIntent());
		assertEquals(1, ((ActivitysPicturePubAdapter) grid.getAdapter()).getRealSize());
		((EditText) publish.findViewById(R.id.content)).setText("春游第一张" + user);
		assertNotNull(findText(publish.findViewById(R.id.textnum), (5 + user.length()) + "/150"));
		publish.findViewById(R.id.right_view).performClick();
		idleUntil("published", new Callable<Boolean>() {
			public Boolean call() {
				return publish.isFinishing();
			}
		});
		assertEquals("图片审核中，请耐心等待", lastToast());
		Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, null);
		idleUntil("the new picture listed", new Callable<Boolean>() {
			public Boolean call() {
				return contents(activity).startsWith("春游第一张" + user);
			}
		});
		String joins = http("http://adminapi.tourguide.example/api/activity/userjoin?activityid=1&sorttype=1&pindex=0&psize=1", null);
		String picture = joins.replaceAll(".*\"Imgs\":\"([^\"]*)\".*", "$1");
		assertTrue(picture, picture.matches("http://admin.tourguide.example/upload/\\d+\\.jpg"));
		assertTrue(http(picture, null).length() > 0);
	}

	@Test
	public void publishingWithoutAPictureIsRefused() throws Exception {
		loggedInNewUser();
		PicturePublishActivity publish = publishPage(open("1", 0));
		publish.findViewById(R.id.right_view).performClick();
		assertEquals("请选择图片文件", lastToast());
		idle(300);
		assertFalse(publish.isFinishing());
		assertNull(Shadows.shadowOf(publish).getNextStartedActivity());
	}
}
