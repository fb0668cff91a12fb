/*
 * Channel manager screen backed by two grids: the user's channels and the remaining ones, both
 * loaded through NewsTypeInfoManage from the app's SQLHelper. A tap moves an item from one list to
 * the end of the other and marks the screen as changed. Leaving through back or the title button
 * saves both lists locally only if something moved. It also sends the user's channel ids to the
 * server when someone is logged in, and returns InfoFragment.CHANNELRESULT so the caller can
 * reload.
 */
package com.prinenix.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.NewsTypeInfoManage;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.NewsTypeListInfo;
import com.prinenix.fragment.maintab.InfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目管理：点击在“我的栏目”和“更多栏目”之间移动，返回时保存
 */
public class ChannelActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private String TAG = "ChannelActivity";
	private GridView userGridView;
	private GridView otherGridView;
	private ChannelAdapter userAdapter;
	private ChannelAdapter otherAdapter;
	private List<NewsTypeListInfo> userChannelList;
	private List<NewsTypeListInfo> otherChannelList;
	private boolean isChanged = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel);
		userGridView = (GridView) findViewById(R.id.userGridView);
		otherGridView = (GridView) findViewById(R.id.otherGridView);
		NewsTypeInfoManage manage = NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper());
		// These are copies, so moves here leave the manager's lists alone until saveChannel writes
		// them.
		userChannelList = new ArrayList<NewsTypeListInfo>(manage.getUserChannel());
		otherChannelList = new ArrayList<NewsTypeListInfo>(manage.getOtherChannel());
		// Each adapter holds the same list object that onItemClick edits, so notifyDataSetChanged
		// is enough to redraw.
		userAdapter = new ChannelAdapter(userChannelList);
		otherAdapter = new ChannelAdapter(otherChannelList);
		userGridView.setAdapter(userAdapter);
		otherGridView.setAdapter(otherAdapter);
		userGridView.setOnItemClickListener(this);
		otherGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == userGridView) {
			// remove returns the moved item, which is then appended, so a channel always lands
			// last in its new grid.
			otherChannelList.add(userChannelList.remove(position));
		} else {
			userChannelList.add(otherChannelList.remove(position));
		}
		isChanged = true;
		// Both grids change on every move, so both must be told.
		userAdapter.notifyDataSetChanged();
		otherAdapter.notifyDataSetChanged();
	}

	/**
	 * 保存栏目到本地，登录用户同时收藏到服务器
	 */
	private void saveChannel() {
		NewsTypeInfoManage manage = NewsTypeInfoManage.getManage(AppApplication.getApp().getSQLHelper());
		// Both lists are saved whole after clearing, not just the moved items.
		manage.deleteAllChannel();
		manage.saveUserChannel(userChannelList);
		manage.saveOtherChannel(otherChannelList);
		String userid = AppApplication.getApp().getId();
		// An empty id means no logged-in user, so only the local copy is updated.
		if (!"".equals(userid)) {
			StringBuilder ids = new StringBuilder();
			for (NewsTypeListInfo nt : userChannelList) {
				if (ids.length() > 0)
					ids.append(",");
				// Ids are joined with commas and no trailing comma; for example, channels 3, 7 and
				// 12 give "3,7,12".
				ids.append(nt.getNewsCate_Id());
			}
			RequestBusiness.collectCate(userid, ids.toString(), new Response.Listener<PostResultData>() {
				@Override
				public void onResponse(PostResultData mPostResultData) {
					LogManager.LogShow("###" + TAG, "collectCate返回值：" + mPostResultData.getData(), 115);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					error.printStackTrace();
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		if (isChanged) {
			saveChannel();
			// Only a changed screen returns this code; an untouched screen leaves through the
			// default back handling with no result.
			setResult(InfoFragment.CHANNELRESULT);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2, drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText("首页");
		right_view.setVisibility(View.GONE);
		title.setText("栏目管理");
		left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the back key's path, so the title button saves changes too.
				onBackPressed();
			}
		});
	}

	class ChannelAdapter extends BaseAdapter {
		private List<NewsTypeListInfo> list;

		public ChannelAdapter(List<NewsTypeListInfo> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Recycled views are reused, so only the text needs setting.
				convertView = View.inflate(ChannelActivity.this, R.layout.channel_item, null);
			}
			TextView text_item = (TextView) convertView.findViewById(R.id.text_item);
			text_item.setText(list.get(position).getName());
			return convertView;
		}
	}
}
