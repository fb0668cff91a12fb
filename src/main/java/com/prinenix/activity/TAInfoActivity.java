/*
 * Screen showing text fetched from the server, either the team introduction or the about-us page,
 * chosen by the "type" extra. The same listener pair serves both requests, and the title uses the
 * same test.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.SimpleResultData;

/**
 * 团队介绍 / 关于我们（extra "type" 为设置页被点击的控件id）
 */
public class TAInfoActivity extends BaseActivity {
	private String TAG = "TAInfoActivity";
	private TextView content;
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no extra the default is R.id.about; only R.id.team_layout picks the team text, and
		// every other value shows the about text.
		type = getIntent().getIntExtra("type", R.id.about);
		setContentView(R.layout.activity_tainfo);
		content = (TextView) findViewById(R.id.content);
		Response.Listener<SimpleResultData> listener = new Response.Listener<SimpleResultData>() {
			@Override
			public void onResponse(SimpleResultData mSimpleResultData) {
				// A null data field leaves the text view as the layout set it.
				if (mSimpleResultData.getData() != null) {
					content.setText(mSimpleResultData.getData());
				}
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Failures are only logged, and the text view keeps its layout content.
				LogManager.LogShow("###" + TAG, "获取信息失败：" + error.getMessage(), 115);
			}
		};
		if (type == R.id.team_layout) {
			RequestBusiness.getTeamInfo(listener, errorListener);
		} else {
			RequestBusiness.getAboutInfo(listener, errorListener);
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("设置");
		right_view.setVisibility(View.GONE);
		// Mirrors the request choice in onCreate, so the title always matches the loaded text.
		title.setText(type == R.id.team_layout ? R.string.settings_team : R.string.settings_about);
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
}
