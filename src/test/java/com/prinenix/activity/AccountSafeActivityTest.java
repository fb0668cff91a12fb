/*
 * Drives the account-and-safety screen the way a user reaches it, through the login and the
 * settings, and checks what it shows and what the backend stores after each input dialog.
 * openAsUser chains the login, the settings tap and the intent that tap started into a running
 * AccountSafeActivity, and answer fills the showing dialog's field, found by the recursive edit
 * search, and confirms it. Tests that change a binding or the password register a fresh user
 * first, so the seeded user the first test reads stays as it was.
 */
package com.prinenix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.AppApplication;
import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account and safety: the bindings shown, binding a phone / an email, changing the password. */
public class AccountSafeActivityTest extends AppTestBase {

	/** Logs in through the login screen, then opens 账号与安全 from the settings. */
	static AccountSafeActivity openAsUser(String name) throws Exception {
		// The login activity is idled until it finishes, and the intent it started is taken off,
		// so the intent read after the settings click is that click's own.
		idleUntilFinishing(logIn(name, "123456"));
		nextStarted();
		SystemSettingsActivity settings = start(SystemSettingsActivity.class, null);
		settings.findViewById(R.id.access).performClick();
		return start(AccountSafeActivity.class, nextStarted());
	}

	/** Types the text into the input dialog that is showing and presses 确定. */
	static void answer(String text) {
		// The dialog read is the latest one shown, the one the preceding click opened; the cast
		// needs it to be an AlertDialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		edit(dialog.getWindow().getDecorView()).setText(text);
		// The short idle lets the confirm's request and any toast it leads to run before the
		// caller checks them.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(50);
	}

	/**
	 * Depth-first search in child order: returns the first EditText under the view, or null when
	 * the tree holds none.
	 */
	static EditText edit(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = edit(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	@Test
	public void showsTheBoundPhoneAndEmail() throws Exception {
		AccountSafeActivity activity = openAsUser("13800000002");
		idleUntilShown(activity, "aqing@tourguide.example");
		assertEquals("13800000002", ((TextView) activity.findViewById(R.id.phone_text)).getText().toString());
	}

	@Test
	public void bindsAPhoneAndAnEmail() throws Exception {
		String name = freshPhone(); // a user of its own, so that changing it disturbs no other test
		register(name, "123456");
		AccountSafeActivity activity = openAsUser(name);
		// A fresh user's phone binding is its registration name, so seeing the name means the
		// bindings have loaded.
		idleUntilShown(activity, name);
		String phone = freshPhone();
		activity.findViewById(R.id.phone).performClick();
		answer(phone);
		// The phone reports success by a toast, the email by its new text on screen, so each step
		// waits for its own signal.
		idleUntilToast("设置成功");
		activity.findViewById(R.id.email).performClick();
		answer(name + "@mail.example");
		idleUntilShown(activity, name + "@mail.example");
		// The stored bindings are read by the logged-in id kept in the application, and must hold
		// the new phone under "Phone" and the new email.
		String bindinfo = get(URLContants.getUserBindInfoURL(((AppApplication) activity.getApplication()).getId()));
		assertTrue(bindinfo, bindinfo.contains("\"Phone\":\"" + phone + "\"") && bindinfo.contains(name + "@mail.example"));
		assertEquals(phone, ((TextView) activity.findViewById(R.id.phone_text)).getText().toString());
	}

	@Test
	public void aPhoneOfAnotherAccountOrNothingIsRefused() throws Exception {
		String name = freshPhone();
		register(name, "123456");
		AccountSafeActivity activity = openAsUser(name);
		idleUntilShown(activity, name);
		activity.findViewById(R.id.phone).performClick();
		// A blank answer is refused at once, with no request, so the toast is read without idling.
		answer(" ");
		assertEquals("请输入内容", lastToast());
		activity.findViewById(R.id.phone).performClick();
		// A phone already bound to another account: the backend refuses it, and the shown phone
		// stays the registration name.
		answer("13800000001");
		idleUntilToast("设置失败");
		assertEquals(name, ((TextView) activity.findViewById(R.id.phone_text)).getText().toString());
	}

	@Test
	public void changesThePasswordFromTheLoginOne() throws Exception {
		String name = freshPhone();
		register(name, "123456");
		AccountSafeActivity activity = openAsUser(name);
		activity.findViewById(R.id.password).performClick();
		answer("654321");
		idleUntilToast("设置成功");
		// The login URL is queried directly: the new password gets a "data" answer, the old one an
		// "error" answer.
		String login = URLContants.getLoginURL() + "?name=" + name + "&pwd=";
		assertTrue(get(login + "654321").contains("\"data\""));
		assertTrue(get(login + "123456").contains("\"error\""));
	}
}
