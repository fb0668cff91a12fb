/*
 * Hosts the list of submitted works for one event, using intent extras to pick either the
 * user-submission fragment or the general list fragment. When the event status is 0, a join button
 * appears. Tapping it opens the publish screen directly if the app holds a non-empty user id, or
 * the login screen with request code 1 otherwise. A successful login then opens the publish
 * screen, and a successful publish reloads the list with sort type "1". The back key first hides
 * the browse fragment when it is visible.
 */
package com.prinenix.activity.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cg.AppApplication;
import com.prinenix.R;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.activitysfra.PictureJoinFragment;
import com.prinenix.fragment.activitysfra.PictureJoinUserFragment;
import com.prinenix.fragment.activitysfra.PictureOtherBrowsePages;
import com.prinenix.wxapi.LoginActivity;

/**
 * 用于作品投稿列表
 */
public class PictureJoinActivity extends FragmentActivity implements View.OnClickListener{
	Context mContext;
	
	PictureJoinFragment mPictureJoinFragment;
	PictureJoinUserFragment mPictureJoinUserFragment;
	public Button join;
	public PictureOtherBrowsePages mPictureOtherBrowse;
	private FragmentManager mFragmentManager;
	
	/**
	 * These defaults only matter for ActivityStauts, which keeps 1 when its extra is absent;
	 * ActivityId and Remark are replaced by getStringExtra, which gives null for a missing extra.
	 */
	private String ActivityId = "1";
	private int ActivityStauts = 1;
	private String Remark = "上传您的作品，需要光线明亮，画质清晰";
	public boolean JoinUser = false;
	/**
	 * Request code for the publish screen, distinct from 1 for login and 2 for sharing in
	 * onActivityResult.
	 */
	public final int JIONREQUEST = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_picturelist);
		mContext = this;
		ActivityId = getIntent().getStringExtra("ActivityId");
		ActivityStauts = getIntent().getIntExtra("ActivityStauts", ActivityStauts);
		Remark = getIntent().getStringExtra("Remark");
		JoinUser = getIntent().getBooleanExtra("JoinUser", false);
		initView();
	}
	
	private void initView() {
		join = (Button) findViewById(R.id.join);
		mFragmentManager = getSupportFragmentManager();
		// Created up front so onKeyDown always has a non-null instance to test.
		mPictureOtherBrowse = new PictureOtherBrowsePages();
		if (JoinUser) {
			mPictureJoinUserFragment = new PictureJoinUserFragment();
			mFragmentManager.beginTransaction().replace(R.id.main_layout, mPictureJoinUserFragment).commit();
		}else {
			// The join button is wired only in the non-user list and only when the status is 0.
			if (ActivityStauts == 0) {
				join.setVisibility(View.VISIBLE);
				join.setClickable(true);
				join.setOnClickListener(this);
			}
			mPictureJoinFragment = new PictureJoinFragment();
			mFragmentManager.beginTransaction().replace(R.id.main_layout, mPictureJoinFragment).commit();
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("PictureJoinActivity", "onActivityResult------------");
		// Cancelled or failed results fall through to super with no toast.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				Toast.makeText(mContext, "成功分享", Toast.LENGTH_LONG).show();
				break;
			case 1:
				Toast.makeText(mContext, "成功登录", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(mContext,PicturePublishActivity.class);
				intent.putExtra("Remark", Remark);
				intent.putExtra("ActivityId", ActivityId);
				startActivityForResult(intent, JIONREQUEST);
				break;
			case JIONREQUEST:
				// Null when the user-submission fragment was chosen, since only one of the two
				// fragments is created.
				if (mPictureJoinFragment != null) {
					mPictureJoinFragment.setSorttype("1");
					mPictureJoinFragment.initData(BaseFragment.State.REPLACE);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.join:
			// An empty id is treated as not logged in, so login comes first and the publish screen
			// follows from onActivityResult.
			if (!"".equals(AppApplication.getInstance().getId())) {
				Intent intent = new Intent(mContext,PicturePublishActivity.class);
				intent.putExtra("Remark", Remark);
				intent.putExtra("ActivityId", ActivityId);
				startActivityForResult(intent, JIONREQUEST);
			}else {
				Intent i = new Intent(mContext,LoginActivity.class);
				startActivityForResult(i, 1);
			}
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			// A visible browse fragment consumes the back key by hiding it and restoring the join
			// button; otherwise the default handling runs.
			if (mPictureOtherBrowse.isVisible()) {
				join.setVisibility(View.VISIBLE);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
				ft.hide(mPictureOtherBrowse);
				ft.commit();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
