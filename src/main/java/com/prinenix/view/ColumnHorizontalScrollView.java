/*
 * Horizontal category strip that shows left and right edge shadows depending on scroll position.
 * setParam must be called with the activity, screen width and surrounding views before the shadows
 * react; until then onScrollChanged returns early.
 */
package com.prinenix.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * 资讯栏目的横向滚动条：滚动时按位置显示/隐藏左右阴影
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
	/** 栏目内容布局 */
	private View ll_content;
	/** 右侧"更多栏目"布局 */
	private View ll_more;
	/** 整个栏目布局 */
	private View rl_column;
	private ImageView leftImage;
	private ImageView rightImage;
	private int mScreenWitdh = 0;
	private Activity activity;

	public ColumnHorizontalScrollView(Context context) {
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 传入父类布局中的资源文件
	 */
	public void setParam(Activity activity, int mScreenWitdh, View ll_content, ImageView leftImage,
			ImageView rightImage, View ll_more, View rl_column) {
		this.activity = activity;
		this.mScreenWitdh = mScreenWitdh;
		this.ll_content = ll_content;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.ll_more = ll_more;
		this.rl_column = rl_column;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (activity == null || activity.isFinishing() || ll_content == null) {
			return;
		}
		// The content fits on screen, so there is nothing to scroll and both shadows hide.
		if (ll_content.getWidth() <= mScreenWitdh) {
			leftImage.setVisibility(View.GONE);
			rightImage.setVisibility(View.GONE);
			return;
		}
		// At the far left only the right shadow shows.
		if (l == 0) {
			leftImage.setVisibility(View.GONE);
			rightImage.setVisibility(View.VISIBLE);
			return;
		}
		// This detects the far right end. It checks whether content width minus scroll offset,
		// plus the more-button width and the strip's left inset, exactly equals the screen width.
		if (ll_content.getWidth() - l + ll_more.getWidth() + rl_column.getLeft() == mScreenWitdh) {
			leftImage.setVisibility(View.VISIBLE);
			rightImage.setVisibility(View.GONE);
			return;
		}
		leftImage.setVisibility(View.VISIBLE);
		rightImage.setVisibility(View.VISIBLE);
	}
}
