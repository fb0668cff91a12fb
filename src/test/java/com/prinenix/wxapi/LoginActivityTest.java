/*
 * Tests LoginActivity against the backend; loginState reads the id that LocalUserInfo stores under
 * LOGIN_STATE. A successful login stores that id and sets it on AppApplication and its user bean.
 * It also finishes with RESULT_OK and sends LOGIN_SUCCESS as the last broadcast. The wechat button
 * goes through Platform.showUser, which answers on the main looper with a user id built from the
 * platform name, so every run reaches the same third-party user.
 */
package com.prinenix.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Login with name and password, and third-party login through the ShareSDK stand-in. */
public class LoginActivityTest extends AppTestBase {

	public static String loginState() {
		return LocalUserInfo.getInstance(RuntimeEnvironment.getApplication()).getUserInfo(LocalUserInfo.LOGIN_STATE);
	}

	@Test
	public void logInSavesTheLoginSetsTheUserBroadcastsAndCloses() throws Exception {
		String phone = freshPhone();
		String id = register(phone, "secret1");
		LoginActivity activity = logIn(phone, "secret1");
		idleUntilFinishing(activity);
		assertEquals(id, loginState());
		AppApplication app = (AppApplication) activity.getApplication();
		assertEquals(id, app.getId());
		assertEquals(id, app.getUserBean().getId());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
		List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the last broadcast is checked, since others may have been sent before it.
		assertEquals(Constants.LOGIN_SUCCESS, sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void aWrongPasswordIsRefused() throws Exception {
		String phone = freshPhone();
		register(phone, "secret1");
		// "1" is saved before the attempt, yet loginState must be empty after the refused password
		// and the activity must stay open.
		savedLogin("1");
		LoginActivity activity = logIn(phone, "secret2");
		idleUntilToast("用户名或密码错误");
		assertFalse(activity.isFinishing());
		assertEquals("", loginState());
	}

	@Test
	public void aPlatformUserGetsAnAccountOnceAndLogsInToItAgain() throws Exception {
		LoginActivity first = start(LoginActivity.class, null);
		first.findViewById(R.id.login_wechat).performClick();
		idleUntilFinishing(first);
		String id = loginState();
		// The first wechat login creates an account whose nickname is the platform's user name,
		// Wechat followed by 用户.
		assertTrue(get(URLContants.getUserPersonDataURL(id)).contains("\"Nick\":\"Wechat用户\""));

		// With the saved login cleared, a second wechat login must land on the same id rather than
		// create another account.
		savedLogin("");
		LoginActivity again = start(LoginActivity.class, null);
		again.findViewById(R.id.login_wechat).performClick();
		idleUntilFinishing(again);
		assertEquals(id, loginState());
		assertEquals(id, ((AppApplication) again.getApplication()).getId());
		assertEquals(Activity.RESULT_OK, Shadows.shadowOf(again).getResultCode());
	}
}
