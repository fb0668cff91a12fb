package com.prinenix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login with name and password, and third-party login through the ShareSDK stand-in. */
public class LoginActivityTest extends AppTestBase {

	private static int count;

	/** A phone number no other test has used. */
	public static String freshPhone() {
		return String.valueOf(15700000000L + (System.nanoTime() / 1000 % 9000000) * 100 + (count++ % 100));
	}

	/** Registers a user in the backend, as RequestBusiness.regist posts it; gives its id. */
	public static String registered(String name, String pwd) throws Exception {
		String id = http(URLContants.getRegisterURL(), "name=" + name + "&pwd=" + URLEncoder.encode(pwd, "UTF-8"));
		return id.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
	}

	public static String http(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getInputStream();
		String s = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}

	/** Types the name and password into a LoginActivity and taps 登录. */
	public static LoginActivity logIn(String name, String pwd) {
		LoginActivity activity = start(LoginActivity.class, null);
		((EditText) activity.findViewById(R.id.user_name_edit)).setText(name);
		((EditText) activity.findViewById(R.id.password_edit)).setText(pwd);
		activity.findViewById(R.id.login).performClick();
		return activity;
	}

	public static void idleUntilFinishing(final Activity activity) throws Exception {
		idleUntil("the screen closes", new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	public static String loginState() {
		return LocalUserInfo.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(LocalUserInfo.LOGIN_STATE);
	}

	@Test
	public void logInSavesTheLoginSetsTheUserBroadcastsAndCloses() throws Exception {
		String phone = freshPhone();
		String id = registered(phone, "secret1");
		LoginActivity activity = logIn(phone, "secret1");
		idleUntilFinishing(activity);
		assertEquals(id, loginState());
		AppApplication app = (AppApplication) activity.getApplication();
		assertEquals(id, app.getId());
		assertEquals(id, app.getUserBean().getId());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
		List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(Constants.LOGIN_SUCCESS, sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		String phone = freshPhone();
		registered(phone, "secret1");
		savedLogin("1");
		LoginActivity activity = logIn(phone, "secret2");
		idleUntil("the error", new Callable<Boolean>() {
			public Boolean call() {
				return "用户名或密码错误".equals(lastToast());
			}
		});
		assertFalse(activity.isFinishing());
		assertEquals("", loginState());
	}

	@Test
	public void emptyFieldsAreRefusedByTheBackend() throws Exception {
		LoginActivity activity = logIn("", "");
		idleUntil("the error", new Callable<Boolean>() {
			public Boolean call() {
				return "用户名或密码错误".equals(lastToast());
			}
		});
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aPlatformUserGetsAnAccountOnceAndLogsInToItAgain() throws Exception {
		LoginActivity first = start(LoginActivity.class, null);
		first.findViewById(R.id.login_wechat).performClick();
		idleUntilFinishing(first);
		String id = loginState();
		assertTrue(http(URLContants.getUserPersonDataURL(id), null).contains("\"Nick\":\"Wechat用户\""));

		savedLogin("");
		LoginActivity again = start(LoginActivity.class, null);
		again.findViewById(R.id.login_wechat).performClick();
		idleUntilFinishing(again);
		assertEquals(id, loginState());
		assertEquals(id, ((AppApplication) again.getApplication()).getId());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(again).getResultCode());
	}
}
