/*
 * Checks the settings screen against the test backend. The version check compares the app's
 * version with the one published through the backend's admin call; a newer one opens UpdateDialog,
 * downloads the apk with progress and starts the installer. Clear cache empties the image loader's
 * memory cache and the database, and logout wipes the stored login and returns the tab screen to
 * its first page. Each version test publishes its own version before starting the screen, since
 * the check depends on that backend state.
 */
package com.prinenix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.bean.list.NewsTypeListInfo;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.view.NumberProgressBar;
import com.prinenix.view.dialog.UpdateDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings: version check (current / newer: update dialog and apk download), clear cache, log out. */
public class SystemSettingsActivityTest extends AppTestBase {

	/** Publishes a version on the backend, as its admin side does. */
	static void publishVersion(String version) throws Exception {
		get(URLContants.interfaceURL + "/api/system/setandroidversion?version=" + version);
	}

	@Test
	public void theAppsOwnVersionIsCurrent() throws Exception {
		// 1.0 is the app's own version, as the label shows, so the check finds nothing newer and
		// opens no dialog.
		publishVersion("1.0");
		SystemSettingsActivity activity = start(SystemSettingsActivity.class, null);
		assertEquals("1.0", ((TextView) activity.findViewById(R.id.check_update_text)).getText().toString());
		activity.findViewById(R.id.check_update).performClick();
		idleUntilToast("当前已是最新版本");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aNewerVersionIsDownloadedWithProgressAndOpened() throws Exception {
		publishVersion("2.1");
		SystemSettingsActivity activity = start(SystemSettingsActivity.class, null);
		activity.findViewById(R.id.check_update).performClick();
		// The dialog appears only after the version request answers, so the test idles until it
		// shows.
		idleUntil("the update dialog", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof UpdateDialog;
			}
		});
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// The installer intent is peeked rather than taken, so nextStarted can still read it
		// afterwards.
		idleUntil("the install screen", new Callable<Boolean>() {
			public Boolean call() {
				return Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
			}
		});
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("prinenix_2.1.apk", apk.getName());
		assertTrue(apk.length() > 0);
		assertEquals("正在下载新版本 2.1", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		// By the time the installer starts, the dialog has been dismissed and its bar stands at
		// 100.
		assertFalse(dialog.isShowing());
		NumberProgressBar bar = (NumberProgressBar) ((UpdateDialog) dialog).getView();
		// mProgress is private in NumberProgressBar, so reflection reads the final value.
		Field progress = NumberProgressBar.class.getDeclaredField("mProgress");
		progress.setAccessible(true);
		assertEquals(100, progress.getInt(bar));
	}

	@Test
	public void clearCacheEmptiesTheImageCacheAndTheDb() throws Exception {
		NewsTypeListInfo cate = new NewsTypeListInfo();
		cate.setName("缓存");
		// A saved row and a loaded picture give clear cache something to empty.
		AppApplication.dbHelper.save(cate);
		final ImageView image = new ImageView(RuntimeEnvironment.getApplication());
		String url = "https://admin.tourguide.example/img/news1.png";
		AppApplication.imageLoader.displayImage(url, image);
		idleUntil("the picture", new Callable<Boolean>() {
			public Boolean call() {
				return image.getDrawable() != null;
			}
		});
		SystemSettingsActivity activity = start(SystemSettingsActivity.class, null);
		activity.findViewById(R.id.clearcache).performClick();
		assertEquals("清理完成", lastToast());
		// After clearing, findAll gives null for the emptied table rather than an empty list.
		assertNull(AppApplication.dbHelper.findAll(NewsTypeListInfo.class));
		ImageView again = new ImageView(RuntimeEnvironment.getApplication());
		AppApplication.imageLoader.displayImage(url, again);
		// A memory-cache hit would set the drawable at once; with the cache emptied, the load is
		// still pending.
		assertNull("not served from the memory cache", again.getDrawable());
	}

	@Test
	public void logoutForgetsTheLoginAndShowsTheFirstTab() throws Exception {
		savedLogin("1");
		TabMainActivity main = start(TabMainActivity.class, null);
		tab(main, 3);
		idleUntilShown(main, "小游");
		main.findViewById(R.id.system_setting).performClick();
		Intent settings = nextStarted();
		assertEquals(SystemSettingsActivity.class.getName(), settings.getComponent().getClassName());
		SystemSettingsActivity activity = start(SystemSettingsActivity.class, settings);
		activity.findViewById(R.id.logout).performClick();
		assertTrue(activity.isFinishing());
		assertEquals("", LocalUserInfo.getInstance(main).getUserInfo(LocalUserInfo.LOGIN_STATE));
		assertEquals("", ((AppApplication) main.getApplication()).getId());
		// viewPager is static on TabMainActivity, so the main screen's page can be checked without
		// a handle to it.
		assertEquals(0, TabMainActivity.viewPager.getCurrentItem());
		// After idling, the 我 tab shows the login prompt instead of the user's nick name.
		idle(100);
		tab(main, 3);
		idleUntilShown(main, "点击登录");
	}
}
