// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.FixedIndicatorView):
// a horizontal LinearLayout showing the adapter's tab views in equal widths, the current one selected.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout implements Indicator {
	private OnItemSelectedListener onItemSelectedListener;
	private int currentItem = 0;

	public FixedIndicatorView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public FixedIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	@Override
	public void setAdapter(IndicatorAdapter adapter) {
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			View tab = adapter.getView(i, null, this);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int preSelect = currentItem;
					setCurrentItem(position, true);
					if (onItemSelectedListener != null) {
						onItemSelectedListener.onItemSelected(v, position, preSelect);
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		setCurrentItem(currentItem, false);
	}

	@Override
	public void setOnItemSelectListener(OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	@Override
	public void setCurrentItem(int item, boolean anim) {
		currentItem = item;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == item);
		}
	}
}
