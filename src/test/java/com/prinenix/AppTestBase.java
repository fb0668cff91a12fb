package com.prinenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.server.Backend;
import com.prinenix.wxapi.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the jobs' tests share: the backend stand-in and its store, waiting for its answers, and acting on the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Never reset during a run, so consecutive freshPhone calls differ in their last two digits.
	 */
	private static int count;

	@BeforeClass
	public static void backend() {
		Backend.start();
	}

	/** From here on the backend is away: the app's requests fail, as without a network. It is back for the next test. */
	public static void offline() {
		Backend.stop();
	}

	@After
	public void online() {
		Backend.start();
	}

	/** The app's singletons outlive an application in Robolectric's sandbox: each test starts without them. */
	@Before
	public void freshSingletons() throws Exception {
		// Clears the static field by name. Renaming it in LocalUserInfo makes every test fail with
		// NoSuchFieldException.
		Field f = LocalUserInfo.class.getDeclaredField("mPreferenceUtils");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Runs the main looper for a while, so that the backend's answers (on Volley's threads) get delivered. */
	public static void idle(long millis) {
		// Uses wall time because Volley answers on real threads. The 20 ms sleeps give them time
		// between looper runs.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early, without an error.
				return;
			}
		}
	}

	/** Runs the main looper for a while (see idle), then the screen's next frame: its layout and drawing. */
	public static void idleAndDraw(long millis) {
		idle(millis);
		// Moves the looper clock forward 100 ms, so scheduled frame callbacks run.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Runs the main looper until the condition holds (10 s at the most). */
	public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			// The condition is checked first, so one already true returns at once. After 10 s the
			// test fails with "waited for ...".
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

	public static void idleUntilToast(final String text) throws Exception {
		idleUntil("the toast " + text, new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(lastToast());
			}
		});
	}

	public static void idleUntilFinishing(final Activity activity) throws Exception {
		idleUntil("the screen closes", new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	/** The shown TextView holding the text, or null. */
	public static TextView findText(View view, String text) {
		// Views not shown, and everything under them, never match. Text matches by contains, so
		// part of a label is enough.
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

	/** The user logged in as LoginActivity leaves it: saved, and the application's user. */
	public static void login(String userId) {
		((AppApplication) RuntimeEnvironment.getApplication()).setId(userId);
		savedLogin(userId);
	}

	/** Types the name and password into a LoginActivity and taps 登录. */
	public static LoginActivity logIn(String name, String pwd) {
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.user_name_edit)).setText(name);
		((EditText) activity.findViewById(R.id.password_edit)).setText(pwd);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	/** The activity the app started last. */
	public static Intent nextStarted() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static <T extends Activity> T start(Class<T> activity, Intent intent) {
		// setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Taps the tab of TabMainActivity (0 news, 1 activities, 2 discover, 3 me). */
	public static void tab(Activity main, int i) {
		((ViewGroup) main.findViewById(R.id.tabmain_indicator)).getChildAt(i).performClick();
	}

	/** The backend's answer to a GET, as another client sees it. */
	public static String get(String url) throws Exception {
		return read(new URL(url).openConnection());
	}

	/** The backend's answer to a form POST of name, value, name, value... */
	public static String post(String url, String... form) throws Exception {
		StringBuilder body = new StringBuilder();
		// Form entries come in pairs, so an odd count throws. Only values are URL-encoded, not
		// names.
		for (int i = 0; i < form.length; i += 2)
			body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = c.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return read(c);
	}

	private static String read(URLConnection c) throws Exception {
		InputStream in = c.getInputStream();
		try {
			// The \A delimiter reads the whole stream as one token. An empty body throws
			// NoSuchElementException.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			in.close();
		}
	}

	/** A phone number no other test has used. */
	public static String freshPhone() {
		// Always 11 digits, from 15700000000 to 16599999999. For example, 1234567 and count 5 give
		// 15700000000 + 123456700 + 5 = 15823456705.
		return String.valueOf(15700000000L + (System.nanoTime() / 1000 % 9000000) * 100 + (count++ % 100));
	}

	/** Makes the request and gives the code that the backend then "texts" to the phone (the line it prints). */
	public static String textedCode(final String phone, Callable<?> request) throws Exception {
		final ByteArrayOutputStream sms = new ByteArrayOutputStream();
		final Matcher[] line = new Matcher[1];
		PrintStream out = System.out;
		// The code is read from what is printed, so System.out is swapped while the request runs.
		// It is put back in finally, even when the wait times out.
		System.setOut(new PrintStream(sms, true, "UTF-8"));
		try {
			request.call();
			idleUntil("a code texted to " + phone, new Callable<Boolean>() {
				public Boolean call() throws Exception {
					// Re-matched each time over everything printed so far. Only a line for this
					// very phone counts.
					line[0] = Pattern.compile("Backend: code for " + Pattern.quote(phone) + " is (\\d+)").matcher(sms.toString("UTF-8"));
					return line[0].find();
				}
			});
		} finally {
			System.setOut(out);
		}
		return line[0].group(1);
	}

	/** Registers a user as RequestBusiness.regist posts it, with the code texted to its name; gives its id. */
	public static String register(final String name, String pwd) throws Exception {
		String code = textedCode(name, new Callable<String>() {
			public String call() throws Exception {
				return get(URLContants.getIdentifyCodeURL(name));
			}
		});
		String answer = post(URLContants.getRegisterURL(), "name", name, "pwd", pwd, "code", code);
		// The id is the answer's "data" field read as a string. A registration that fails makes
		// this throw.
		return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
	}

	/** A new user of its own (an unused phone number as name, password 123456): its id. Its nick is its name. */
	public static String newUser() throws Exception {
		return register(freshPhone(), "123456");
	}

	/** The list's row (the list's own child) that shows the text, in the view. */
	public static View row(View in, String text) {
		View v = findText(in, text);
		assertNotNull("no row shows " + text, v);
		// Climbs to the row whose parent is a ListView. When in is itself a list, it must be that
		// very list, which skips rows of nested lists.
		while (!(v.getParent() instanceof ListView) || (in instanceof ListView && v.getParent() != in))
			v = (View) v.getParent();
		return v;
	}

	public static View row(Activity activity, String text) {
		return row(activity.getWindow().getDecorView(), text);
	}

	/** Taps the row showing the text, as the list's item click does. */
	public static void clickRow(View in, String text) {
		View row = row(in, text);
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	public static void clickRow(Activity activity, String text) {
		clickRow(activity.getWindow().getDecorView(), text);
	}

	/** Scrolls the list holding the view on until a row shows the text; gives that text's view, or null. */
	public static View scrollTo(View inList, String text) {
		View v = inList;
		while (!(v instanceof ListView))
			v = (View) v.getParent();
		ListView list = (ListView) v;
		// At most 20 scrolls of half a list height, after which it gives null.
		for (int i = 0; i < 20 && findText(list, text) == null; i++)
			list.scrollListBy(list.getHeight() / 2);
		return findText(list, text);
	}

	/** Long-presses the row showing the text, picks the menu's item (when given) and gives all its items. */
	public static String longPress(View in, String rowText, String menuItem) {
		row(in, rowText).performLongClick();
		// Expects the latest dialog to be an AlertDialog with a list. Anything else throws.
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListAdapter items = menu.getListView().getAdapter();
		String all = "";
		int chosen = -1;
		for (int i = 0; i < items.getCount(); i++) {
			all += (i > 0 ? "," : "") + items.getItem(i);
			if (items.getItem(i).toString().equals(menuItem))
				chosen = i;
		}
		// A menu item that is not found picks nothing. The menu is dismissed and its items are
		// returned either way.
		if (chosen >= 0)
			menu.getListView().performItemClick(null, chosen, chosen);
		menu.dismiss();
		return all;
	}

	/**
	 * A finger pulling the pull-to-refresh list that holds the view: down at its top (refresh) or up at its end (next
	 * page). Waits until the list has its answer.
	 */
	public static void pull(View inList, boolean down) throws Exception {
		View v = inList;
		while (!(v instanceof PullToRefreshBase))
			v = (View) v.getParent();
		final PullToRefreshBase<?> pull = (PullToRefreshBase<?>) v;
		ListView list = (ListView) pull.getRefreshableView();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the last pull's bounce back
		// to the list's edge, then the finger at once: a layout in between would go back to a row the list keeps selected
		for (int i = 0; i < 50; i++)
			list.scrollListBy(down ? -list.getHeight() : list.getHeight());
		// the finger on the shown part of a row: a header (a picture slider) takes the gesture for itself while it moves
		float x = pull.getWidth() / 2, y = pull.getHeight() / 2, step = down ? 30 : -30;
		// y starts at the middle of the list, and is used when no data row is on screen.
		int[] at = new int[2], rowAt = new int[2];
		pull.getLocationInWindow(at);
		for (int i = 0; i < list.getChildCount(); i++) {
			int position = list.getFirstVisiblePosition() + i;
			// Header and footer rows are skipped, so the gesture starts on a data row.
			if (position >= list.getHeaderViewsCount() && position < list.getCount() - list.getFooterViewsCount()) {
				list.getChildAt(i).getLocationInWindow(rowAt);
				// The row is clipped to the pull view's own bounds, both in window coordinates, so
				// y lands on its shown part.
				int top = Math.max(rowAt[1] - at[1], 0), bottom = Math.min(rowAt[1] - at[1] + list.getChildAt(i).getHeight(), pull.getHeight());
				if (bottom > top) {
					y = (top + bottom) / 2;
					break;
				}
			}
		}
		long t = SystemClock.uptimeMillis();
		// Down, then 20 moves 30 px apart (600 px in all, 10 ms apart), then up at 210 ms. A
		// negative step pulls up.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++)
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y + step * 20, 0));
		// The refresh must have started right at the up event, before any looper run.
		assertTrue("the pull starts the list's refresh", pull.isRefreshing());
		idleUntil("the list's answer", new Callable<Boolean>() {
			public Boolean call() {
				return !pull.isRefreshing();
			}
		});
	}

	/** A picture file (PNG), as the gallery, the camera or the cropper leaves it. */
	public static File picture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		// A blank RGB image of the given size. The format comes from the "png" name, not from the
		// file's name.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/** Pictures taken on the device: a PNG file and its rows in the media store, which PhotoSelectorActivity lists. */
	public static void picturesOnTheDevice(int count) throws Exception {
		// Every inserted row points at this one file.
		File png = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/spring.png"), 800, 600);
		// Registered under MediaStore.AUTHORITY, so the app's media store queries reach Media.
		Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, png.getAbsolutePath());
		for (int i = 0; i < count; i++)
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
	}

	/** The device's media store: the image rows inserted into it. */
	public static class Media extends ContentProvider {
		final List<String> paths = new ArrayList<String>();

		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores projection, selection and order. It gives every inserted path in insertion
		 * order.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			for (String p : paths)
				c.addRow(new Object[] { p });
			return c;
		}

		public Uri insert(Uri uri, ContentValues values) {
			paths.add(values.getAsString(MediaStore.Images.Media.DATA));
			// Ids are the 1-based insert position.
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
}
