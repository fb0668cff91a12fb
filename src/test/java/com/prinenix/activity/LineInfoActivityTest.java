package com.prinenix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.AppTestBase;
import com.prinenix.R;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A scenery: its pictures and text, and collecting it. */
public class LineInfoActivityTest extends AppTestBase {

	@Test
	public void aTappedSceneryShowsItsPicturesAndText() throws Exception {
		LineActivity line = start(LineActivity.class, new Intent());
		idleUntilShown(line, "青山湖");
		ListView lv = ((PullToRefreshListView) line.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		View row = findText(lv, "青山湖");
		int position = lv.getPositionForView(row);
		lv.performItemClick(row, position, lv.getItemIdAtPosition(position));
		Intent started = nextStarted();
		assertEquals("1", started.getStringExtra("sceneryId"));
		LineInfoActivity info = start(LineInfoActivity.class, started);
		assertEquals("青山湖", ((TextView) info.findViewById(R.id.title)).getText().toString());
		idleUntilShown(info, "名称：青山湖");
		assertNotNull(findText(info.getWindow().getDecorView(), "门票：60元 学生半价"));
		assertNotNull(findText(info.getWindow().getDecorView(), "联系方式：0571-88880001"));
		assertNotNull(findText(info.getWindow().getDecorView(), "推荐清晨环湖骑行。"));
		SliderLayout slider = (SliderLayout) info.findViewById(R.id.slider);
		assertTrue(slider.getCurrentSlider().getUrl().endsWith("/img/sc1a.png"));
		slider.moveNextPosition(false);
		assertTrue(slider.getCurrentSlider().getUrl().endsWith("/img/sc1b.png"));
	}

	@Test
	public void collectingStoresTheSceneryForTheUser() throws Exception {
		savedLogin("1");
		start(TabMainActivity.class, null);
		LineInfoActivity info = start(LineInfoActivity.class, scenery("2", "云顶山"));
		idleUntilShown(info, "名称：云顶山");
		info.findViewById(R.id.right_view).performClick();
		idleUntil("collected", new Callable<Boolean>() {
			public Boolean call() {
				return "收藏成功".equals(lastToast());
			}
		});
		assertTrue(LineActivityTest.get("/api/collect/getscenery?userid=1&pindex=0&psize=10").contains("云顶山"));
	}

	@Test
	public void collectingWithoutALoginIsRefused() throws Exception {
		LineInfoActivity info = start(LineInfoActivity.class, scenery("4", "欢乐谷"));
		idleUntilShown(info, "名称：欢乐谷");
		info.findViewById(R.id.right_view).performClick();
		idleUntil("refused", new Callable<Boolean>() {
			public Boolean call() {
				return "请先登录".equals(lastToast());
			}
		});
	}

	static Intent scenery(String id, String name) {
		Intent i = new Intent();
		i.putExtra("sceneryId", id);
		i.putExtra("lineName", name);
		return i;
	}
}
