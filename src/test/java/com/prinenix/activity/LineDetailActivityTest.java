/*
 * Opens scenery 3 in LineInfoActivity with LineInfoActivityTest's helper, then taps its
 * introduction. It checks that the tap starts LineDetailActivity with the scenery's name as title
 * and the whole introduction as content.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.widget.TextView;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A scenery's full introduction, opened from its page. */
public class LineDetailActivityTest extends AppTestBase {

	@Test
	public void tappingTheIntroductionShowsItInFull() throws Exception {
		LineInfoActivity info = start(LineInfoActivity.class, LineInfoActivityTest.scenery("3", "古城墙"));
		idleUntilShown(info, "明代城墙");
		info.findViewById(R.id.jianjie).performClick();
		Intent started = nextStarted();
		assertEquals(LineDetailActivity.class.getName(), started.getComponent().getClassName());
		LineDetailActivity detail = start(LineDetailActivity.class, started);
		assertEquals("古城墙", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		// trim drops any whitespace the content view holds around the introduction.
		assertEquals("明代城墙，保存完好。", ((TextView) detail.findViewById(R.id.content)).getText().toString().trim());
	}
}
