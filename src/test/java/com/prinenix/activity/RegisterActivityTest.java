package com.prinenix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

import static com.prinenix.activity.ForgetActivityTest.resetPassword;
import static com.prinenix.wxapi.LoginActivityTest.loginState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register from the login screen: an identify code for the phone, then regist; the new user logs in. */
public class RegisterActivityTest extends AppTestBase {

	/** Opens the screen from the login screen's button (注册, 忘记密码), as the app does. */
	static <T extends android.app.Activity> T fromLogin(int button, Class<T> screen) {
		// A new login screen on each call, so earlier taps leave no trace.
		LoginActivity login = start(LoginActivity.class, null);
		login.findViewById(button).performClick();
		Intent next = nextStarted();
		// Fails fast if the button opens some other screen.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(screen, next);
	}

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps the screen's button that asks for a code: the code the backend texts to the phone (the app never gets it). */
	static String askCode(android.app.Activity activity, int button, String phone) throws Exception {
		final View tap = activity.findViewById(button);
		// The code is taken from what the backend sends to the phone for this tap, not from the
		// app.
		String code = textedCode(phone, new Callable<Boolean>() {
			public Boolean call() {
				return tap.performClick();
			}
		});
		idleUntilToast("验证码已发送");
		return code;
	}

	static void fill(RegisterActivity activity, String phone, String code, String pwd, String pwd2) {
		type(activity, R.id.name, phone);
		type(activity, R.id.identify, code);
		type(activity, R.id.pwd, pwd);
		type(activity, R.id.pwd2, pwd2);
	}

	/** Registers after a password reset of another phone, whose phone and password the app's shared params keep. */
	@Test
	public void registerWithTheSentCodeThenLogIn() throws Exception {
		// Another phone is reset first, so the shared params hold a phone and password that
		// registering must not use.
		String other = freshPhone();
		register(other, "old123");
		resetPassword(other, "new456");

		String phone = freshPhone();
		RegisterActivity activity = fromLogin(R.id.to_register, RegisterActivity.class);
		// The phone is typed before asking for a code; with no phone the button only toasts
		// 请先填写手机号.
		type(activity, R.id.name, phone);
		// the backend "texts" the code to the phone the URL names
		fill(activity, phone, askCode(activity, R.id.get_identify, phone), "pass99", "pass99");
		activity.findViewById(R.id.register).performClick();
		idleUntilFinishing(activity);
		assertEquals("注册成功,请立即登录并完善个人信息！", lastToast());

		LoginActivity login = logIn(phone, "pass99");
		idleUntilFinishing(login);
		// A non-empty login state shows the new user is logged in.
		assertFalse("".equals(loginState()));
	}

	@Test
	public void wrongOrMissingInputIsRefused() throws Exception {
		String phone = freshPhone();
		RegisterActivity activity = fromLogin(R.id.to_register, RegisterActivity.class);
		// The checks before the code run in the app: each toast is read at once, with no wait for
		// the backend.
		activity.findViewById(R.id.get_identify).performClick();
		assertEquals("请先填写手机号", lastToast());
		fill(activity, "", "1", "a1", "a1");
		activity.findViewById(R.id.register).performClick();
		assertEquals("请输入用户名！", lastToast());
		fill(activity, phone, "1", "a1", "a2");
		activity.findViewById(R.id.register).performClick();
		assertEquals("两次输入密码不相同！", lastToast());
		String code = askCode(activity, R.id.get_identify, phone);
		fill(activity, phone, "", "a1", "a1");
		activity.findViewById(R.id.register).performClick();
		assertEquals("请输入验证码！", lastToast());

		// the backend checks the code: a wrong one, or none (as another client may post it), registers nobody
		fill(activity, phone, code + "0", "a1", "a1");
		activity.findViewById(R.id.register).performClick();
		idleUntilToast("验证码错误！");
		assertFalse(activity.isFinishing());
		// Posting without a code straight to the backend is refused too.
		assertTrue(post(URLContants.getRegisterURL(), "name", phone, "pwd", "a1").contains("\"error\""));
		// Neither try registered the phone, so its login fails.
		logIn(phone, "a1");
		idleUntilToast("用户名或密码错误");
	}

	@Test
	public void aTakenNameIsRefusedByTheBackend() throws Exception {
		RegisterActivity activity = fromLogin(R.id.to_register, RegisterActivity.class);
		// A phone the backend already holds.
		type(activity, R.id.name, "13800000001");
		fill(activity, "13800000001", askCode(activity, R.id.get_identify, "13800000001"), "a1", "a1");
		activity.findViewById(R.id.register).performClick();
		idleUntilToast("该用户名已被注册");
		assertFalse(activity.isFinishing());
	}
}
