/*
 * Checks LineInfoActivity, the page of one scenery, against the test backend. Its title comes from
 * the lineName extra at once, while the details and slider pictures load later. Its right-hand
 * button collects the scenery for the logged-in user and is refused without a login. The scenery
 * helper builds the intent the list screen would send.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.widget.TextView;

import com.cg.request.URLContants;
import com.daimajia.slider.library.SliderLayout;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A scenery: its pictures and text, and collecting it. */
public class LineInfoActivityTest extends AppTestBase {

	@Test
	public void aTappedSceneryShowsItsPicturesAndText() throws Exception {
		LineActivity line = start(LineActivity.class, new Intent());
		idleUntilShown(line, "青山湖");
		clickRow(line, "青山湖");
		Intent started = nextStarted();
		// The list passes the scenery's id as a string extra; 青山湖 is id 1.
		assertEquals("1", started.getStringExtra("sceneryId"));
		LineInfoActivity info = start(LineInfoActivity.class, started);
		assertEquals("青山湖", ((TextView) info.findViewById(R.id.title)).getText().toString());
		idleUntilShown(info, "名称：青山湖");
		assertNotNull(findText(info.getWindow().getDecorView(), "门票：60元 学生半价"));
		assertNotNull(findText(info.getWindow().getDecorView(), "联系方式：0571-88880001"));
		assertNotNull(findText(info.getWindow().getDecorView(), "推荐清晨环湖骑行。"));
		SliderLayout slider = (SliderLayout) info.findViewById(R.id.slider);
		assertTrue(slider.getCurrentSlider().getUrl().endsWith("/img/sc1a.png"));
		// moveNextPosition(false) moves without animation, so the next slide's address can be read
		// straight after.
		slider.moveNextPosition(false);
		assertTrue(slider.getCurrentSlider().getUrl().endsWith("/img/sc1b.png"));
	}

	@Test
	public void collectingStoresTheSceneryForTheUser() throws Exception {
		String user = newUser(); // its own collection: a second collect would be refused
		savedLogin(user);
		start(TabMainActivity.class, null);
		LineInfoActivity info = start(LineInfoActivity.class, scenery("2", "云顶山"));
		idleUntilShown(info, "名称：云顶山");
		info.findViewById(R.id.right_view).performClick();
		idleUntilToast("收藏成功");
		assertTrue(get(URLContants.getCollectSceneryListURL(user, "0", "10")).contains("云顶山"));
	}

	@Test
	public void collectingWithoutALoginIsRefused() throws Exception {
		LineInfoActivity info = start(LineInfoActivity.class, scenery("4", "欢乐谷"));
		idleUntilShown(info, "名称：欢乐谷");
		info.findViewById(R.id.right_view).performClick();
		idleUntilToast("请先登录");
	}

	/**
	 * Builds the extras LineInfoActivity reads: sceneryId for the backend request and lineName for
	 * the title.
	 */
	static Intent scenery(String id, String name) {
		Intent i = new Intent();
		i.putExtra("sceneryId", id);
		i.putExtra("lineName", name);
		return i;
	}
}
