/*
 * Swaps child fragments into the container of a main tab and tags them so the tab activity can
 * find them later. The constructor stores itself in a static slot that getInstance returns. One
 * instance must therefore be built before getInstance is used, and the most recently built
 * instance wins.
 */
package com.prinenix.tool;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.prinenix.R;
import com.prinenix.activity.TabMainActivity;

/**
 * 主tab页内的子Fragment切换：子页面放进所在tab的容器，tag为TabMainActivity.CHILD_FRAGMENT_POSITION[tab]，
 * 返回键时TabMainActivity按tag找到子页面并popBackStack
 */
public class FragmentHelper {

	/** 各tab页面布局中放子Fragment的容器 */
	private static final int[] TAB_CONTAINERS = { R.id.container_fragment_info, R.id.container,
			R.id.container_fragment_found, R.id.container_fragment_profile };

	private static FragmentHelper instance;

	private FragmentActivity activity;

	public FragmentHelper(Context context, FragmentActivity activity) {
		this.activity = activity;
		instance = this;
	}

	public static FragmentHelper getInstance() {
		return instance;
	}

	/**
	 * 在第tab个主tab页中显示fragment
	 */
	public void replaceCurrentTabFragment(Fragment fragment, Bundle bundle, int tab, boolean addToBackStack) {
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		// tab must be a valid index into both arrays; TAB_CONTAINERS has four entries.
		String tag = TabMainActivity.CHILD_FRAGMENT_POSITION[tab];
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		ft.replace(TAB_CONTAINERS[tab], fragment, tag);
		if (addToBackStack) {
			// The back stack entry is named after the tag, so the tab activity can pop it by that
			// same name.
			ft.addToBackStack(tag);
		}
		ft.commit();
	}
}
