/*
 * Starts PhotoShowActivity with an image address in the imageurl extra. Because the picture loads
 * in the background, the test then waits until the picture view holds a drawable.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** PhotoShowActivity shows the picture whose address it is given. */
public class PhotoShowActivityTest extends AppTestBase {

	@Test
	public void showsTheGivenPicture() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShowActivity.class);
		intent.putExtra("imageurl", "https://admin.tourguide.example/img/photoshow.png");
		PhotoShowActivity activity = start(PhotoShowActivity.class, intent);
		// iv_avatar is the view the screen shows the picture in.
		final ImageView picture = (ImageView) activity.findViewById(R.id.iv_avatar);
		idleUntil("the picture", new Callable<Boolean>() {
			public Boolean call() {
				return picture.getDrawable() != null;
			}
		});
	}
}
