/*
 * Shows a string array of image addresses in a grid, one inflated image cell per entry. Each
 * picture is loaded asynchronously through the shared ImageLoader singleton with the list display
 * options.
 */
package com.prinenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prinenix.R;
import com.prinenix.tool.Options;

/**
 * 朋友圈动态中的图片九宫格
 */
public class FriendsGridViewAdapter extends BaseAdapter {
	private String[] imgs;
	private LayoutInflater mInflater;

	public FriendsGridViewAdapter(String[] imgs, Context context) {
		this.imgs = imgs;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return imgs.length;
	}

	@Override
	public String getItem(int position) {
		return imgs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new cell only when the grid offers no recycled one; displayImage below then
		// replaces whatever picture a recycled cell still shows.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_grid_friendimg, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		ImageLoader.getInstance().displayImage(imgs[position], image, Options.getListOptions());
		return convertView;
	}
}
