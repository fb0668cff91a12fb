/*
 * Shows a paged, pull-to-refresh list of scenic routes in one of three modes chosen by intent
 * extras: the normal mode browses by category with a search box, "isCollect" lists the user's
 * saved routes and lets them be deleted, and "isSearch" lists keyword results. Every mode shares
 * the data list, the MyAdapter bound to it, and pageIndex, and getData routes to the matching
 * request. In the normal mode the first load starts only after getHeader's category request
 * answers, while the other modes load straight from init. A tapped row opens LineInfoActivity.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.request.URLContants;
import com.cg.utils.string.StringUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.image.SmartImageView;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.data.SceneryCatesData;
import com.prinenix.bean.data.SceneryData;
import com.prinenix.bean.list.SceneryCateInfo;
import com.prinenix.bean.list.SceneryInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LineActivity extends BaseActivity {
	private View headerView;
	private List<SceneryInfoBean> data;
	private ListView listview;
	private MyAdapter adapter;
	private PullToRefreshListView pullToRefresh;
	/**
	 * Set once from the intent in onCreate; picks the collected-list mode in getData, init and the
	 * title.
	 */
	private boolean isCollect;
	private boolean isSearch;

	private EditText search_editor;
	private ImageView search_button;

	/**
	 * Zero-based page sent to the server with a page size of 10; pull-up moves it forward and a
	 * failed or empty reply moves it back.
	 */
	private int pageIndex = 0;
	/**
	 * Category sent by the normal-mode request; it is replaced by the first category once the
	 * header's category list arrives.
	 */
	private String cateId = "1";
	private int listRound = 0;// 每次重新加载第一页（换分类、下拉刷新）算新的一轮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line);
		isCollect = getIntent().getBooleanExtra("isCollect", false);
		isSearch =  getIntent().getBooleanExtra("isSearch", false);
		data = new ArrayList<SceneryInfoBean>();
		pullToRefresh = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);
		listview = pullToRefresh.getRefreshableView();
		adapter = new MyAdapter(LineActivity.this);
		listview.setAdapter(adapter);
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Reset before the fetch so getData sees page 0 and, in the normal mode,
						// starts a new round that makes older replies be ignored.
						pageIndex = 0;
						data.clear();
						adapter.notifyDataSetChanged();
						getData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Advanced before the request; the reply handlers step it back if that
						// page brings nothing, so the next pull-up asks for the same page again.
						pageIndex++;
						getData();
					}

				});
		pullToRefresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// skip the list's own refresh header and, if present, the category header
				int index;
				if (headerView == null) {
					index = position - 1;
				} else {
					// For example, with the category header, position 2 maps to data[0].
					index = position - 2;
				}

				String sceneryId = data.get(index).getId();

				Intent i = new Intent(LineActivity.this, LineInfoActivity.class);
				i.putExtra("sceneryId", sceneryId);
				i.putExtra("lineName", data.get(index).getName());
				LineActivity.this.startActivity(i);

			}
		});
		init();

		if (isCollect) {
			// Only the collected list gets the long-press menu, since deleting applies to saved
			// routes.
			registerForContextMenu(pullToRefresh.getRefreshableView());
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.collectmenu, menu);
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// MyAdapter.getItemId returns the row's position in data, so the id in the menu info is
		// used as the data index.
		SceneryInfoBean t = data.get((int) ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
		RequestBusiness.deleteCollect(
				((AppApplication) getApplication()).getId(), t.getId(), "4",
				new Response.Listener<PostResultData>() {

					@Override
					public void onResponse(PostResultData arg0) {
						// The server reports a successful delete with the string "1"; anything
						// else shows its error text.
						if (arg0.getData() != null
								&& arg0.getData().equals("1")) {

							// The index is read again from the menu item when the reply arrives,
							// so the row removed is the one that was long-pressed.
							data.remove((int) ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).id);
							adapter.notifyDataSetChanged();
							pullToRefresh.onRefreshComplete();
							Toast.makeText(LineActivity.this, "删除成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(LineActivity.this, arg0.getError(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError arg0) {
					}

				});
		return true;
	}

	private void getData() {
		if (isCollect) {

			RequestBusiness.getCollectSceneryList(
					((AppApplication) getApplication()).getId(),
					Integer.toString(pageIndex), "10",
					new Response.Listener<SceneryData>() {

						@Override
						public void onResponse(SceneryData arg0) {
							// A null body or null list counts as "no more rows", so the page
							// counter is stepped back instead of appending.
							if (arg0 != null && arg0.getData() != null) {
								data.addAll(arg0.getData());
								adapter.notifyDataSetChanged();
							} else {
								if (pageIndex > 0) {
									pageIndex--;
								}
							}
							pullToRefresh.onRefreshComplete();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError arg0) {
							// Never goes below 0, so a failed first page still asks for page 0
							// next time.
							if (pageIndex > 0) {
								pageIndex--;
							}
							pullToRefresh.onRefreshComplete();
						}
					});
		} else if(isSearch){
			startSearch();
		}else {
			// Page 0 opens a new round, while later pages keep the current one; e.g. a category
			// switch while listRound is 3 makes this request round 4, so a late page-2 reply
			// tagged 3 is dropped.
			final int round = (pageIndex == 0) ? ++listRound : listRound;
			RequestBusiness.getSceneryList(cateId,
					Integer.toString(pageIndex), "10",
					new Response.Listener<SceneryData>() {

						@Override
						public void onResponse(SceneryData arg0) {

							if (round != listRound) {
								return;// 前一轮（别的分类或刷新前）的结果
							}
							// Unlike the collected branch, this handler does not check the reply
							// itself for null.
							if (arg0.getData() != null) {
								data.addAll(arg0.getData());
								adapter.notifyDataSetChanged();
							} else {
								if (pageIndex > 0) {
									pageIndex--;
								}
							}
							pullToRefresh.onRefreshComplete();
						}
					}, new Response.ErrorListener() {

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initCustomTitleBar() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.title_bar_back);
		// Scales the back icon to half its minimum width and height before placing it left of the
		// text.
		drawable.setBounds(0, 0, drawable.getMinimumWidth() / 2,
				drawable.getMinimumHeight() / 2);
		left_view.setCompoundDrawables(drawable, null, null, null);
		left_view.setText(" 发现");
		title.setText("草原美景路线" + ((isCollect) ? "收藏" : ""));
		left_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void init() {
		// Only the normal browse mode builds the search box and category header, and its first
		// load waits for the header's category request.
		if (!isCollect && !isSearch) {
			search_editor = (EditText) findViewById(R.id.search_editor);
			search_editor.setOnEditorActionListener(
					new TextView.OnEditorActionListener() {

						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// The keyboard's search key is handled by the button's click, so both
							// paths start the same search; returning false leaves the event to the
							// editor's default handling.
							if (actionId == EditorInfo.IME_ACTION_SEARCH) {
								search_button.performClick();
							}
							return false;
						}
					});

			search_button = (ImageView) findViewById(R.id.search);
			search_button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Search results open in a new instance of this activity in search mode,
					// carrying the typed keyword.
					Intent i = new Intent(LineActivity.this,
							LineActivity.class);
					i.putExtra("isSearch", true);
					i.putExtra("keyword", search_editor.getText().toString());
					startActivity(i);
				}
			});
			// Removes any earlier header so at most one category header is attached; the
			// item-click index math assumes at most one.
			if (headerView != null) {
				listview.removeHeaderView(headerView);
			}
			headerView = getHeader();
			listview.addHeaderView(headerView);
			listview.setHeaderDividersEnabled(false);

		} else {
			LinearLayout root_layout = (LinearLayout) ((ViewGroup) findViewById(android.R.id.content))
					.getChildAt(0);
			// In the collected and search modes the root layout's second child is removed, and
			// loading starts at once because no category header will trigger it.
			root_layout.removeViewAt(1);
			getData();
		}
	}

	/**
	 * Binds each row of data to the item_line layout, reusing row views through a ViewHolder kept
	 * in the view's tag.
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
			// The id is the row's position in data, which the context menu relies on as an index.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_line, null);
				viewHolder.myImage = (SmartImageView) convertView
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

			// Only the first of the comma-separated image URLs is shown, e.g. "a.jpg,b.jpg" shows
			// "a.jpg".
			viewHolder.myImage.setImageUrl(data.get(position).getImg()
					.split(",")[0]);
			System.out.println("data.get(position).getImg():"
					+ data.get(position).getImg());
			viewHolder.name.setText(data.get(position).getName());

			// The content is stripped of HTML tags and then cut to 18 characters for the row
			// preview.
			String showContent = StringUtils.delHTMLTag(data.get(position)
					.getContent());
			viewHolder.content.setText(substringOnLength(showContent, 18));
			viewHolder.price.setText("门票" + data.get(position).getPrice()
					+ "元");
			return convertView;
		}

		class ViewHolder {
			SmartImageView myImage;
			TextView name;
			TextView content;
			TextView price;
		}
	}

	/**
	 * Cuts to subLength characters and appends "..." when the input is at least that long, e.g. 20
	 * characters with 18 gives the first 18 plus "..."; an input of exactly 18 also gets "...",
	 * and shorter input is returned unchanged.
	 */
	String substringOnLength(String inputString, int subLength) {
		if (inputString.length() >= subLength) {
			return new StringBuilder(inputString.substring(0, subLength))
					.append("...").toString();
		}
		return inputString;
	}

	/**
	 * Inflates the category grid header and fetches the categories asynchronously; the view is
	 * returned before they arrive.
	 */
	private View getHeader() {

		View view = LayoutInflater.from(this).inflate(R.layout.header_line,
				null);
		final GridView gridView = (GridView) view
				.findViewById(R.id.gridView);
		RequestBusiness.getSceneryCates(new Response.Listener<SceneryCatesData>() {

			@Override
			public void onResponse(SceneryCatesData result) {
				gridView.setAdapter(new MyGridAdapter(result.getData(),
						LineActivity.this));
				// Defaults the selection to the first category so the first load shows it.
				cateId = result.getData().get(0).getId();
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// A category tap clears the list, resets the page and reloads, and that
						// page-0 request also starts a new round.
						cateId = ((SceneryCateInfo) parent.getAdapter()
								.getItem(position)).getId();
						data.clear();
						adapter.notifyDataSetChanged();
						pageIndex = 0;
						getData();
					}
				});
				// This is the first normal-mode load, made only after categories are known.
				getData();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});
		return view;
	}

	/**
	 * Feeds the category list to the header grid, each cell showing an image and a name.
	 */
	public class MyGridAdapter extends
			android.widget.BaseAdapter {

		private LayoutInflater mLayoutInflater;
		private List<SceneryCateInfo> data;

		public MyGridAdapter(List<SceneryCateInfo> data, Context context) {
			mLayoutInflater = LayoutInflater.from(context);
			this.data = data;
		}

		@Override
		public int getCount() {

			// A null category list shows an empty grid rather than failing.
			return (data == null) ? 0 : data.size();
		}

		@Override
		public SceneryCateInfo getItem(int position) {

			return data.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			MyGridViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new MyGridViewHolder();
				convertView = mLayoutInflater.inflate(
						R.layout.item_linecate, null);
				viewHolder.imageView = (ImageView) convertView
						.findViewById(R.id.iv_user_img);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.iv_user_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (MyGridViewHolder) convertView.getTag();
			}

			AppApplication.imageLoader.displayImage(getItem(position).getImg(),
					viewHolder.imageView);
			viewHolder.name.setText(getItem(position).getName());
			return convertView;
		}

		class MyGridViewHolder {

			ImageView imageView;
			TextView name;
		}
	}
	/**
	 * Search mode fetches with AsyncHttpClient instead of RequestBusiness, using the keyword from
	 * the intent and the current page with a size of 10.
	 */
	private void startSearch(){
		String keyword = getIntent().getStringExtra("keyword");
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(URLContants.getSearchSceneryURL(keyword,Integer.toString(pageIndex),"10"), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				System.out.println("$$$$$$response:"+response);
				Gson gson = new Gson();
				// The raw JSON reply is parsed with Gson into the same SceneryData type the other
				// modes use.
				SceneryData mSceneryData = gson.fromJson(response, SceneryData.class);
				if(mSceneryData.getData()!=null)
				{
					data.addAll(mSceneryData.getData());
					adapter.notifyDataSetChanged();
				}
				else
				{
					// Same rollback as the other modes, so pull-up retries the empty page.
					if (pageIndex > 0) {
						pageIndex--;
					}
					
				}
				pullToRefresh.onRefreshComplete();
			}
			@Override
			public void onFailure(Throwable error, String content) {

				super.onFailure(error, content);
				System.out.println("onFailure");
				// On failure the page steps back, and the refresh spinner is stopped in both
				// outcomes.
				if (pageIndex > 0) {
					pageIndex--;
				}
				pullToRefresh.onRefreshComplete();
				
				
			}
			
		});
	}
}
