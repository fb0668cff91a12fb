/*
 * Gives the app's fragments a shared lifecycle: onCreate records the concrete class name, and
 * onResume finds three title bar text views in the fragment's own view and then calls the
 * subclass's initCustomTitleBar. onResume and onPause open and close an analytics page session
 * under that name.
 */
package com.prinenix.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenix.R;
import com.umeng.analytics.MobclickAgent;

/**
 * fragment基类
 * 
 * @summary fragment基类
 * 
 */
public abstract class BaseFragment extends Fragment {
	public TextView left_view;
	public TextView right_view;
	public TextView title;
	/**
	 * Holds the full name of the runtime subclass, so each screen reports separately; the start
	 * and end calls must pass this same string.
	 */
	public String currentPageName;// 友盟统计当前页面名称
	

	// 初始化当前fragment所属组件的自定义标题栏内容
	public abstract void initCustomTitleBar(View view);

	// 下拉刷新enum
	public static enum State {
		/**
		 * Each constant stores the int given here, which equals its ordinal.
		 */
		FIRST(0), PULL(1), LAST(2), REPLACE(3);
		// 枚举内部属性
		private int mIntValue;

		private State(int intValue) {
			// 构造函数
			mIntValue = intValue;
		}

		int getIntValue() {
			return mIntValue;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentPageName = this.getClass().getName();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View getView() {
		return super.getView();
	}

	/**
	 * 每次onResume时查找标题栏控件并初始化自定义标题栏
	 */
	@Override
	public void onResume() {

		// The lookups repeat on every resume so the fields follow a recreated view, and they run
		// before initCustomTitleBar, which relies on them.
		View v = getView();
		left_view = (TextView) v.findViewById(R.id.left_view);
		right_view = (TextView) v.findViewById(R.id.right_view);
		title = (TextView) v.findViewById(R.id.title);
		initCustomTitleBar(getView());
		MobclickAgent.onPageStart(currentPageName); // 统计页面，以类名作为页面名称
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(currentPageName);
	}

	/**
	 * 当前页面重新显示到最顶端时调用，子类按需重写
	 */
	public void onTopVisible() {
	}

}
