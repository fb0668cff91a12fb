/*
 * Checks the profile page under the 我 tab: data loaded from the backend, a field edited through
 * BindActivity, the sex chosen in a dialog, and an avatar picked, cropped and uploaded. The openMe
 * helper, which other tests share, opens any entry of the 我 tab and returns the sub-page found
 * under the "me" tag. Each activity started for a result gets its result handed back by the test,
 * and the saved values are read back from the backend's profile data.
 */
package com.prinenix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.activity.BindActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 个人资料: shown from the backend, one field edited in BindActivity and saved (the 我 page then shows it), sex chosen,
 * avatar uploaded. */
public class MyUserInfoFragmentTest extends AppTestBase {

	/** The app started with the user logged in, on the 我 tab, its entry clicked: the sub-page's view. */
	static View openMe(TabMainActivity activity, int entry) {
		// Tab index 3 is the 我 tab.
		tab(activity, 3);
		// Draining every started intent leaves later nextStarted calls to see only the intents the
		// test itself causes.
		while (nextStarted() != null)
			; // the GPS settings page a logged-in start asks for
		activity.findViewById(entry).performClick();
		idle(200);
		return activity.getSupportFragmentManager().findFragmentByTag("me").getView();
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheUsersDataAndSavesAFieldEditedInBindActivity() throws Exception {
		final String id = newUser();
		// Method 2 sets the nickname, as the Nick check and bind type 2 below show.
		post(URLContants.getUpdateUserPersonDataURL(), "userid", id, "method", "2", "data", "小鹿");
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		View page = openMe(activity, R.id.myinfo);
		idleUntilShown(activity, "小鹿");
		// A new user's sex shows as 男.
		assertEquals("男", text(page, R.id.sex_text));
		// a new user's empty rows can be seen and tapped, by their labels
		assertTrue(findText(page.findViewById(R.id.class_layout), "班级") != null);
		for (int row : new int[] { R.id.logo, R.id.age, R.id.region, R.id.sign, R.id.school, R.id.class_layout, R.id.major })
			assertTrue(page.findViewById(row).getHeight() > 0);

		page.findViewById(R.id.nick_name).performClick();
		Intent edit = nextStarted();
		assertEquals(BindActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(2, edit.getIntExtra(BindActivity.BIND_TYPE, 0));
		BindActivity bind = start(BindActivity.class, edit);
		EditText editor = (EditText) bind.findViewById(R.id.phone_editor);
		assertEquals("小鹿", editor.getText().toString());
		assertEquals("昵称", bind.title.getText().toString());
		// The trailing space is dropped when saving, as the Nick value checked below shows.
		editor.setText("小鹿斑比 ");
		bind.right_view.performClick();
		ShadowActivity shadow = Shadows.shadowOf(bind);
		assertTrue(bind.isFinishing());
		// The edit result is handed back by hand, as the system would after BindActivity finishes.
		Shadows.shadowOf(activity).receiveResult(edit, shadow.getResultCode(), shadow.getResultIntent());
		idleUntilToast("设置成功");
		assertTrue(get(URLContants.getUserPersonDataURL(id)).contains("\"Nick\":\"小鹿斑比\""));
		assertEquals("小鹿斑比", text(page, R.id.nick_name_text));

		// the 我 page shows the current user again: back from 个人资料, and when its tab comes on top
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		// Back removes the profile page, leaving no "me" fragment.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("me"));
		idleUntilShown(activity, "小鹿斑比");
		// The nickname changes on the backend without the app, so only a reload on the tab switch
		// below can show it.
		post(URLContants.getUpdateUserPersonDataURL(), "userid", id, "method", "2", "data", "小鹿二号");
		tab(activity, 0);
		tab(activity, 3);
		idleUntilShown(activity, "小鹿二号");
	}

	@Test
	public void theChosenSexIsSaved() throws Exception {
		final String id = newUser();
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		View page = openMe(activity, R.id.myinfo);
		idleUntilShown(activity, "男");
		page.findViewById(R.id.sex).performClick();
		// Item 1 of the dialog is 女, which the backend stores as Sex "2".
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("女", text(page, R.id.sex_text));
		idleUntilToast("设置成功");
		assertTrue(get(URLContants.getUserPersonDataURL(id)).contains("\"Sex\":\"2\""));
	}

	@Test
	public void aPictureChosenAndCroppedIsUploadedAsTheAvatar() throws Exception {
		final String id = newUser();
		savedLogin(id);
		TabMainActivity activity = start(TabMainActivity.class, null);
		View page = openMe(activity, R.id.myinfo);
		page.findViewById(R.id.logo).performClick();
		// The dialog's second option picks a picture from the device with ACTION_PICK.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_content2).performClick();
		Intent pick = nextStarted();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File chosen = picture(new File(activity.getCacheDir(), "chosen.png"), 40, 40);
		Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		Intent crop = nextStarted();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(chosen), crop.getData());
		// The test writes the cropped file at the path the crop intent's "output" extra names, as
		// a cropping app would.
		picture(new File(((Uri) crop.getParcelableExtra("output")).getPath()), 40, 40);
		Shadows.shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
		idleUntilToast("上传图片成功");
		assertTrue(get(URLContants.getUserPersonDataURL(id)).contains("\"Img\":\"https://admin.tourguide.example/upload/"));
	}

	@Test
	public void withoutALoginTheEntryOpensTheLoginScreen() throws Exception {
		TabMainActivity activity = start(TabMainActivity.class, null);
		tab(activity, 3);
		activity.findViewById(R.id.myinfo).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		idle(200);
		// Without a login the entry opens only the login screen and adds no "me" page.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("me"));
	}
}
