package com.prinenix.activity;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;

import static com.prinenix.activity.RegisterActivityTest.fromLogin;
import static com.prinenix.activity.RegisterActivityTest.askCode;
import static com.prinenix.activity.RegisterActivityTest.type;
import static com.prinenix.wxapi.LoginActivityTest.loginState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten password from the login screen: a code to the phone, a new password, which then logs in. */
public class ForgetActivityTest extends AppTestBase {

	/** Sets a new password for the phone with the code sent to it, from the login screen's 忘记密码. */
	static void resetPassword(String phone, String pwd) throws Exception {
		ForgetActivity activity = fromLogin(R.id.forget, ForgetActivity.class);
		type(activity, R.id.user_tel, phone);
		// The phone must be typed before the code is asked for, since asking without one is
		// refused with a toast.
		type(activity, R.id.yanzhengma, askCode(activity, R.id.attent, phone));
		type(activity, R.id.user_pwd, pwd);
		activity.findViewById(R.id.conf).performClick();
		idleUntilFinishing(activity);
	}

	@Test
	public void aNewPasswordSetWithTheSentCodeLogsIn() throws Exception {
		String phone = freshPhone();
		String id = register(phone, "old123");
		resetPassword(phone, "new456");
		// The toast is read after the screen finished, as the reset's last visible step.
		assertEquals("密码已重置，请重新登录", lastToast());

		LoginActivity login = logIn(phone, "new456");
		idleUntilFinishing(login);
		// The new password must log in the very account registered above.
		assertEquals(id, loginState());
	}

	@Test
	public void noCodeOrAWrongCodeIsRefused() throws Exception {
		String phone = freshPhone();
		register(phone, "old123");
		ForgetActivity activity = fromLogin(R.id.forget, ForgetActivity.class);
		// Asking for a code with no phone typed is refused before any request.
		activity.findViewById(R.id.attent).performClick();
		assertEquals("请先填写手机号", lastToast());
		type(activity, R.id.user_tel, phone);
		type(activity, R.id.user_pwd, "new456");
		// Confirming before a code was ever asked for is refused on the screen itself.
		activity.findViewById(R.id.conf).performClick();
		assertEquals("请先获取验证码！", lastToast());
		// A trailing digit makes the code wrong while keeping it the code just sent.
		type(activity, R.id.yanzhengma, askCode(activity, R.id.attent, phone) + "0");
		activity.findViewById(R.id.conf).performClick();
		idleUntilToast("验证码错误！");
		assertFalse(activity.isFinishing());
		// the backend checks the code: a reset without it (as another client may post it) changes nothing either
		assertTrue(post(URLContants.resetPwdByPhoneURL(), "phone", phone, "pwd", "new456").contains("\"error\""));
		// The old password must still log in after all these refusals.
		idleUntilFinishing(logIn(phone, "old123"));
	}

	@Test
	public void anUnregisteredPhoneIsRefusedByTheBackend() throws Exception {
		String phone = freshPhone();
		ForgetActivity activity = fromLogin(R.id.forget, ForgetActivity.class);
		type(activity, R.id.user_tel, phone);
		// A code is sent even to an unregistered phone; only the reset itself is refused by the
		// backend.
		type(activity, R.id.yanzhengma, askCode(activity, R.id.attent, phone));
		type(activity, R.id.user_pwd, "new456");
		activity.findViewById(R.id.conf).performClick();
		idleUntilToast("该手机号未注册");
		assertFalse(activity.isFinishing());
	}
}
