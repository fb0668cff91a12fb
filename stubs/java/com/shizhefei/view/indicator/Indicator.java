// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.Indicator): a row of tabs.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

	void setAdapter(IndicatorAdapter adapter);

	void setOnItemSelectListener(OnItemSelectedListener listener);

	void setCurrentItem(int item, boolean anim);

	interface OnItemSelectedListener {
		void onItemSelected(View selectItemView, int select, int preSelect);
	}

	abstract class IndicatorAdapter {
		public abstract int getCount();

		public abstract View getView(int position, View convertView, ViewGroup parent);
	}
}
