/*
 * Image view that fits its drawable centered, then supports pinch zoom between 1x and 3x and
 * one-finger panning while zoomed. onMeasure resets the fit matrix and saveScale. onScale and
 * ACTION_MOVE post changes onto the same matrix, and fixTranslation re-centers or clamps it after
 * each change. updateSides refreshes the public edge flags whenever the matrix settles.
 */
package com.prinenix.view.imageshow;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的ImageView；ImageShowViewPager据pagerCanScroll()和左右边界决定是否翻页
 */
public class TouchImageView extends ImageView {
	/** 放大后图片左边缘已到达控件左边 */
	public boolean onLeftSide = false;
	/** 放大后图片右边缘已到达控件右边 */
	public boolean onRightSide = false;

	private static final float MAX_SCALE = 3f;
	private Matrix matrix = new Matrix();
	private float saveScale = 1f;
	private float viewWidth, viewHeight, origWidth, origHeight;
	private PointF last = new PointF();
	private ScaleGestureDetector mScaleDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// The accumulated scale is clamped, and then the factor actually applied is
				// recomputed. For example, saveScale 2.5 with factor 1.6 caps at 3, so the matrix
				// scales by 1.2.
				float newScale = Math.max(1f, Math.min(MAX_SCALE, saveScale * factor));
				factor = newScale / saveScale;
				saveScale = newScale;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				fixTranslation();
				return true;
			}
		});
	}

	/** 未放大时由ViewPager处理滑动 */
	public boolean pagerCanScroll() {
		// Exact comparison works because the clamp in onScale returns exactly 1 when zooming fully
		// out.
		return saveScale == 1f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		// 适应控件大小并居中
		float scale = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
		origWidth = scale * drawable.getIntrinsicWidth();
		origHeight = scale * drawable.getIntrinsicHeight();
		// Each measure pass discards any current zoom and pan.
		saveScale = 1f;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
		setImageMatrix(matrix);
		updateSides();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			last.set(event.getX(), event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			// Panning is ignored during a pinch and at base scale, so an unzoomed image never
			// moves.
			if (!mScaleDetector.isInProgress() && saveScale > 1f) {
				matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
				fixTranslation();
			}
			last.set(event.getX(), event.getY());
			break;
		}
		// Every event is consumed so the scale detector keeps receiving the whole gesture.
		return true;
	}

	/** 限制平移：图片小于控件时居中，大于控件时不留空白 */
	private void fixTranslation() {
		float[] m = new float[9];
		matrix.getValues(m);
		float width = origWidth * saveScale;
		float height = origHeight * saveScale;
		matrix.postTranslate(fix(m[Matrix.MTRANS_X], viewWidth, width), fix(m[Matrix.MTRANS_Y], viewHeight, height));
		setImageMatrix(matrix);
		updateSides();
	}

	/**
	 * Returns the extra shift to post. When the content is smaller than the view, it centers it;
	 * for example, view 1000, content 600 and trans 100 give 200 − 100 = 100. When the content is
	 * larger, it pulls any gap at the left or right edge back to zero.
	 */
	private float fix(float trans, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		if (trans + contentSize < viewSize) {
			return viewSize - contentSize - trans;
		}
		return 0;
	}

	private void updateSides() {
		float[] m = new float[9];
		matrix.getValues(m);
		// One pixel of slack on each side absorbs float rounding from the clamping.
		onLeftSide = m[Matrix.MTRANS_X] >= -1;
		onRightSide = m[Matrix.MTRANS_X] + origWidth * saveScale <= viewWidth + 1;
	}
}
