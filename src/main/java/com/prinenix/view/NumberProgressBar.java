/*
 * Horizontal progress bar drawn as a reached bar, a percentage label and an unreached bar on one
 * centerline. The constructor reads colors, sizes, label visibility and initial progress from
 * styleable attributes with built-in defaults, and prepares one Paint per part. onMeasure sizes
 * the height to the tallest part. onDraw lays the three parts out left to right from
 * mProgress/mMax.
 */
package com.prinenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.prinenix.R;

/**
 * 带百分比数字的水平进度条：已完成段 + 数字 + 未完成段
 */
public class NumberProgressBar extends View {
	private int mMax = 100;
	private int mProgress = 0;
	private float mTextSize, mReachedHeight, mUnreachedHeight, mTextOffset;
	private boolean mDrawText = true;
	private Paint mReachedPaint, mUnreachedPaint, mTextPaint;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyle, 0);
		int reachedColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241));
		int unreachedColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204));
		int textColor = a.getColor(R.styleable.NumberProgressBar_progress_text_color, Color.rgb(66, 145, 241));
		mTextSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, sp2px(10));
		mReachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, dp2px(1.5f));
		mUnreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, dp2px(1.0f));
		mTextOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, dp2px(3.0f));
		// 0 visible, 1 invisible
		mDrawText = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
		mProgress = a.getInt(R.styleable.NumberProgressBar_progress, 0);
		// The TypedArray is recycled once all values are read and must not be used afterwards.
		a.recycle();

		mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mReachedPaint.setColor(reachedColor);
		mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mUnreachedPaint.setColor(unreachedColor);
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(textColor);
		mTextPaint.setTextSize(mTextSize);
	}

	private float dp2px(float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private float sp2px(float sp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is the largest of text size and the two bar heights, plus vertical padding;
		// the width follows the spec.
		int content = (int) Math.max(mTextSize, Math.max(mReachedHeight, mUnreachedHeight));
		int height = resolveSize(content + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float centerY = getHeight() / 2.0f;
		// For example, a 300 px span at progress 40 of 100 ends the reached bar at left + 120.
		float reachedEnd = left + (right - left) * mProgress / mMax;
		// Integer division truncates the percent, so 1 of 3 shows 33%.
		String text = mProgress * 100 / mMax + "%";
		float textWidth = mDrawText ? mTextPaint.measureText(text) : 0;
		float offset = mDrawText ? mTextOffset : 0;
		// The label starts one offset past the reached end but is clamped so it never runs past
		// the right edge. At zero progress it sits flush at the left.
		float textStart = Math.min(reachedEnd + (mProgress > 0 ? offset : 0), right - textWidth);

		if (mProgress > 0) {
			// The reached bar stops one offset before the label, so when the label is pinned at
			// the right the bar shortens instead of running under it.
			canvas.drawRect(left, centerY - mReachedHeight / 2, Math.min(reachedEnd, textStart - offset),
					centerY + mReachedHeight / 2, mReachedPaint);
		}
		if (mDrawText) {
			// Shifting the baseline by half of ascent plus descent centers the text vertically on
			// centerY.
			canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
		}
		// The unreached bar starts one offset after the label and is skipped when the label
		// already reaches the right edge.
		float unreachedStart = textStart + textWidth + offset;
		if (unreachedStart < right) {
			canvas.drawRect(unreachedStart, centerY - mUnreachedHeight / 2, right, centerY + mUnreachedHeight / 2,
					mUnreachedPaint);
		}
	}

	public void setMax(int max) {
		// Zero or negative maxima are ignored, which keeps the divisions in onDraw away from zero.
		if (max > 0) {
			mMax = max;
			invalidate();
		}
	}

	public void setProgress(int progress) {
		if (progress >= 0 && progress <= mMax) {
			mProgress = progress;
			invalidate();
		}
	}
}
