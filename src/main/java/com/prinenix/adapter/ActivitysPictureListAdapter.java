/*
 * Binds each ActivityJoinListInfo entry to a row of the activity picture list: getView inflates a
 * row or reuses one, caches its child views in a ViewHolder stored as the row's tag, then fills
 * the activity image, avatar, nickname and creation time through the position-based getters.
 * Images load through the shared ImageLoader singleton with options fetched from
 * Options.getActOptions() on every bind.
 */
package com.prinenix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityJoinListInfo;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 说明:活动图片列表
 */
public class ActivitysPictureListAdapter extends AdapterBase<ActivityJoinListInfo> {

	LayoutInflater mInflater;
	Context mContext;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	public ActivitysPictureListAdapter(Context mContext, List<ActivityJoinListInfo> listMap) {
		super(listMap);
		// The list must not be null, since its size is read here before anything else.
		LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------listMap.size()--------"+listMap.size(), 114);
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
	}

	

	public String getImg(int position){
		
		// The imgs value is a comma-separated list and only its first entry is shown, so
		// "a.jpg,b.jpg" yields "a.jpg"; an empty imgs string yields "".
		return getItem(position).getImgs().split(",")[0];
	}
	public String getCreateTime(int position){
		
		return getItem(position).getCreateTime();
	}
	public String getNick(int position){
		
		return getItem(position).getNick();
	}
	public String getUserImg(int position){
		
		return getItem(position).getUserImg();
	}
	
	
	
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Rows are inflated only when the list view has none to recycle; a recycled row gets its
		// holder back from the tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_activity_piclist, null);
			holder.actImage =(ImageView) convertView.findViewById(R.id.actImage);
			holder.userImage =(ImageView) convertView.findViewById(R.id.userImage);
			holder.userNick = (TextView) convertView.findViewById(R.id.userNick);
			holder.enjoy = (TextView) convertView.findViewById(R.id.enjoy);
			holder.share  = (TextView) convertView.findViewById(R.id.share);
		    holder.pubTime = (TextView) convertView.findViewById(R.id.pubTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------getImg(position)--------"+getImg(position), 114);
		String img = getImg(position);
	    options = Options.getActOptions();
		// The activity image is requested only for a non-empty first path.
		if(!TextUtils.isEmpty(img)){
			//图片
			 imageLoader.displayImage(getImg(position), holder.actImage,options);
		}
		//用户头像
		 imageLoader.displayImage(getUserImg(position), holder.userImage,options);
		//昵称
		holder.userNick.setText(getNick(position));
		//发布时间
		holder.pubTime.setText(getCreateTime(position));
		return convertView;
	}

	/**
	 * Holds the row's child views so recycled rows skip repeated findViewById lookups.
	 */
	static class ViewHolder {

		ImageView actImage;
		TextView  enjoy;
		TextView  share;
		ImageView userImage;
		TextView  userNick;
		TextView  pubTime;
	}
}
