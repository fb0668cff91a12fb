/*
 * Shows the results of a friend search in one list, either users matching a keyword or users near
 * the current position, and opens a friend page when a row is tapped. The host MyFriendAddActivity
 * picks the mode through isKeyWord(). Keyword mode URL-encodes the search text and queries at
 * once. Nearby mode registers a receiver for "update_gps_success" and starts the shared location
 * client, and that receiver then queries using Constants.gpsx and Constants.gpsy. The fragment
 * also registers itself as the application's location listener in onCreate and clears it in
 * onDestroy.
 */
package com.prinenix.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.LocationClient;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.google.gson.Gson;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.MyFriendAddActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.adapter.NearbyFriResultAdapter;
import com.prinenix.adapter.SearchFriResultAdapter;
import com.prinenix.bean.data.NearbyFriendsData;
import com.prinenix.bean.data.SeachUserData;
import com.prinenix.bean.list.NearbyFriendsListInfo;
import com.prinenix.bean.list.SeachUserInfo;
import com.prinenix.tool.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyFriendResultFragment extends Fragment implements
			AdapterView.OnItemClickListener, AppApplication.LocSuc {
	ListView resultList;
	TextView tips;

	SearchFriResultAdapter mSearchFriResultAdapter;
	NearbyFriResultAdapter mSearchFriNearbyAdapter;
	/**
	 * The host activity cast in onAttach; it supplies the mode and the search text, and a host of
	 * any other type fails there with ClassCastException.
	 */
	MyFriendAddActivity activity;
	/**
	 * Backing lists shared with the adapters; responses clear and refill them in place, and
	 * onItemClick indexes them by row position.
	 */
	public List<SeachUserInfo> searchResultData;
	public List<NearbyFriendsListInfo> nearbyResultData;

	@Override
	public void onAttach(Activity activity) {
		// Assigned before onCreate, which reads the application through this field.
		this.activity = (MyFriendAddActivity) activity;
		super.onAttach(activity);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private LocationClient mLocationClient;
	/**
	 * Lets onDestroy unregister only when initData registered the receiver, since unregistering an
	 * unregistered receiver throws IllegalArgumentException.
	 */
	private boolean receiverRegistered; // 附近模式下注册了位置广播

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the application's shared location client, so the stop call in onStop halts it
		// for the whole application.
		mLocationClient = ((AppApplication) activity.getApplication()).mLocationClient;
		((AppApplication) activity.getApplication()).setListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(
				R.layout.item_myfriends_listview,
				null);

		resultList = (ListView) v.findViewById(R.id.resultList);
		tips = (TextView) v.findViewById(R.id.result_empty);
		// Created before initData because responses and onItemClick use these lists.
		searchResultData = new ArrayList<SeachUserInfo>();
		nearbyResultData = new ArrayList<NearbyFriendsListInfo>();
		initData();
		return v;
	}

	@Override
	public void onStop() {
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (receiverRegistered) {
			activity.unregisterReceiver(broadcastReceiver);
			receiverRegistered = false;
		}
		((AppApplication) activity.getApplication()).setListener(null);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		System.out.println("你怎么知道嘛" + hidden);
	}

	public void initData() {
		// Detaches the old adapter so earlier results disappear while the new query runs.
		resultList.setAdapter(null);
		if (activity.isKeyWord()) {
			String searchText = activity.getSearchText();
			try {
				// If encoding throws, searchText keeps the raw text assigned just above.
				searchText = URLEncoder.encode(activity.getSearchText(),"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			RequestBusiness.getSeacherByKey(
					AppApplication.getInstance().getId(),
					searchText,
					new Response.Listener<SeachUserData>() {

						@Override
						public void onResponse(SeachUserData mSeachUserData) {

							// Results show only with no error and at least one user. Otherwise the
							// list is hidden and the empty-result tip is shown.
							if (mSeachUserData.getError() == null
									&& mSeachUserData.getData() != null
									&& mSeachUserData.getData().size() > 0) {
								searchResultData.clear();
								searchResultData.addAll(mSeachUserData.getData());
								// Each response builds a new adapter around the same
								// searchResultData list.
								mSearchFriResultAdapter = new SearchFriResultAdapter(
										activity, searchResultData);
								resultList.setAdapter(mSearchFriResultAdapter);
								mSearchFriResultAdapter.notifyDataSetChanged();
								resultList.setVisibility(View.VISIBLE);
								tips.setVisibility(View.GONE);
							} else {
								resultList.setVisibility(View.GONE);
								tips.setVisibility(View.VISIBLE);
							}

							LogManager.LogShow(getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "SeachUserData成功返回值："
											+ gson.toJson(mSeachUserData),
									111);

						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							
							LogManager.LogShow(getClass().getSimpleName(),
									Thread.currentThread().getStackTrace()[2]
											.getMethodName()
											+ "getUserFansList成功返回值："
											+ error.toString(), 111);
						}

					});
		} else {
			IntentFilter myIntentFilter = new IntentFilter();
			myIntentFilter.addAction("update_gps_success");
			activity.registerReceiver(broadcastReceiver, myIntentFilter);
			receiverRegistered = true;
			// Starting the client is what leads to the "update_gps_success" broadcast, so the
			// nearby query waits for that broadcast.
			mLocationClient.start();
		}
		// The click listener is set in both modes.
		resultList.setOnItemClickListener(this);
	}

	/**
	 * Used only to turn responses into text for log messages.
	 */
	Gson gson = new Gson();

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("update_gps_success".equals(intent.getAction())) {
				System.out.println("我明显过来了啊"+Constants.gpsx+"___"+Constants.gpsy);
				RequestBusiness.getNearbyFriends(
						AppApplication.getInstance().getId(), "0",
						"2147483647", Constants.gpsx,
						Constants.gpsy,
						new Response.Listener<NearbyFriendsData>() {
							@Override
							public void onResponse(
									NearbyFriendsData mNearbyFriendsData) {

								// Null data is logged as a failure. Data that is empty or comes
								// with an error leaves the list as it was.
								if (mNearbyFriendsData.getData() != null) {
									if (mNearbyFriendsData.getError() == null
											&& mNearbyFriendsData.getData()
													.size() > 0) {
										nearbyResultData.clear();
										nearbyResultData
												.addAll(mNearbyFriendsData
														.getData());
										mSearchFriNearbyAdapter = new NearbyFriResultAdapter(
												activity, nearbyResultData);
										resultList
												.setAdapter(mSearchFriNearbyAdapter);
										mSearchFriNearbyAdapter
												.notifyDataSetChanged();
										LogManager.LogShow(getClass()
												.getSimpleName(), Thread
												.currentThread().getStackTrace()[2]
												.getMethodName()
												+ "NearbyFriendsData成功返回值："
												+ gson.toJson(mNearbyFriendsData),
												111);
									}
								} else {
									LogManager.LogShow(getClass()
											.getSimpleName(), Thread
											.currentThread().getStackTrace()[2]
											.getMethodName()
											+ " getNearbyFriends失败返回值："
											+ mNearbyFriendsData.toString(),
											115);
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								error.printStackTrace();
							}
						});

			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		Intent i = new Intent(getActivity(), FriendsActivity.class);
		// The mode chooses which list the position indexes. For example, a tap on row 2 in keyword
		// mode passes the third search result's id and nick.
		if (searchResultData.size() > 0 || nearbyResultData.size() > 0) {
			if (activity.isKeyWord()) {
				i.putExtra(FriendsActivity.SET_OWNER_ID, searchResultData
						.get(position).getUserId());
				i.putExtra(FriendsActivity.SET_FRIEND_NICK_NAME, searchResultData
						.get(position).getNick());
			}else {
				i.putExtra(FriendsActivity.SET_OWNER_ID, nearbyResultData
						.get(position).getUserId());
				i.putExtra(FriendsActivity.SET_FRIEND_NICK_NAME, nearbyResultData
						.get(position).getNick());
			}
			i.putExtra(FriendsActivity.SET_CONTENT_TYPE, 1);
			startActivity(i);
		} else {
			// Reached only when both result lists are empty.
			Toast.makeText(activity, "用户信息错误", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onLocSuc(boolean isSuc) {
		Log.e("MyFriendResultFragment","getLatitude====="+((AppApplication) activity.getApplication()).getLatitude());
		Log.e("MyFriendResultFragment","getLontitude====="+((AppApplication) activity.getApplication()).getLontitude());
		TabMainActivity.instance.updateLocation(((AppApplication) activity.getApplication()).getLatitude(), ((AppApplication) activity.getApplication()).getLontitude(),AppApplication.getInstance().getId());
	}
}
