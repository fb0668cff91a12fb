/*
 * Lists news search results, picking a row layout per item from its numeric showStyle and filling
 * it from the item's comma-separated image URLs, title, counts and flags. The constructor copies
 * the given list into a new ArrayList, which appendToList, insertToList and getList then act on.
 * Each row shows a hot, top or recommend badge and a relative publish time from pub_time. Its
 * collect count opens a collect request for logged-in users and LoginActivity otherwise.
 */
package com.prinenix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.NewsSeachListInfo;
import com.prinenix.tool.Options;
import com.prinenix.wxapi.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SearchResultAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	/**
	 * Shared ImageLoader singleton used for all row images together with options.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String TAG = "MyNewsAdapter";
	List<NewsSeachListInfo> resultList;
	Activity activity;
	/** 设置图片显示时的一些属性（显示图片、缓存策略等） */
	DisplayImageOptions options;
	/**
	 * Scratch field that pub_time overwrites on every call, so it only holds the last label
	 * computed.
	 */
	String publish_time;

	public SearchResultAdapter(Activity activity, List<NewsSeachListInfo> resultList) {
		this.activity = activity;
		// Because this is a new list, later changes to the caller's list do not reach the adapter.
		// Changes made through getList() do reach it, but still need notifyDataSetChanged.
		this.resultList = new ArrayList<NewsSeachListInfo>(resultList);
		inflater = LayoutInflater.from(activity);
		initDate();
		options = Options.getActOptions();
	}

	private void initDate() {

	}

	public List<NewsSeachListInfo> getList() {
		return resultList;
	}

	/**
	 * A null list is ignored, but an empty one still triggers a refresh.
	 */
	public void appendToList(List<NewsSeachListInfo> list) {
		if (list == null) {
			return;
		}
		resultList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resultList == null ? 0 : resultList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// ListView recycles views per type, and types must lie in 0..getViewTypeCount()-1, so
		// showStyle must parse to an integer from 0 to 7. A non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(resultList.get(position).getShowStyle());
	}

	@Override
	public NewsSeachListInfo getItem(int position) {
		// Returns null only for an empty list; an out-of-range position on a non-empty list
		// throws.
		return resultList == null || resultList.size() == 0 ? null
				: resultList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the whole content rather than prepending. Null or empty input is ignored, so an
	 * empty new result keeps the old rows.
	 */
	public void insertToList(List<NewsSeachListInfo> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		resultList.clear();
		resultList.addAll(0, list);
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		System.out.println("你的position是不是没变啊" + position);
		if (convertView == null) {
			mHolder = new ViewHolder();
			// The layout is chosen only when inflating. A recycled convertView already has the
			// right layout because ListView hands back views of the same type.
			switch (getItemViewType(position)) {
			// Style 1 inflates the carousel layout but binds no image fields, and the binding
			// switch below leaves it to its empty default.
			case 1:
				System.out.println("第" + position + "个item是幻灯片");
				convertView = inflater.inflate(R.layout.item_infolist_carousel,
						null);
				break;
			case 2:
				System.out.println("第" + position + "个item是图文自由");
				convertView = inflater.inflate(R.layout.item_infolist_3pic,
						null);
				mHolder.left_image = (ImageView) convertView
						.findViewById(R.id.left_image);
				mHolder.center_image = (ImageView) convertView
						.findViewById(R.id.center_image);
				mHolder.right_image = (ImageView) convertView
						.findViewById(R.id.right_image);
				break;
			case 3:
				System.out.println("第" + position + "个item是图文自由");
				convertView = inflater.inflate(R.layout.item_infolist_free,
						null);
				mHolder.left_image = (ImageView) convertView
						.findViewById(R.id.left_image);
				mHolder.right_image = (ImageView) convertView
						.findViewById(R.id.right_image);
				break;
			case 4:
				System.out.println("第" + position + "个item是大图、图集");
				convertView = inflater.inflate(R.layout.item_infolist_largepic,
						null);
				mHolder.large_image = (ImageView) convertView
						.findViewById(R.id.large_image);
				break;
			// Style 5 uses the same large-picture layout and binding as style 4.
			case 5:
				System.out.println("第" + position + "个item是大图、图集");
				convertView = inflater.inflate(R.layout.item_infolist_largepic,
						null);
				mHolder.large_image = (ImageView) convertView
						.findViewById(R.id.large_image);
				break;
			case 6:
				System.out.println("第" + position + "个item是图左文右");
				convertView = inflater.inflate(
						R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) convertView
						.findViewById(R.id.side_image);
				break;
			case 7:
				System.out.println("第" + position + "个item是图右文左");
				convertView = inflater.inflate(
						R.layout.item_infolist_textpicture, null);
				mHolder.side_image = (ImageView) convertView
						.findViewById(R.id.side_image);
				break;
			// Any other style, including 0, falls back to the picture-left layout, but no image is
			// bound for it below.
			default:
				System.out.println("第" + position + "个item是图左文右");
				convertView = inflater.inflate(
						R.layout.item_infolist_picturetext, null);
				mHolder.side_image = (ImageView) convertView
						.findViewById(R.id.side_image);
				break;
			}
			// These ids are looked up in every layout, so each row layout must contain content,
			// read, collect, pub_time and tag.
			mHolder.content = (TextView) convertView.findViewById(R.id.content);
			mHolder.read_count = (TextView) convertView.findViewById(R.id.read);
			mHolder.favorite_count = (TextView) convertView
					.findViewById(R.id.collect);
			mHolder.publish_time = (TextView) convertView.findViewById(R.id.pub_time);
			mHolder.tag = (ImageView) convertView.findViewById(R.id.tag);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// An empty imgs string splits to a single "", which cases 4–7 treat as "no image". Style 2
		// reads three entries and style 3 reads two, so fewer URLs throw
		// ArrayIndexOutOfBoundsException; for example "a.jpg,b.jpg" with style 2 fails on imgs[2].
		String[] imgs = resultList.get(position).getImgs().split(",");
		switch (getItemViewType(position)) {
		case 2:
			imageLoader.displayImage(imgs[0], mHolder.left_image, options);
			imageLoader.displayImage(imgs[1], mHolder.center_image, options);
			imageLoader.displayImage(imgs[2], mHolder.right_image, options);
			break;
		case 3:
			imageLoader.displayImage(imgs[0], mHolder.left_image, options);
			imageLoader.displayImage(imgs[1], mHolder.right_image, options);
			break;
		case 4:
			// Visibility is set in both branches because a recycled row may have been hidden by an
			// earlier item.
			if (!"".equals(imgs[0])) {
				mHolder.large_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.large_image, options);
			}else{
				mHolder.large_image.setVisibility(View.GONE);
			}
			break;
		case 5:
			if (!"".equals(imgs[0])) {
				mHolder.large_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.large_image, options);
			}else{
				mHolder.large_image.setVisibility(View.GONE);
			}
			break;
		case 6:
			if (!"".equals(imgs[0])) {
				mHolder.side_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.side_image, options);
			}else{
				mHolder.side_image.setVisibility(View.GONE);
			}
			break;
		case 7:
			if (!"".equals(imgs[0])) {
				mHolder.side_image.setVisibility(View.VISIBLE);
				imageLoader.displayImage(imgs[0], mHolder.side_image, options);
			}else{
				mHolder.side_image.setVisibility(View.GONE);
			}
			break;

		default:

			break;
		}
		//  是否热点新闻
		Log.d(TAG, resultList.get(position).getTitle());
		Log.d(TAG, resultList.get(position).getViewNum());
		Log.d(TAG, resultList.get(position).getCreateTime());
		// The badge is made visible first so a recycled row hidden earlier can show again. The
		// order gives hot priority over top, and top over recommend.
		mHolder.tag.setVisibility(View.VISIBLE);
		if(resultList.get(position).getIsHot()){
			mHolder.tag.setImageResource(R.drawable.hot);
		}else if(resultList.get(position).getIsTop()){
			mHolder.tag.setImageResource(R.drawable.top);
		}else if (resultList.get(position).getIsTuijian()) {
			mHolder.tag.setImageResource(R.drawable.recommend);
		}else {
			mHolder.tag.setVisibility(View.GONE);
		}

		mHolder.content.setText(resultList.get(position).getTitle());
		mHolder.read_count.setText(resultList.get(position).getViewNum());
		mHolder.favorite_count.setText(resultList.get(position).getCollectNum());
		//收藏新闻
		mHolder.favorite_count.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String userid = ((AppApplication) activity.getApplication()).getId();
				// An empty user id is treated as logged out and opens LoginActivity instead of
				// sending a request.
				if (!"".equals(userid)) {
					RequestBusiness.collectNews(userid,
							resultList.get(position).getNews_Id(), new Response.Listener<PostResultData>() {

								@Override
								public void onResponse(PostResultData mPostResultData) {
									// A non-empty error field is shown and ends the handler;
									// otherwise the success string is shown.
									if (!TextUtils.isEmpty(mPostResultData.getError())) {
										Toast.makeText(activity, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
										return;
									}
									Toast.makeText(
											activity,
											activity.getResources().getString(
													R.string.collect_success),
											Toast.LENGTH_SHORT).show();
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError arg0) {
									Toast.makeText(
											activity,
											activity.getResources().getString(
													R.string.collect_fail),
											Toast.LENGTH_SHORT).show();
								}
							});
				}else{
					activity.startActivity(new Intent(activity, LoginActivity.class));
				}
			}
		});
		//判断是不是刚刚或者几天前
		mHolder.publish_time.setText(pub_time(resultList.get(position).getCreateTime()));
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the valid showStyle range 0–7 that getItemViewType relies on.
		return 8;
	}
	
	/**
	 * Parallel arrays: the calendar field at index i is reported with the unit at the same index,
	 * from largest to smallest.
	 */
	private int[] calenderArray= { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };
	private String[] unitArray = {"年前","月前","日前","小时前","分前","秒前"};
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Any failure, including a
	 * null string, returns the input unchanged. The elapsed milliseconds are placed on a GMT
	 * calendar and compared field by field with the epoch (1970-01-01 00:00:00), and the first
	 * differing field gives the label. For example, 3h25m elapsed gives 1970-01-01 03:25, so the
	 * hour differs by 3 and the result is "3小时前". 40 days gives 1970-02-10, so the result is
	 * "1月前". Future times clamp to 0, and anything under a second yields "刚刚".
	 */
	private String pub_time(String netCalender) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Date date = null;
		try {
			date = sdf.parse(netCalender);
		} catch (Exception e) {
			e.printStackTrace();
			return netCalender;
		}
		// 相隔的时长：两个日历从同一起点算起，逐位比较时已借位
		Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		startCalendar.setTimeInMillis(0);
		Calendar elapsedCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		elapsedCalendar.setTimeInMillis(Math.max(0, System.currentTimeMillis() - date.getTime()));
		publish_time = "刚刚";
		for (int i = 0; i < calenderArray.length; i++) {
			if (elapsedCalendar.get(calenderArray[i]) != startCalendar.get(calenderArray[i])) {
				publish_time = elapsedCalendar.get(calenderArray[i])-startCalendar.get(calenderArray[i]) + unitArray[i];
				return publish_time;
			}
		}
		return publish_time;
	}

	/**
	 * Only the image fields matching the row's layout are set; the rest stay null for that row.
	 */
	static class ViewHolder {
		ImageView side_image, center_image, left_image, right_image,
				large_image;
		TextView content, favorite_count, read_count, publish_time;
		ImageView tag;
	}

}
