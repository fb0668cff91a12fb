/*
 * Hosts a single PictureListFragment in the main_layout container, placed when the activity is
 * created, and a join button whose clicks route to this activity's onClick. Leaving via back plays
 * a slide-in-left, slide-out-right transition.
 */
package com.prinenix.activity.act;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import com.prinenix.R;
import com.prinenix.fragment.activitysfra.PictureListFragment;

/**
 * 用于作品投稿列表
 */
public class PictureListActivity extends FragmentActivity implements View.OnClickListener{
	Button join;
	private FragmentManager mFragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_picturelist);
		initView();
	}
	
	private void initView() {
		join = (Button) findViewById(R.id.join);
		join.setClickable(true);
		join.setOnClickListener(this);
		PictureListFragment mPictureListFragment = new PictureListFragment();
		mFragmentManager = getSupportFragmentManager();
		// replace removes whatever fragment already sits in main_layout, so the container ends up
		// holding just this one list fragment.
		mFragmentManager.beginTransaction().replace(R.id.main_layout, mPictureListFragment).commit();
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		// Set after super.onBackPressed so it applies to the transition of the finishing activity.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.join:
			break;
		}
		
	}
}
