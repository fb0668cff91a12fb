/*
 * Activity detail screen that shows a title and an HTML body passed in the launching intent's
 * "title" and "content" extras.
 */
package com.prinenix.activity.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.prinenix.R;
import com.prinenix.base.BaseActivity;

/**
 * 活动详情：标题和内容
 */
public class PictureActDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is shown as plain text, while the content goes through Html.fromHtml so its
		// markup becomes styled text.
		setContentView(R.layout.fragment_activity_one_detail);
		((TextView) findViewById(R.id.tv_title)).setText(getIntent()
				.getStringExtra("title"));
		((TextView) findViewById(R.id.content)).setText(Html
				.fromHtml(getIntent().getStringExtra("content")));
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		title.setText(R.string.title_act_picture_detail);
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishes directly instead of going through onBackPressed.
				finish();
			}
		});
	}
}
