/*
 * Tests the album activity, which loads one user's pictures of a given kind and shows a position
 * indicator "1/n". Each test waits, through shown, until pubList (the album's picture paths)
 * fills. It then waits for the indicator with that count and checks which paths were loaded.
 */
package com.prinenix.activity;

import android.content.Intent;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A user's album: the pictures of their friend-circle posts, trips or activity works, one page each. */
public class XiangCeActivityTest extends AppTestBase {

	@Test
	public void myAlbumShowsThePicturesOfMyPosts() throws Exception {
		// A friend-circle post by user 1 with one picture, so user 1's album opened from the me
		// tab holds its path.
		post(URLContants.getUserAddDynamicURL(), "userid", "1", "title", "album", "imgs", "/img/album-post.png");
		savedLogin("1");
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 3);
		main.findViewById(R.id.album).performClick();
		Intent opened = nextStarted();
		assertEquals(XiangCeActivity.class.getName(), opened.getComponent().getClassName());
		XiangCeActivity album = start(XiangCeActivity.class, opened);
		idleUntilShown(album, "1/" + shown(album));
		// Only the end of the stored path is compared, because the album may keep it with a prefix
		// before the posted path.
		assertTrue(album.pubList.get(0).endsWith("/img/album-post.png"));
	}

	@Test
	public void eachTypeShowsItsOwnPictures() throws Exception {
		TripData.add("2", "相册里的游记", "/img/album-trip.png", "远山");
		// The type extra picks which pictures load: "trip" gives the user's trip pictures and
		// "activity" the pictures the user joined to activities, so each list is checked for the
		// absence of the other kinds' paths.
		XiangCeActivity trips = start(XiangCeActivity.class, new Intent().putExtra("type", "trip").putExtra("userid", "2"));
		idleUntilShown(trips, "1/" + shown(trips));
		assertTrue(trips.pubList.get(0).endsWith("/img/album-trip.png"));
		assertFalse(trips.pubList.toString().contains("un1.png"));
		XiangCeActivity works = start(XiangCeActivity.class, new Intent().putExtra("type", "activity").putExtra("userid", "2"));
		idleUntilShown(works, "1/" + shown(works));
		assertTrue(works.pubList.toString().contains("/img/join1.png"));
		assertFalse(works.pubList.toString().contains("album-trip.png"));
	}

	/** Waits for the backend's pictures and gives how many the album holds. */
	static int shown(final XiangCeActivity album) throws Exception {
		idleUntil("the pictures", new Callable<Boolean>() {
			public Boolean call() {
				return album.pubList.size() > 0;
			}
		});
		return album.pubList.size();
	}
}
