/*
 * Lists trip-sharing posts ten per page with pull-to-refresh. It shows either all posts or, when
 * the isCollect extra is true, the signed-in user's collection. data is the list the inner adapter
 * renders. Pull-down resets to page 0 and reloads, pull-up requests the next page and appends, and
 * a failed request or null data rolls the page back. Tapping a row opens the detail screen with
 * its id, title and comment count. In the full list a publish button starts the publish screen, or
 * the login screen when the user id is empty, and a successful publish reloads from page 0.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.TripListData;
import com.prinenix.bean.list.TripListInfo;
import com.prinenix.wxapi.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅途分享列表（全部或收藏的）
 */
public class TripActivity extends BaseActivity {
	private static final int PUBLISH_REQUEST = 1;
	private List<TripListInfo> data;
	private MyAdapter adapter;
	private PullToRefreshListView pullToRefresh;
	private boolean isCollect;
	/**
	 * Zero-based page number, sent as a string with a page size of "10".
	 */
	private int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trip);
		isCollect = getIntent().getBooleanExtra("isCollect", false);
		data = new ArrayList<TripListInfo>();
		pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		adapter = new MyAdapter(this);
		pullToRefresh.setAdapter(adapter);
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The list is cleared before the request, so the page-0 reply replaces the
						// old items.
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
		pullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// With one leading row skipped, the first trip arrives as position 1 and maps to data
			// index 0.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 跳过列表自身的刷新头
				TripListInfo trip = data.get(position - 1);
				Intent i = new Intent(TripActivity.this, TripInfoActivity.class);
				i.putExtra("tripId", trip.getId());
				i.putExtra("title", trip.getTitle());
				i.putExtra("commentsNum", trip.getCommentsNum());
				startActivity(i);
			}
		});
		getData();
	}

	/**
	 * Both list types share one listener pair, so they page and roll back in the same way.
	 */
	private void getData() {
		Response.Listener<TripListData> listener = new Response.Listener<TripListData>() {

			@Override
			public void onResponse(TripListData arg0) {
				// Non-null data is appended even when empty. Only null data on a later page undoes
				// the increment.
				if (arg0.getData() != null) {
					data.addAll(arg0.getData());
					adapter.notifyDataSetChanged();
				} else if (pageIndex > 0) {
					pageIndex--;
				}
				pullToRefresh.onRefreshComplete();
			}
		};
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {
				// A failed load of a later page steps pageIndex back so the next pull-up retries
				// it. Page 0 stays at 0.
				if (pageIndex > 0) {
					pageIndex--;
				}
				pullToRefresh.onRefreshComplete();
			}
		};
		// The collection is fetched for the id from AppApplication.getId(). The full list needs no
		// user id.
		if (isCollect) {
			RequestBusiness.gettripCollectList(
					((AppApplication) getApplication()).getId(),
					Integer.toString(pageIndex), "10", listener, errorListener);
		} else {
			RequestBusiness.gettripList(Integer.toString(pageIndex), "10",
					listener, errorListener);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful publish reloads. The list restarts from page 0 after being emptied.
		if (requestCode == PUBLISH_REQUEST && resultCode == RESULT_OK) {
			pageIndex = 0;
			data.clear();
			adapter.notifyDataSetChanged();
			getData();
		}
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		title.setText(getString(R.string.store_share) + ((isCollect) ? "收藏" : ""));
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (isCollect) {
			right_view.setVisibility(View.GONE);
		} else {
			right_view.setText(R.string.title_act_publish);
			right_view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With an empty user id the login screen is started without a request code, so
					// no reload follows it.
					if ("".equals(((AppApplication) getApplication()).getId())) {
						startActivity(new Intent(TripActivity.this,
								LoginActivity.class));
					} else {
						startActivityForResult(new Intent(TripActivity.this,
								TripPublishActivity.class), PUBLISH_REQUEST);
					}
				}
			});
		}
	}

	/**
	 * Renders data directly and uses each position as its item id. Rows reuse their inflated views
	 * through a ViewHolder stored as the view's tag.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_trip, null);
				viewHolder.img = (ImageView) convertView
						.findViewById(R.id.img_photo);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.txtname);
				viewHolder.commentnum = (TextView) convertView
						.findViewById(R.id.commentnum);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Image and texts are set on every bind, reused rows included, so each row shows its
			// current item rather than a previous one.
			AppApplication.imageLoader.displayImage(data.get(position).getImg(),
					viewHolder.img);
			viewHolder.name.setText(data.get(position).getTitle());
			viewHolder.commentnum.setText(data.get(position).getCommentsNum());
			return convertView;
		}

		class ViewHolder {
			ImageView img;
			TextView name;
			TextView commentnum;
		}
	}
}
