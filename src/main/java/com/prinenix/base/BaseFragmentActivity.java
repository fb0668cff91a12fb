/*
 * Base for fragment screens. On every resume it looks up the shared title-bar views and lets the
 * subclass fill them through initCustomTitleBar. It also pairs page-start and page-end analytics
 * events, both keyed by the concrete class name.
 */
package com.prinenix.base;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.prinenix.R;
import com.umeng.analytics.MobclickAgent;

/**
 * FragmentActivity基类：每次onResume时查找标题栏控件并初始化自定义标题栏，友盟页面统计
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
	public TextView left_view;
	public TextView right_view;
	public TextView title;

	// 初始化当前页面的自定义标题栏内容
	public abstract void initCustomTitleBar();

	@Override
	protected void onResume() {
		super.onResume();
		left_view = (TextView) findViewById(R.id.left_view);
		right_view = (TextView) findViewById(R.id.right_view);
		title = (TextView) findViewById(R.id.title);
		initCustomTitleBar();
		MobclickAgent.onPageStart(getClass().getName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getName());
	}
}
