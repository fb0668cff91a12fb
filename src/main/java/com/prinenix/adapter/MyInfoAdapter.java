/*
 * Keeps its own copy of message entries and exposes them to a list view. getList returns that
 * copy, and appendToList adds entries to it and refreshes the view. Each entry's info_item_type
 * becomes its view type, which has to be 0 or 1 because getViewTypeCount reports two types.
 * getView reuses the holder tagged on a recycled view.
 */
package com.prinenix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prinenix.bean.data.MyInfoData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyInfoAdapter extends BaseAdapter {

	LayoutInflater inflater = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	Activity activity;
	List<MyInfoData> myInfoList;

	public MyInfoAdapter(Activity activity, List<MyInfoData> myInfoList) {
		this.activity = activity;
		// The given list is copied, so it must not be null, and later changes to the caller's list
		// never reach the adapter.
		this.myInfoList = new ArrayList<MyInfoData>(myInfoList);
		inflater = LayoutInflater.from(activity);
		initDate();
	}

	private void initDate() {
	}

	public List<MyInfoData> getList() {

		return myInfoList;
	}

	public void appendToList(List<MyInfoData> list) {
		// A null list is ignored and no refresh is triggered.
		if (list == null) {
			return;
		}
		myInfoList.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return myInfoList.get(position).getInfo_item_type();
	}

	@Override
	public int getCount() {
		return myInfoList == null ? 0 : myInfoList.size();
	}

	@Override
	public MyInfoData getItem(int position) {
		return myInfoList == null || myInfoList.size() == 0 ? null : myInfoList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			switch (getItemViewType(position)) {
			case 0:
				break;
			case 1:
				break;
			}
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	static class ViewHolder {
		private String info_text;
		private String info_head;
		private String info_pic;
	}
}
