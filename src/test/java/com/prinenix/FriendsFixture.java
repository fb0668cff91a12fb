package com.prinenix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** What the discover jobs' tests set up in the backend (users, cares, dynamics) and the long press on a row. */
public class FriendsFixture {
	private static int count = 0;

	/** The backend's answer to a GET, or to a form POST when key/value pairs are given. */
	public static String http(String url, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (kv.length > 0) {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < kv.length; i += 2)
				body.append(i > 0 ? "&" : "").append(kv[i]).append("=").append(URLEncoder.encode(kv[i + 1], "UTF-8"));
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = c.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getInputStream();
		String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return answer;
	}

	/** Registers a new user (its nick is its name) and gives its id. */
	public static String register(String name) throws Exception {
		String answer = http(URLContants.getRegisterURL(), "name", name + System.nanoTime() % 100000 + (count++), "pwd", "123456");
		return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
	}

	public static String nick(String userId) throws Exception {
		JsonObject u = JsonParser.parseString(http(URLContants.getUserDetailURL(userId, userId))).getAsJsonObject();
		return u.getAsJsonArray("data").get(0).getAsJsonObject().get("Nick").getAsString();
	}

	public static void care(String userId, String other) throws Exception {
		http(URLContants.getCareUserURL(), "userid", userId, "attentuserid", other);
	}

	public static void publish(String userId, String title) throws Exception {
		http(URLContants.getUserAddDynamicURL(), "userid", userId, "title", title, "imgs", "");
	}

	/** The logged-in user, as LoginActivity leaves it. */
	public static void login(String userId) {
		((AppApplication) RuntimeEnvironment.getApplication()).setId(userId);
		AppTestBase.savedLogin(userId);
	}

	/** The list's row showing the text. */
	public static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (AppTestBase.findText(list.getChildAt(i), text) != null)
				return list.getChildAt(i);
		throw new AssertionError("no row showing " + text);
	}

	/** A picture on the device, as the photo selector gives it: a small PNG file. */
	public static String picture() throws Exception {
		File f = File.createTempFile("pic", ".png");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
		return f.getPath();
	}

	/** Long-presses the list's row showing the text, picks the context menu's item (when given) and gives all items. */
	public static String longPressAndChoose(ListView list, String rowText, String menuItem) throws Exception {
		row(list, rowText).performLongClick();
		AppTestBase.idle(100);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView items = menu.getListView();
		String all = "";
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			all += (i > 0 ? "," : "") + items.getAdapter().getItem(i);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (items.getAdapter().getItem(i).toString().equals(menuItem))
				items.performItemClick(null, i, i);
		menu.dismiss();
		return all;
	}

	/** Waits for the toast. */
	public static void idleUntilToast(final String text) throws Exception {
		AppTestBase.idleUntil("toast " + text, new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(AppTestBase.lastToast());
			}
		});
	}
}
