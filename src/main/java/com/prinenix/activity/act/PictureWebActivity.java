/*
 * Shows a web page for an activity, loading the "Url" extra into a WebView and using the "Title"
 * extra as the screen title.
 */
package com.prinenix.activity.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prinenix.R;
import com.prinenix.base.BaseActivity;

/**
 * 外部链接的活动：网页
 */
public class PictureWebActivity extends BaseActivity {
	private WebView webView;
	private String webTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_web);
		webTitle = getIntent().getStringExtra("Title");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links clicked in the page load inside this WebView instead of
		// an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("Url"));
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		right_view.setVisibility(View.GONE);
		title.setText(webTitle);
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the screen rather than going back in the WebView's history.
				finish();
			}
		});
	}
}
