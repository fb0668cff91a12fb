/*
 * Runs the "me" tab: shows the logged-in user's avatar and nick, or a login prompt when the
 * application's user id is empty, and routes taps on its entries. showUser runs again when the
 * view is created, when the fragment becomes top visible, when a login or logout broadcast
 * arrives, and when the back stack changes with no fragment under tag CHILD_FRAGMENT_POSITION[3].
 * The receiver and the back-stack listener are added in onCreateView and removed in onDestroyView,
 * one of each per view lifetime. The avatar URL that showUser loads is kept for the avatar tap.
 */
package com.prinenix.fragment.maintab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.activity.MyFriendActivity;
import com.prinenix.activity.PhotoShowActivity;
import com.prinenix.activity.SystemSettingsActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.activity.XiangCeActivity;
import com.prinenix.bean.data.PersonDataInfoData;
import com.prinenix.bean.list.PersonDataListInfo;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.MyCommentsFragment;
import com.prinenix.fragment.MyStoreFragment;
import com.prinenix.fragment.MyUserInfoFragment;
import com.prinenix.tool.Constants;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.wxapi.LoginActivity;

/**
 * “我”：登录用户的资料入口，未登录时为登录入口
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {
	private String TAG = "ProfileFragment";
	private Context mContext;
	private ImageView iv_avatar;
	private TextView name;
	/**
	 * URL of the last loaded avatar; null until a profile answer arrives, in which case the avatar
	 * tap passes null as "imageurl".
	 */
	private String avatar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The hosting activity, used for intents, toasts and the receiver, so the registration
		// below must be undone on this same context.
		mContext = getActivity();
		View view = inflater.inflate(R.layout.fragment_profile, null);
		iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
		name = (TextView) view.findViewById(R.id.name);
		iv_avatar.setOnClickListener(this);
		view.findViewById(R.id.myinfo).setOnClickListener(this);
		view.findViewById(R.id.album).setOnClickListener(this);
		view.findViewById(R.id.store).setOnClickListener(this);
		view.findViewById(R.id.comment).setOnClickListener(this);
		view.findViewById(R.id.my_friends).setOnClickListener(this);
		view.findViewById(R.id.system_setting).setOnClickListener(this);
		// Fills the header before the receiver is registered, so the first state comes from this
		// call.
		showUser();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Constants.LOGIN_SUCCESS);
		intentFilter.addAction(Constants.LOGOUT_SUCCESS);
		// Only the login and logout actions reach this receiver.
		mContext.registerReceiver(loginReceiver, intentFilter);
		getFragmentManager().addOnBackStackChangedListener(backListener);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Undoes both registrations from onCreateView, so the receiver and the listener do not
		// outlive the view.
		mContext.unregisterReceiver(loginReceiver);
		getFragmentManager().removeOnBackStackChangedListener(backListener);
		super.onDestroyView();
	}

	/**
	 * Refreshes the header whenever BaseFragment reports this fragment as the top visible one.
	 */
	@Override
	public void onTopVisible() {
		super.onTopVisible();
		showUser();
	}

	// 从个人资料等子页面返回时重新显示当前用户
	FragmentManager.OnBackStackChangedListener backListener = new FragmentManager.OnBackStackChangedListener() {
		@Override
		public void onBackStackChanged() {
			// Reloads only when no fragment is registered under the tag
			// CHILD_FRAGMENT_POSITION[3]; back stack changes while such a fragment exists are
			// ignored.
			if (getFragmentManager().findFragmentByTag(TabMainActivity.CHILD_FRAGMENT_POSITION[3]) == null) {
				showUser();
			}
		}
	};

	BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Login and logout both lead here; showUser reads the current id itself, so the action
			// is not checked.
			showUser();
		}
	};

	/**
	 * 显示登录用户的头像、昵称，未登录显示登录入口
	 */
	private void showUser() {
		// An empty id means logged out: the avatar is cleared, the name becomes the login prompt,
		// and no request is sent.
		String id = AppApplication.getInstance().getId();
		if ("".equals(id)) {
			iv_avatar.setImageDrawable(null);
			name.setText("点击登录");
			return;
		}
		RequestBusiness.getUserPersonData(id, new Response.Listener<PersonDataInfoData>() {
			@Override
			public void onResponse(PersonDataInfoData mPersonDataInfoData) {
				// A null data object leaves the previous avatar and name on screen and is only
				// logged.
				if (mPersonDataInfoData.getData() != null) {
					PersonDataListInfo info = mPersonDataInfoData.getData();
					avatar = info.getImg();
					AppApplication.imageLoader.displayImage(avatar, iv_avatar);
					name.setText(info.getNick());
				} else {
					LogManager.LogShow("###" + TAG, "getUserPersonData失败", 115);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		String id = AppApplication.getInstance().getId();
		// While logged out, every entry except system settings opens LoginActivity, so each case
		// below can rely on a non-empty id.
		if ("".equals(id) && v.getId() != R.id.system_setting) {
			startActivity(new Intent(mContext, LoginActivity.class));
			return;
		}
		switch (v.getId()) {
		case R.id.iv_avatar:
			Intent photo = new Intent(mContext, PhotoShowActivity.class);
			photo.putExtra("imageurl", avatar);
			startActivity(photo);
			break;
		case R.id.myinfo:
			// myinfo, store and comment open child fragments in tab 3 through FragmentHelper; the
			// other entries start activities.
			FragmentHelper.getInstance().replaceCurrentTabFragment(new MyUserInfoFragment(), null, 3, true);
			break;
		case R.id.album:
			Intent album = new Intent(mContext, XiangCeActivity.class);
			album.putExtra("type", "unews");
			album.putExtra("userid", id);
			startActivity(album);
			break;
		case R.id.store:
			FragmentHelper.getInstance().replaceCurrentTabFragment(new MyStoreFragment(), null, 3, true);
			break;
		case R.id.comment:
			FragmentHelper.getInstance().replaceCurrentTabFragment(new MyCommentsFragment(), null, 3, true);
			break;
		case R.id.my_friends:
			startActivity(new Intent(mContext, MyFriendActivity.class));
			break;
		case R.id.system_setting:
			startActivity(new Intent(mContext, SystemSettingsActivity.class));
			break;
		}
	}

	@Override
	public void initCustomTitleBar(View v) {
		left_view.setVisibility(View.GONE);
		right_view.setVisibility(View.GONE);
		title.setText("我");
	}
}
