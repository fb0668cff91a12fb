/*
 * Checks that the settings screen's about and team entries open the same info activity with
 * different titles, and that each page shows the text loaded for it.
 */
package com.prinenix.activity;

import android.widget.TextView;

import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 关于我们 and 团队介绍: the texts the backend keeps. */
public class TAInfoActivityTest extends AppTestBase {

	@Test
	public void aboutAndTeamShowTheBackendsTexts() throws Exception {
		SystemSettingsActivity settings = start(SystemSettingsActivity.class, null);
		settings.findViewById(R.id.about).performClick();
		TAInfoActivity about = start(TAInfoActivity.class, nextStarted());
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
		idleUntilShown(about, "看资讯、晒活动、找景点");
		// The settings instance stays usable after the first info page starts, so its second entry
		// is clicked on the same activity.
		settings.findViewById(R.id.team_layout).performClick();
		TAInfoActivity team = start(TAInfoActivity.class, nextStarted());
		assertEquals("团队介绍", ((TextView) team.findViewById(R.id.title)).getText().toString());
		idleUntilShown(team, "热爱旅行的年轻人");
	}
}
