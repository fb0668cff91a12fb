/*
 * Drives the app from its tab screen through settings into the plugin screen. It checks three
 * things: closing the scenery plugin hides the scenery entry on the Discover tab at once while the
 * trip-sharing entry stays, the choice is written to the local user info, and the plugin screen
 * colours its buttons accordingly when reopened.
 */
package com.prinenix.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenix.AppTestBase;
import com.prinenix.R;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.fragment.maintab.FoundFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Feature plugins: the scenery and trip-sharing entries of the Discover tab, switched on and off. */
public class FunctionActivityTest extends AppTestBase {

	@Test
	public void closingAPluginHidesItsEntryOnTheDiscoverTab() throws Exception {
		TabMainActivity main = start(TabMainActivity.class, null);
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabmain_indicator);
		// Child 2 of the indicator is the Discover tab; the tap and the idle build its fragment
		// before FoundFragment.instance is read.
		tabs.getChildAt(2).performClick();
		idle(100);
		assertEquals(View.VISIBLE, FoundFragment.instance.scene.getVisibility());
		tabs.getChildAt(3).performClick();
		main.findViewById(R.id.system_setting).performClick();
		SystemSettingsActivity settings = start(SystemSettingsActivity.class, nextStarted());
		settings.findViewById(R.id.function).performClick();
		FunctionActivity function = start(FunctionActivity.class, nextStarted());
		assertNotNull(findText(function.getWindow().getDecorView(), "景点"));
		assertNotNull(findText(function.getWindow().getDecorView(), "旅途分享"));
		// The tap changes the live Discover tab directly, with no restart of the tab screen, as
		// the assertions on the same fragment show.
		function.findViewById(R.id.scene_close).performClick();
		assertEquals(View.GONE, FoundFragment.instance.scene.getVisibility());
		assertEquals(View.VISIBLE, FoundFragment.instance.travel.getVisibility());
		assertFalse(LocalUserInfo.getInstance(main).getUserInfo("scene", true));
		FunctionActivity again = start(FunctionActivity.class, null);
		// A freshly started plugin screen reads the stored state, and both the scenery close
		// button and the sharing open button show this colour.
		assertEquals(Color.parseColor("#357dc5"), ((TextView) again.findViewById(R.id.scene_close)).getCurrentTextColor());
		assertEquals(Color.parseColor("#357dc5"), ((TextView) again.findViewById(R.id.share_open)).getCurrentTextColor());
	}
}
