/*
 * Reaches the system messages screen the way a user does, from the 我 tab through settings. It
 * checks the list a new user gets: a care notice from user 2 listed above the welcome message.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.cg.request.URLContants;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** 系统消息, opened from the settings of the 我 tab: the user's notifications, newest first. */
public class SystemMessageActivityTest extends AppTestBase {

	@Test
	public void listsTheUsersNotifications() throws Exception {
		String id = newUser();
		Thread.sleep(1100); // a later CreateTime than the welcome: listed first
		// User 2 caring for the new user makes the backend add a new-fans notification for it.
		post(URLContants.getCareUserURL(), "userid", "2", "attentuserid", id);
		savedLogin(id);
		TabMainActivity tabs = start(TabMainActivity.class, null);
		tab(tabs, 3);
		tabs.findViewById(R.id.system_setting).performClick();
		Intent settings;
		while (!(settings = nextStarted()).getComponent().getClassName().equals(SystemSettingsActivity.class.getName()))
			; // the GPS settings page a logged-in start asks for
		SystemSettingsActivity settingsPage = start(SystemSettingsActivity.class, settings);
		settingsPage.findViewById(R.id.message).performClick();
		Intent messages = nextStarted();
		assertEquals(SystemMessageActivity.class.getName(), messages.getComponent().getClassName());

		SystemMessageActivity activity = start(SystemMessageActivity.class, messages);
		idleUntilShown(activity, "旅行者阿青 关注了你");
		assertEquals("系统消息", activity.title.getText().toString());
		ViewGroup list = (ViewGroup) activity.findViewById(android.R.id.list);
		// From child 1 on, the list's children hold the notices newest first: the fans notice,
		// then the welcome.
		assertNotNull(findText(list.getChildAt(1), "新的粉丝"));
		assertNotNull(findText(list.getChildAt(2), "欢迎加入"));
		assertNotNull(findText(list.getChildAt(2), "欢迎使用导游"));
	}
}
