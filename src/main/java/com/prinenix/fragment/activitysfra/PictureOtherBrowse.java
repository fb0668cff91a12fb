/*
 * Shows one image, loaded from a URL, in a zoomable PhotoView, and hides itself when the image is
 * tapped. The URL must be set through setUrl before the fragment resumes, because onResume loads
 * it with the display options built in onCreateView. A tap makes the host's join view visible when
 * the host is a PictureJoinActivity, then hides this fragment.
 */
package com.prinenix.fragment.activitysfra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinenix.R;
import com.prinenix.activity.act.PictureJoinActivity;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

// 活动
public class PictureOtherBrowse extends BaseFragment implements PhotoViewAttacher.OnViewTapListener {
	/**
	 * Kept from onAttach so that onViewTap can cast it to the host types.
	 */
	Activity activity;
	PhotoView image;
	String url;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	public String getUrl() {
		return url;
	}

	/**
	 * Read on every onResume, so a new URL only shows after the next resume.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void initCustomTitleBar(View v) {

	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Built here so the options are set before onResume first uses them.
		options = Options
				.getActOptions();
		View view = inflater.inflate(R.layout.item_activity_piclist_page_image,
				null);
		image = (PhotoView)view.findViewById(R.id.image);
		image.setOnViewTapListener(this);
		return view;

	}

	@Override
	public void onResume() {
		super.onResume();
		imageLoader.displayImage(url, image, options);
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	DisplayImageOptions options;

	@Override
	public void onViewTap(View view, float x, float y) {
		if (activity instanceof PictureJoinActivity) {
			((PictureJoinActivity) activity).join.setVisibility(View.VISIBLE);
		}
		// The host must be a FragmentActivity, or this cast throws.
		FragmentManager fragmentManager = ((FragmentActivity) activity)
				.getSupportFragmentManager();
		FragmentTransaction ft;
		// 开启Fragment事务
		ft = fragmentManager.beginTransaction();
		// 添加fragment切换动画效果
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
		// Hide leaves the fragment in the manager, so it can be shown again later.
		ft.hide(this);// 隐藏当前fragment
		// 提交事务
		ft.commit();
	}
}
