/*
 * Displays details passed in by the launching intent: a name used as the title and an HTML text
 * rendered into the content view. The title bar gets a shrunken back icon that closes the screen,
 * and its right view is hidden.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.prinenix.R;
import com.prinenix.base.BaseActivity;

public class LineDetailActivity extends BaseActivity {
	TextView content;
	String lineName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_detail);
		lineName = getIntent().getStringExtra("LineName");
		content = (TextView) findViewById(R.id.content);
		// The extra is parsed as HTML so its tags show as styling, not raw text.
		content.setText(Html.fromHtml(getIntent().getStringExtra("LineInfo")));
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		// setCompoundDrawables needs explicit bounds; halving them draws a 48x48 icon at 24x24.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		title.setText(lineName);
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back simply finishes this activity.
				finish();
			}
		});
		right_view.setVisibility(View.GONE);
	}

}
