/*
 * Shows the signed-in user's list of followed users or of followers in a pull-to-refresh list,
 * loaded 10 entries per page, and lets the user unfollow or follow entries. The fields type,
 * pageIndex and data are shared by the radio buttons, the refresh callbacks, the network responses
 * and the adapter. Every reload first resets pageIndex to 0, clears data and notifies the adapter,
 * then calls getData, whose asynchronous response appends the page. Row taps open the chosen
 * user's profile, and the long-press menu and the row button send follow or unfollow requests.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.UserFriendsListData;
import com.prinenix.bean.list.BaseUserFriendsListInfo;

import java.util.ArrayList;
import java.util.List;

public class MyFriendActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Page number sent to the server; pull-up increments it before fetching, and a failed or empty
	 * fetch steps it back.
	 */
	private int pageIndex = 0;
	/**
	 * "0" selects the followed-users list and "1" the followers list; it chooses the request, menu
	 * and row button.
	 */
	private String type = "0";// 我的关注和我的粉丝

	private MyAdapter adapter;
	private String userid;
	private PullToRefreshListView pullToRefresh;
	/**
	 * Rows of the current list, appended page by page and read directly by MyAdapter.
	 */
	private List<BaseUserFriendsListInfo> data;
	private RadioButton myFocus;// 我的关注
	private RadioButton myFans;// 我的粉丝

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfriends);
		myFocus = (RadioButton) findViewById(R.id.myFocus);// 我的关注
		myFans = (RadioButton) findViewById(R.id.myFans);// 我的粉丝
		myFocus.setOnCheckedChangeListener(this);
		myFans.setOnCheckedChangeListener(this);
		AppApplication app = (AppApplication) getApplication();
		userid = app.getId();
		data = new ArrayList<BaseUserFriendsListInfo>();

		pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		adapter = new MyAdapter(this);
		pullToRefresh.setAdapter(adapter);
		// Set a listener to be invoked when the list should be refreshed.
		pullToRefresh.setMode(Mode.BOTH);
		// Mode.BOTH enables both gestures: pull-down restarts from page 0 with an emptied list,
		// pull-up asks for the next page.
		pullToRefresh.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageIndex = 0;
				data.clear();
				adapter.notifyDataSetChanged();
				getData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageIndex++;
				getData();
			}
		});
		pullToRefresh
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(android.widget.AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						// The list's positions run one ahead of data, so position 1 maps to data
						// index 0.
						String userId = data.get(arg2 - 1).getId();
						Intent i = new Intent(MyFriendActivity.this,
								FriendsActivity.class);
						i.putExtra(FriendsActivity.SET_OWNER_ID,
								userId);
						i.putExtra(
								FriendsActivity.SET_FRIEND_NICK_NAME,
								data.get(arg2 - 1).getNick());
						// Content type 1 is passed to FriendsActivity together with the chosen
						// user's id and nickname.
						i.putExtra(
								FriendsActivity.SET_CONTENT_TYPE, 1);
						startActivity(i);
					}
				});
		// Long-press menus are registered on the inner ListView, not on the refresh wrapper.
		registerForContextMenu(pullToRefresh.getRefreshableView());

	}

	@Override
	protected void onResume() {
		// Reloading here refreshes the list each time the screen returns, for example after
		// following someone in the add screen.
		pageIndex = 0;
		data.clear();
		adapter.notifyDataSetChanged();
		getData();
		super.onResume();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// The followed list gets one menu resource and the followers list another.
		if (type.equals("0"))
			getMenuInflater().inflate(R.menu.mufriend_qgmenu, menu);
		else
			getMenuInflater().inflate(R.menu.myfriend_gmenu, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// info.id comes from MyAdapter.getItemId, which returns the data position, so it indexes
		// data without the header offset.
		BaseUserFriendsListInfo t = data.get((int) info.id);
		// The guanzhu item follows the user, and any other item unfollows.
		if (item.getItemId() == R.id.guanzhu) {
			attention(t.getId());
		} else {
			cancelAttention(t.getId());
		}
		return true;
	}

	private void getData() {
		if (type.equals("0")) {
			RequestBusiness.getUserCareUserList(userid, Integer
					.toString(pageIndex), "10",
					new Listener<UserFriendsListData>() {
						@Override
						public void onResponse(UserFriendsListData arg0) {
							// A response that arrives after the user switched to the other tab is
							// dropped, so its rows never mix into the new list.
							if (!type.equals("0"))
								return;// 已切到我的粉丝
							if (arg0.getData() != null) {
								data.addAll(arg0.getData());
								adapter.notifyDataSetChanged();
							} else if (pageIndex > 0) {
								pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					}, new ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError arg0) {
							// A network error rolls back the page number the same way, and the
							// refresh spinner is always stopped.
							if (pageIndex > 0) {
								pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					});
		} else {
			RequestBusiness.getUserFansList(userid, Integer
					.toString(pageIndex), "10",
					new Listener<UserFriendsListData>() {
						@Override
						public void onResponse(UserFriendsListData arg0) {
							// Same stale-response guard as above, for the followers request.
							if (!type.equals("1"))
								return;// 已切到我的关注
							if (arg0.getData() != null) {
								data.addAll(arg0.getData());
								adapter.notifyDataSetChanged();
							} else if (pageIndex > 0) {
								pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					}, new ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError arg0) {
							if (pageIndex > 0) {
								pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					});
		}
	}

	/**
	 * Sends a follow request; only a data value of "1" counts as success, and any other value
	 * shows the server's error text.
	 */
	private void attention(String attentionID) {
		RequestBusiness.careUser(userid, attentionID,
				new Response.Listener<PostResultData>() {
					@Override
					public void onResponse(PostResultData arg0) {
						if (arg0.getData() != null
								&& arg0.getData().equals("1")) {
							Toast.makeText(MyFriendActivity.this, "关注成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(MyFriendActivity.this,
									arg0.getError(), Toast.LENGTH_SHORT).show();
						}

					}
				}, new Response.ErrorListener() {
					// Network failures are ignored without any message.
					@Override
					public void onErrorResponse(VolleyError arg0) {
					}
				});
	}

	/**
	 * On success, removes the first row whose id matches, then attaches a fresh adapter so the
	 * list redraws without that user.
	 */
	private void cancelAttention(final String attentionID) {
		RequestBusiness.cancelCareUser(userid, attentionID,
				new Response.Listener<PostResultData>() {
					@Override
					public void onResponse(PostResultData arg0) {
						if (arg0.getData() != null
								&& arg0.getData().equals("1")) {
									Toast.makeText(MyFriendActivity.this, "取消成功",
											Toast.LENGTH_SHORT).show();
									// Removal is by id, not position, because rows may have
									// shifted since the request was sent.
									for (int i = 0; i < data.size(); i++) {
										if (attentionID.equals(data.get(i)
												.getId())) {
											data.remove(i);
											break;
										}
									}
									adapter = new MyAdapter(MyFriendActivity.this);
									pullToRefresh.setAdapter(adapter);
									adapter.notifyDataSetChanged();
									pullToRefresh.onRefreshComplete();
								} else {
									Toast.makeText(MyFriendActivity.this, "取消失败",
											Toast.LENGTH_SHORT).show();
								}

							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError arg0) {
							}
						});
	}

	@Override
	public void initCustomTitleBar() {
		// The back icon is drawn at half its minimum size.
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);

		Drawable publish = getResources()
				.getDrawable(R.drawable.layerlist_circle_button);
		publish.setBounds(0, 0, publish.getMinimumWidth() / 2,
				publish.getMinimumHeight() / 2);
		// The right title button opens the add-friend screen.
		right_view.setText("添加");

		left_view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		right_view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 添加
				Intent i = new Intent(MyFriendActivity.this,
						MyFriendAddActivity.class);
				startActivity(i);
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Calls with isChecked false are ignored, so only the newly selected button switches type
		// and reloads from page 0.
		if (buttonView == myFocus && isChecked) {
			type = "0";
			pageIndex = 0;
			data.clear();
			adapter.notifyDataSetChanged();
			getData();

		} else if (buttonView == myFans && isChecked) {
			type = "1";
			pageIndex = 0;
			data.clear();
			adapter.notifyDataSetChanged();
			getData();
		}

	}

	/**
	 * Binds each row of data to an inflated item view and reads type to decide how the row's
	 * button looks and acts.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {

			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returning the position lets onContextItemSelected use the menu's id as a data index.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder;
			// Recycled rows reuse the child views stored in their tag, so layout lookups happen
			// only on first inflation.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_myfriends, null);
				viewHolder.img_bg = (ImageView) convertView
						.findViewById(R.id.headerImg);
				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.content = (TextView) convertView
						.findViewById(R.id.content);
				viewHolder.cancelAttent = (Button) convertView
						.findViewById(R.id.cancelAttent);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			AppApplication.imageLoader.displayImage(
					data.get(position).getUserImg(), viewHolder.img_bg);
			viewHolder.name.setText(data.get(position).getNick());
			viewHolder.content.setText(data.get(position).getSign());
			// The unfollow button appears only in the followed list; in the followers list it is
			// hidden.
			if ("0".equals(type)) {
				// 按钮 显示关注或取关
				viewHolder.cancelAttent.setVisibility(View.VISIBLE);
				viewHolder.cancelAttent
						.setBackgroundResource(R.drawable.focus_button_unclickable);
				viewHolder.cancelAttent.setText("取消关注");
			} else if ("1".equals(type)) {
				// 按钮 显示关注或取关
				viewHolder.cancelAttent.setVisibility(View.GONE);
			}

			// The listener is set again on every bind because a recycled row would otherwise still
			// hold an earlier position.
			viewHolder.cancelAttent.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if ("0".equals(type)) {
						cancelAttention(data.get(position).getId());
					} else if ("1".equals(type)) {

					}
				}
			});

			return convertView;
		}

		class ViewHolder {
			ImageView img_bg;
			TextView name;
			TextView content;
			Button cancelAttent;
		}
	}
}
