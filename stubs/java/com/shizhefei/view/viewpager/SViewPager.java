// Stand-in for the shizhefei indicator library's com.shizhefei.view.viewpager.SViewPager: a ViewPager whose
// swiping can be switched off (setCanScroll) and whose setPrepareNumber never lowers the off-screen page count.
package com.shizhefei.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SViewPager extends ViewPager {
	private boolean canScroll = true;

	public SViewPager(Context context) {
		super(context);
	}

	public SViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	// The original pre-creates this many neighbours; pages already kept by setOffscreenPageLimit stay kept.
	public void setPrepareNumber(int prepareNumber) {
		if (prepareNumber > getOffscreenPageLimit())
			setOffscreenPageLimit(prepareNumber);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return canScroll && super.onTouchEvent(ev);
	}
}
