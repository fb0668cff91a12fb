/*
 * ViewPager for list-header banners that stops the enclosing scrolling parent from taking over its
 * swipes.
 */
package com.prinenix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 列表头部的广告轮播ViewPager：左右滑动时不让外层列表拦截触摸
 */
public class AdvViewPager extends ViewPager {

	public AdvViewPager(Context context) {
		super(context);
	}

	public AdvViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// This runs for every event before dispatch, so the parent never intercepts a gesture
		// inside this pager, vertical ones included.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}
}
