/*
 * Binds the activities a user has joined to rows of item_activitylist_home, showing first image,
 * status badge, date range and title. Status and display dates are taken by index from
 * dataAdapterInfo2; items past its end use their own dates formatted by DateTools.strToDateMD and
 * status 0. getView pulls all values through the position getters, where the two lists are
 * combined.
 */
package com.prinenix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.AppApplication;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityListAdapterInfo;
import com.prinenix.bean.list.ActivityListByUserInfo;
import com.prinenix.tool.DateTools;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 说明:用户参与的活动列表
 */
public class ActivitysPictureJoinUserAdapter extends AdapterBase<ActivityListByUserInfo> {

	LayoutInflater mInflater;
	Activity mContext;
	List<ActivityListAdapterInfo> dataAdapterInfo2;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	public ActivitysPictureJoinUserAdapter(Activity mContext, List<ActivityListByUserInfo> listMap,
			List<ActivityListAdapterInfo> dataAdapterInfo2) {
		super(listMap);
		LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------listMap.size()--------"+listMap.size(), 114);
		this.mContext = mContext;
		this.dataAdapterInfo2 = dataAdapterInfo2;
		mInflater = LayoutInflater.from(mContext);
		options = Options.getActOptions();
	}
	

	public String getImg(int position){
		
		// Several comma-separated URLs may be stored; the row shows only the first, e.g.
		// "x.jpg,y.jpg" gives "x.jpg".
		return getItem(position).getImg().split(",")[0];
	}
	
	public String getStartDate(int position){
		return getItem(position).getStartDate();
	}
	
	public String getEndDate(int position){
		return getItem(position).getEndDate();
	}
	
	public String getStartDate2(int position){
		// With 4 items and 4 adapter entries every position uses the precomputed date; with only 1
		// entry, positions 1 to 3 fall back to formatting the raw start date.
		return position>dataAdapterInfo2.size()-1?DateTools.strToDateMD(getStartDate(position)):dataAdapterInfo2.get(position).getStartDate();
	}
	
	public String getEndDate2(int position){
		return position>dataAdapterInfo2.size()-1?DateTools.strToDateMD(getEndDate(position)):dataAdapterInfo2.get(position).getEndDate();
	}
	
	public int getActivityStauts(int position){
		// Missing adapter entries default to 0, shown as in progress.
		return position>dataAdapterInfo2.size()-1?0:dataAdapterInfo2.get(position).getActivityStauts();
		
	}
	
	public String getTitle(int position){
		return getItem(position).getTitle();
		
	}
	
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Inflation and view lookups happen once per row view; recycled rows take the cached
		// ViewHolder from the tag, so all values below are rebound on every call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_activitylist_home, null);
			holder.large_image =(ImageView) convertView
					.findViewById(R.id.large_image);
			holder.tag =(ImageView) convertView
					.findViewById(R.id.tag);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.during  = (TextView) convertView.findViewById(R.id.during_time);
		
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//大图
		AppApplication.imageLoader.displayImage(getImg(position), holder.large_image);
		//活动状态
		int activityStauts =getActivityStauts(position);
		// -1 maps to upcoming on gray, 0 to in progress on blue, and every other value to ended on
		// gray.
		if (activityStauts==-1) {
			holder.status.setText("即将开始");
			holder.status.setBackgroundResource(R.color.gray);
		
		} else if(activityStauts==0){
			holder.status.setText("进行中");
			holder.status.setBackgroundResource(R.color.activity_bule);
			}else {
				holder.status.setText("已结束");
				holder.status.setBackgroundResource(R.color.gray);
			}
		//活动时间
		StringBuffer during = new StringBuffer(getStartDate2(position)).append("-").append(getEndDate2(position));
		holder.during.setText(during.toString());
		//活动名称
		holder.content.setText(getTitle(position));
		return convertView;
	}

	static class ViewHolder {

		ImageView large_image,tag;
		TextView content,status,during;
	}
}
