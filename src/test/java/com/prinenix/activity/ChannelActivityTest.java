package com.prinenix.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.maintab.InfoFragment;
import com.prinenix.fragment.maintab.InfoFragmentTest;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Channels: moving categories between the user's and the others, saved for the user and shown back in the news tab. */
public class ChannelActivityTest extends AppTestBase {

	/** A new user of the backend (registered as RegisterActivity does), so that what the test stores is its own. */
	public static String newUser() throws Exception {
		return register("news" + System.nanoTime());
	}

	static String register(String name) throws Exception {
		return post(URLContants.getRegisterURL(), "name=" + name + "&pwd=123456").replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
	}

	static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		out.write(form.getBytes("UTF-8"));
		out.close();
		return read(c.getInputStream());
	}

	public static String read(InputStream in) throws Exception {
		String s = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}

	@Test
	public void chosenCategoriesAreSavedForTheUserAndShownInTheNewsTab() throws Exception {
		String user = newUser();
		savedLogin(user);
		TabMainActivity main = start(TabMainActivity.class, null);
		idleUntilShown(main, "推荐");
		main.findViewById(R.id.button_more_columns).performClick();
		Intent started = nextStarted();
		assertEquals(ChannelActivity.class.getName(), started.getComponent().getClassName());

		ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
		GridView mine = (GridView) channels.findViewById(R.id.userGridView);
		GridView others = (GridView) channels.findViewById(R.id.otherGridView);
		assertEquals(4, mine.getCount());
		assertEquals(2, others.getCount());
		others.performItemClick(others.getChildAt(1), 1, 1); // 酒店
		mine.performItemClick(mine.getChildAt(2), 2, 2); // 美食
		channels.onBackPressed();
		assertTrue(channels.isFinishing());
		ShadowActivity shadow = Shadows.shadowOf(channels);
		assertEquals(InfoFragment.CHANNELRESULT, shadow.getResultCode());

		Shadows.shadowOf(main).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
		assertEquals("推荐 景区 攻略 酒店", InfoFragmentTest.columns(main));
		((android.view.ViewGroup) main.findViewById(R.id.mRadioGroup_content)).getChildAt(3).performClick();
		idleUntilShown(main, "湖景民宿推荐");
		String stored = read(new URL(URLContants.getCollectNewsColumnURL(user)).openStream());
		assertTrue(stored, stored.contains("酒店"));
		assertFalse(stored, stored.contains("美食"));
	}

	@Test
	public void aLoginBringsBackTheUsersChosenCategories() throws Exception {
		String name = "news" + System.nanoTime(), user = register(name);
		post(URLContants.getCollectCateURL(), "userid=" + user + "&objectid=1,2,4,6");
		TabMainActivity main = start(TabMainActivity.class, null);
		idleUntilShown(main, "推荐");
		assertEquals("推荐 景区 美食 攻略", InfoFragmentTest.columns(main));

		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.user_name_edit)).setText(name);
		((EditText) login.findViewById(R.id.password_edit)).setText("123456");
		login.findViewById(R.id.login).performClick();
		idleUntilShown(main, "酒店");
		assertEquals("推荐 景区 攻略 酒店", InfoFragmentTest.columns(main));
		main.findViewById(R.id.button_more_columns).performClick();
		ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, nextStarted()).setup().get();
		GridView others = (GridView) channels.findViewById(R.id.otherGridView);
		assertEquals(2, others.getCount());
		assertTrue("the category the login left out is among the others", findText(others, "美食") != null);
	}
}
