/*
 * Lists the current user's comments as rows with the comment text and a relative publish time such
 * as "3小时前". The adapter keeps its own copy of the list: appendToList adds a page at the end,
 * insertToList replaces the contents with a fresh first page, and both ignore null or empty input
 * before notifying the view.
 */
package com.prinenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.UserCommentListInfo;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyCommentsAdapter extends BaseAdapter {

	Context mContext;

	
	LayoutInflater inflater = null;
	List<UserCommentListInfo> data;
	DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	String TAG = "MyNewsAdapter";
	/**
	 * Parallel to unitArray: the calendar field at index i is labelled with the unit at the same
	 * index.
	 */
	private int[] calenderArray = { Calendar.YEAR, Calendar.MONTH,
			Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE,
			Calendar.SECOND };
	String publish_time;
	private String[] unitArray = { "年前", "月前", "日前", "小时前", "分前", "秒前" };

	public MyCommentsAdapter(Context mContext, List<UserCommentListInfo> data) {
		this.mContext = mContext;
		// Copying means callers' later list changes do not reach the adapter; getList returns this
		// internal copy itself.
		this.data = new ArrayList<UserCommentListInfo>(data);

		inflater = LayoutInflater.from(mContext);
		initDate();
		options = Options.getActOptions();
	}

	private void initDate() {
	}

	public List<UserCommentListInfo> getList() {

		return data;
	}

	public void appendToList(List<UserCommentListInfo> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		data.addAll(list);
		notifyDataSetChanged();
	}

	public void insertToList(List<UserCommentListInfo> list) {
		if (list == null || list.size() < 1) {
			return;
		}
		LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName()
				+ "list.size()-----------" + list.size(), 114);
		// Clearing before inserting at 0 makes this a full replacement, not a prepend.
		data.clear(); // 下拉刷新：重新显示第一页
		data.addAll(0, list);
		
		LogManager.LogShow(TAG, Thread.currentThread().getStackTrace()[2].getMethodName()
				+ "data.size()-----------" + data.size(), 114);
		
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public UserCommentListInfo getItem(int position) {
		// Returns null for an empty list; an out-of-range position on a non-empty list still
		// throws.
		return data == null || data.size() == 0 ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// Recycled rows reuse their holder from the view tag instead of looking the views up
		// again.
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_store_mycomment, null);
			
			mHolder.content = (TextView) convertView.findViewById(R.id.content);
			mHolder.publish_time = (TextView) convertView
					.findViewById(R.id.pub_time);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.content.setText(data.get(position).getComment());
		mHolder.publish_time.setText(pub_time(data.get(position).getCreateTime()));
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 8;
	}

	static class ViewHolder {
		TextView content;
		TextView publish_time;
	}

	private String pub_time(String netCalender) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		Date date = null;
		try {
			date = sdf.parse(netCalender);
		} catch (Exception e) {
			e.printStackTrace();
			// Unparseable times are shown as the raw string.
			return netCalender;
		}
		// 相隔的时长：两个日历从同一起点算起，逐位比较时已借位
		Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		// Both calendars use GMT, one at the epoch and one at the epoch plus the post's age, with
		// future times clamped to zero. Fields are compared from year down to second, and the
		// first difference is reported. For example, 90 minutes gives 01:30 against 00:00 on the
		// same day, so "1小时前", and 40 days gives February 10 against January 1, so "1月前". Ages
		// under one second match on every field and stay "刚刚".
		startCalendar.setTimeInMillis(0);
		Calendar elapsedCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		elapsedCalendar.setTimeInMillis(Math.max(0, System.currentTimeMillis() - date.getTime()));
		publish_time = "刚刚";
		for (int i = 0; i < calenderArray.length; i++) {
			if (elapsedCalendar.get(calenderArray[i]) != startCalendar
					.get(calenderArray[i])) {
				publish_time = (elapsedCalendar.get(calenderArray[i]) - startCalendar
						.get(calenderArray[i])) + unitArray[i];
				break;
			}
		}
		return publish_time;
	};
}
