/*
 * Shows the "my collections" menu with five rows whose clicks all reach one onClick that switches
 * on the view id. Two rows swap a fragment into the current tab through FragmentHelper, and the
 * other three start separate activities. initView must run before initData, because initData
 * attaches listeners to the fields that initView fills.
 */
package com.prinenix.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cg.AppApplication;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.LineActivity;
import com.prinenix.activity.TripActivity;
import com.prinenix.fragment.activitysfra.PictureJoinUserFragment;
import com.prinenix.tool.FragmentHelper;

public class MyStoreFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * These rows stay null until initView runs during onCreateView.
	 */
	RelativeLayout article,share,scene,activity_works,friends_circle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mystore, null);
		initView(view);
		initData();
		return view;
	}
	
	private void initView(final View view) {
		article=(RelativeLayout) view.findViewById(R.id.article);
		share=(RelativeLayout) view.findViewById(R.id.share);
		scene=(RelativeLayout) view.findViewById(R.id.scene);
		activity_works=(RelativeLayout) view.findViewById(R.id.activity_works);
		friends_circle=(RelativeLayout) view.findViewById(R.id.friends_circle);

    }

	/**
	 * Registering this fragment as the listener on every row routes all five clicks into onClick
	 * below.
	 */
	private void initData() {
		article.setOnClickListener(this);
		share.setOnClickListener(this);
		scene.setOnClickListener(this);
		activity_works.setOnClickListener(this);
		friends_circle.setOnClickListener(this);
    }
  
	@Override
	public void initCustomTitleBar(View v) {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("返回");
		right_view.setVisibility(View.GONE);
		title.setText("我的收藏");
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
	}

	
	@Override
	public void onClick(View view) {
		// An id that matches no case falls through and does nothing.
		switch (view.getId()) {
		case R.id.article:
			MyStoreInfoFragment msc = new MyStoreInfoFragment();
			// Same FragmentHelper call as the activity_works branch, so both rows open their
			// fragment in the same way.
			FragmentHelper.getInstance().replaceCurrentTabFragment(msc, null, 3, true);
			break;
		case R.id.share:   //启动分离的页面
			Intent intentTrip=new Intent(getActivity(),TripActivity.class);
			// The share and scene rows pass the same "isCollect" extra as true, so TripActivity
			// and LineActivity both read the flag under one key.
			intentTrip.putExtra("isCollect", true);
			startActivity(intentTrip); 
			break;
		case R.id.scene:    //启动分离的页面
			Intent intentLine=new Intent(getActivity(),LineActivity.class);
			intentLine.putExtra("isCollect", true);
			startActivity(intentLine); 
			break;
		case R.id.activity_works:
			PictureJoinUserFragment mscu = new PictureJoinUserFragment();
			// The flag is set on the public field before the fragment is handed over, not passed
			// through an arguments bundle.
			mscu.isCollect = true;
			FragmentHelper.getInstance().replaceCurrentTabFragment(mscu, null, 3, true);
			break;
		case R.id.friends_circle:  //启动分离的页面
			Intent intentFriends=new Intent(getActivity(),FriendsActivity.class);
			// The owner id comes from the application object, so the Application must be an
			// AppApplication or the cast throws ClassCastException.
			intentFriends.putExtra(FriendsActivity.SET_OWNER_ID, ((AppApplication)getActivity().getApplication()).getId());
			// The content type value 4 is passed through unchanged for FriendsActivity to read.
			intentFriends.putExtra(FriendsActivity.SET_CONTENT_TYPE, 4);
			startActivity(intentFriends); 
			break;
		}
		
	}

}
