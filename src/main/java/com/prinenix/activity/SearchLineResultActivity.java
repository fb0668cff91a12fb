/*
 * Shows a pull-to-refresh list of scenery routes loaded ten at a time, from the general list or,
 * when the starting Intent sets isCollect, from the collected list. Pulling down clears the list
 * and reloads page 0, and pulling up requests the next page and appends it. Both request branches
 * handle callbacks the same way: append the results and refresh MyAdapter, or roll pageIndex back
 * on null data or error, then end the refresh animation. Tapping a row opens LineInfoActivity with
 * that item's id and name.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.prinenix.bean.data.SceneryData;
import com.prinenix.bean.list.SceneryInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SearchLineResultActivity extends BaseActivity {

	/**
	 * The backing list is shared by MyAdapter and the item click handler, and it is only appended
	 * to or cleared.
	 */
	private List<SceneryInfoBean> data;
	private PullToRefreshListView pullToRefresh;
	private MyAdapter adapter;
	private Button search_button;
	private EditText search_editor;
	/**
	 * Zero-based page number, sent to the server as a string next to the fixed page size "10".
	 */
	private int pageIndex = 0;
	private String cateId = "1";
	private boolean isCollect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_search);
		isCollect=getIntent().getBooleanExtra("isCollect",false);
		data = new ArrayList<SceneryInfoBean>();
		pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		search_editor = (EditText) findViewById(R.id.search_editor);
		adapter = new MyAdapter(this);
		pullToRefresh.setAdapter(adapter);

		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Resetting the page and clearing and notifying before the request removes
						// stale rows at once, so the new page 0 is not appended after old rows.
						pageIndex = 0;
						data.clear();
						adapter.notifyDataSetChanged();
						getData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The page number moves forward before the request, and the getData
						// callbacks undo the step if nothing comes back.
						pageIndex += 1;
						getData();
					}

				});
		pullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The clicked position is shifted by one, so the row at position 1 reads data
				// index 0.
				String sceneryId = data.get(position -1).getId();
				Intent i = new Intent(SearchLineResultActivity.this,
						LineInfoActivity.class);
				i.putExtra("sceneryId", sceneryId);
				i.putExtra("lineName",data.get(position -1).getName());
				startActivity(i);
			}
		});
		init();
	}

	/**
	 * The endpoint is chosen by isCollect. Both branches send cateId "1" and page size "10" and
	 * handle the response the same way.
	 */
	private void getData() {
		if(isCollect){
			RequestBusiness.getCollectSceneryList(cateId,
					Integer.toString(pageIndex), "10", new Response.Listener<SceneryData>() {

						@Override
						public void onResponse(SceneryData response) {
							if (response.getData() != null) {
								data.addAll(response.getData());
								adapter.notifyDataSetChanged();
							} else {
								// Null data means the page holds nothing, so stepping back makes
								// the next pull-up ask for the same page again. For example, page
								// 3 empty sets pageIndex to 2, and the next pull-up requests 3
								// again; it never goes below 0.
								if (pageIndex > 0)
									pageIndex--;
							}
							// Called on every path, including the null branch, so the pull
							// indicator always stops.
							pullToRefresh.onRefreshComplete();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							// A failed request rolls the page back the same way as an empty one.
							if (pageIndex > 0)
								pageIndex--;
							pullToRefresh.onRefreshComplete();
						}
					});
		}else{
			RequestBusiness.getSceneryList(cateId,
					Integer.toString(pageIndex), "10", new Response.Listener<SceneryData>() {

						@Override
						public void onResponse(SceneryData response) {
							if (response.getData() != null) {
								data.addAll(response.getData());
								adapter.notifyDataSetChanged();
							} else {
								if (pageIndex > 0)
									pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							if (pageIndex > 0)
								pageIndex--;
							pullToRefresh.onRefreshComplete();
						}
					});
		}
		
	}

	private void init() {
		if(isCollect){
			// hide the search views when showing the collection
			LinearLayout line = (LinearLayout) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
			// removeViews(1, 2) drops the two children at indices 1 and 2 of the root layout and
			// keeps child 0, so it depends on the order of children in the layout.
			line.removeViews(1, 2);
			getData();
		}else{
			getData();
		}
	}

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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row inflates item_line and stores its views in a ViewHolder tag; a reused row
			// reads that tag back instead of looking the views up again.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_line, null);
				viewHolder.photo = (ImageView) convertView
						.findViewById(R.id.img_photo);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.txtname);
				viewHolder.content = (TextView) convertView
						.findViewById(R.id.txtcontent);
				viewHolder.price = (TextView) convertView
						.findViewById(R.id.txtprice);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			AppApplication.imageLoader.displayImage(data.get(position).getImg(),
					viewHolder.photo);
			viewHolder.name.setText(data.get(position).getName());
			// Html.fromHtml renders any markup in the content as styled text.
			viewHolder.content.setText(Html.fromHtml(data.get(position)
					.getContent()));
			// A price of 50, for example, is shown as "门票50元".
			viewHolder.price.setText("门票" + data.get(position).getPrice()
					+ "元");
			return convertView;
		}

		class ViewHolder {
			ImageView photo;
			TextView name;
			TextView price;
			TextView content;
		}

	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables draws with the drawable's bounds, so the bounds are set here to
		// half its minimum size.
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText(" 发现");
		// The suffix is added only in collect mode, so the two modes show different titles.
		title.setText("草原美景路线"+(isCollect?"收藏":""));
		left_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
