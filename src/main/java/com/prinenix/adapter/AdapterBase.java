/*
 * Base list adapter that owns its own ArrayList of items and leaves only getView to subclasses.
 * Every change method edits that list in place and then calls notifyDataSetChanged.
 */
package com.prinenix.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Adapter基类：持有数据列表，提供追加、置顶追加、整体替换
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	private final List<T> mList = new ArrayList<T>();

	public AdapterBase() {
	}

	public AdapterBase(List<T> list) {
		if (list != null) {
			// The caller's items are copied, so later changes to that list do not reach the
			// adapter.
			mList.addAll(list);
		}
	}

	public List<T> getList() {
		// Returns the live list; edits made through it need a notifyDataSetChanged call to show.
		return mList;
	}

	/** 加到列表末尾（加载更多） */
	public void appendToList(List<T> list) {
		if (list == null) {
			return;
		}
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/** 下拉刷新：重新显示第一页（同MyNewsAdapter.insertToList） */
	public void appendToTopList(List<T> list) {
		if (list == null) {
			return;
		}
		// Unlike changeToList, a null list leaves the current items untouched instead of clearing
		// them.
		mList.clear();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/** 整体替换列表 */
	public void changeToList(List<T> list) {
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
