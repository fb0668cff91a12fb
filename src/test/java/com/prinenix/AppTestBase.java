package com.prinenix;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.server.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** What the jobs' tests share: the backend stand-in, waiting for its answers, and looking at the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	/** The app's singletons outlive an application in Robolectric's sandbox: each test starts without them. */
	@Before
	public void freshSingletons() throws Exception {
		Field f = LocalUserInfo.class.getDeclaredField("mPreferenceUtils");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Runs the main looper for a while, so that the backend's answers (on Volley's threads) get delivered. */
	public static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Runs the main looper until the condition holds (10 s at the most). */
	public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			idle(50);
		}
	}

	/** Waits until a view of the activity shows the text. */
	public static void idleUntilShown(final Activity activity, final String text) throws Exception {
		idleUntil(text, new Callable<Boolean>() {
			public Boolean call() {
				return findText(activity.getWindow().getDecorView(), text) != null;
			}
		});
	}

	/** The shown TextView holding the text, or null. */
	public static TextView findText(View view, String text) {
		if (!view.isShown())
			return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text))
			return (TextView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Saves a login as LoginActivity does, before the app starts. */
	public static void savedLogin(String userId) {
		LocalUserInfo.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(LocalUserInfo.LOGIN_STATE, userId);
	}

	/** The activity the app started last. */
	public static Intent nextStarted() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static <T extends Activity> T start(Class<T> activity, Intent intent) {
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
