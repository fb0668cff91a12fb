// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.IndicatorViewPager):
// ties an Indicator's tabs to a ViewPager's fragment pages.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
	private Indicator indicatorView;
	private ViewPager viewPager;

	public IndicatorViewPager(final Indicator indicator, final ViewPager viewPager) {
		this.indicatorView = indicator;
		this.viewPager = viewPager;
		indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
			@Override
			public void onItemSelected(View selectItemView, int select, int preSelect) {
				viewPager.setCurrentItem(select, false);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				indicator.setCurrentItem(position, true);
			}
		});
	}

	public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
		viewPager.setAdapter(adapter.pagerAdapter);
		indicatorView.setAdapter(adapter.indicatorAdapter);
	}

	public void setCurrentItem(int item, boolean anim) {
		viewPager.setCurrentItem(item, anim);
		indicatorView.setCurrentItem(item, anim);
	}

	public static abstract class IndicatorFragmentPagerAdapter {
		private FragmentPagerAdapter pagerAdapter;
		private Indicator.IndicatorAdapter indicatorAdapter;

		public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
			pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
				@Override
				public int getCount() {
					return IndicatorFragmentPagerAdapter.this.getCount();
				}

				@Override
				public Fragment getItem(int position) {
					return getFragmentForPage(position);
				}
			};
			indicatorAdapter = new Indicator.IndicatorAdapter() {
				@Override
				public int getCount() {
					return IndicatorFragmentPagerAdapter.this.getCount();
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					return getViewForTab(position, convertView, parent);
				}
			};
		}

		public abstract int getCount();

		public abstract View getViewForTab(int position, View convertView, ViewGroup container);

		public abstract Fragment getFragmentForPage(int position);
	}
}
