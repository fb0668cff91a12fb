/*
 * Shows the activity-works collection screen: when the view is created it places a new
 * PictureJoinFragment into the main_layout container through the hosting activity's fragment
 * manager, and the title bar offers a back button that pops that manager's back stack.
 */
package com.prinenix.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinenix.R;
import com.prinenix.fragment.activitysfra.PictureJoinFragment;

public class MyStoreActivityFragment extends BaseFragment{
	private FragmentManager mFragmentManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mystore_activity, null);
		PictureJoinFragment mPictureListFragment = new PictureJoinFragment();
		mFragmentManager = getActivity().getSupportFragmentManager();
		mFragmentManager.beginTransaction().replace(R.id.main_layout, mPictureListFragment).commit();
		initData();
		return view;
	}

	private void initData() {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// The bounds halve the drawable's minimum size, so a 48x48 icon is drawn at 24x24;
		// setCompoundDrawables draws using these bounds, so they must be set first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("返回");
		right_view.setVisibility(View.GONE);
		title.setText("活动作品收藏");
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// popBackStack is asynchronous and pops the activity-level stack, returning to
				// whatever screen pushed this one.
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}
	
	

}
