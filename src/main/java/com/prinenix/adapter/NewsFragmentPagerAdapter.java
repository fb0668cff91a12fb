/*
 * Gives a ViewPager one fragment per position from a fixed list. clearFragments can detach an
 * earlier set of fragments from the FragmentManager before the pager is given a new list.
 */
package com.prinenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 资讯各栏目新闻列表Fragment的ViewPager适配器
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;
	private FragmentManager fm;

	public NewsFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fm = fm;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * 栏目变化时先移除旧的栏目Fragment
	 */
	public void clearFragments(ArrayList<Fragment> fragments) {
		// The parameter hides the field of the same name, so only the fragments passed in are
		// removed and the adapter's own list is untouched; null or empty input commits nothing.
		if (fragments == null || fragments.isEmpty()) {
			return;
		}
		FragmentTransaction ft = fm.beginTransaction();
		for (Fragment f : fragments) {
			ft.remove(f);
		}
		ft.commit();
		// Applies the removals at once, so the old fragments are gone before the caller goes on.
		fm.executePendingTransactions();
	}
}
