package com.prinenix.view.imageshow;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageShowViewPager extends ViewPager
{
    public ImageShowViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ImageShowViewPager(Context context)
    {
        super(context);
    }

    public TouchImageView mCurrentView;
    PointF     last;

    private float[] handleMotionEvent(MotionEvent event)
    {
        // Handle touch events here...
        float[] difference = null;
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                last = new PointF(event.getX(0), event.getY(0));
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                PointF curr = new PointF(event.getX(0), event.getY(0));
                float[] diff = { curr.x - last.x, curr.y - last.y };
                difference = diff;
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                break;
        }
        return difference;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean result = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            super.onTouchEvent(event);
        }
        float[] difference = handleMotionEvent(event);

        // First, check if the pager may scroll...
        if (mCurrentView.pagerCanScroll())
        {
            // If so, let the pager handle the event.
            result = super.onTouchEvent(event);
        }
        // If it can't, either because the View can't Scroll at all, or has
        // scrolled to completion, send the Event up to the Pager.
        else if (difference != null && mCurrentView.onRightSide
                && difference[0] < 0)
            result = super.onTouchEvent(event);
        else if (difference != null && mCurrentView.onLeftSide
                && difference[0] > 0)
            result = super.onTouchEvent(event);
        // Well, if we're completely unclear, and the current view is telling
        // us nothing, trust the ViewPager.
        else if (difference == null
                && (mCurrentView.onLeftSide || mCurrentView.onRightSide))
            result = super.onTouchEvent(event);

        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {

        boolean result = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
        {
            super.onInterceptTouchEvent(event);
        }
        // Convert the event into a simple difference array...
        float[] difference = handleMotionEvent(event);

        // First, check if the pager may scroll...
        if (mCurrentView.pagerCanScroll())
        {
            // If so, let the pager handle the event.
            result = super.onInterceptTouchEvent(event);
        }
        // If it can't, either because the View can't Scroll at all, or has
        // scrolled to completion, send the Event up to the Pager.
        else if (difference != null && mCurrentView.onRightSide
                && difference[0] < 0)
            result = super.onInterceptTouchEvent(event);
        else if (difference != null && mCurrentView.onLeftSide
                && difference[0] > 0)
            result = super.onInterceptTouchEvent(event);
        // Well, if we're completely unclear, and the current view is telling
        // us nothing, trust the ViewPager.
        else if (difference == null
                && (mCurrentView.onLeftSide || mCurrentView.onRightSide))
            result = super.onInterceptTouchEvent(event);

        return result;
    }
}
