/*
 * Tests PhotoSelectorActivity's limits. chooser starts it with key_max 8, and picturesOnTheDevice
 * supplies a given number of pictures. Clicking btn_right_lh confirms the choice, which comes back
 * as a list under "photos" in the result intent.
 */
package com.prinenix.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The picture chooser's rules: at most key_max pictures; choosing none gives nothing back. */
public class PhotoSelectorActivityTest extends AppTestBase {

	static PhotoSelectorActivity chooser() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectorActivity.class);
		intent.putExtra("key_max", 8);
		return start(PhotoSelectorActivity.class, intent);
	}

	@Test
	public void aNinthPictureIsRefused() throws Exception {
		picturesOnTheDevice(9);
		PhotoSelectorActivity selector = chooser();
		GridView photos = (GridView) selector.findViewById(R.id.gv_photos_ar);
		// Nine cells are clicked against a limit of 8, so the ninth click is answered with the
		// 最多只能选择8张图片 toast.
		for (int i = 0; i < 9; i++)
			photos.performItemClick(photos.getChildAt(i), i, i);
		assertEquals("最多只能选择8张图片", lastToast());
		idle(100);
		// The earlier picks survive the refusal: the first stays checked and the result carries 8
		// pictures, not 9.
		assertTrue(((CheckBox) photos.getChildAt(0).findViewById(R.id.cb_photo_lpsi)).isChecked());
		selector.findViewById(R.id.btn_right_lh).performClick();
		assertEquals(8, ((List<?>) Shadows.shadowOf(selector).getResultIntent().getSerializableExtra("photos")).size());
	}

	@Test
	public void choosingNothingGivesNothingBack() throws Exception {
		picturesOnTheDevice(1);
		PhotoSelectorActivity selector = chooser();
		// Confirming with nothing chosen finishes the activity with RESULT_CANCELED and no result
		// intent.
		selector.findViewById(R.id.btn_right_lh).performClick();
		assertTrue(selector.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(selector).getResultCode());
		assertNull(Shadows.shadowOf(selector).getResultIntent());
	}
}
