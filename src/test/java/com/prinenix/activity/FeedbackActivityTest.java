/*
 * Opens the feedback screen from the settings' feedback entry and checks that a message is sent
 * and thanked with the screen closing, while a blank one is refused and the screen stays open.
 */
package com.prinenix.activity;

import android.widget.EditText;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Feedback: a message is sent to the backend, an empty one is refused. */
public class FeedbackActivityTest extends AppTestBase {

	static FeedbackActivity open() {
		SystemSettingsActivity settings = start(SystemSettingsActivity.class, null);
		settings.findViewById(R.id.feedback).performClick();
		return start(FeedbackActivity.class, nextStarted());
	}

	@Test
	public void sendsTheMessage() throws Exception {
		final FeedbackActivity activity = open();
		((EditText) activity.findViewById(R.id.content_edit)).setText("希望增加离线地图");
		// Success closes the activity, so the test waits for it to finish before reading the
		// thanks toast.
		activity.findViewById(R.id.submit).performClick();
		idleUntilFinishing(activity);
		assertEquals("提交成功，谢谢您的反馈", lastToast());
	}

	@Test
	public void anEmptyMessageIsRefused() throws Exception {
		FeedbackActivity activity = open();
		((EditText) activity.findViewById(R.id.content_edit)).setText("   ");
		activity.findViewById(R.id.submit).performClick();
		// Spaces alone count as empty; the idle gives any request time to run, so a wrong finish
		// would show up.
		idle(300);
		assertEquals("请输入反馈内容", lastToast());
		assertFalse(activity.isFinishing());
	}
}
