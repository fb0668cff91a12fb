/*
 * Binds a list of picture entries to the cells of a picture-publishing grid. Each cell is inflated
 * fresh and its ImageView is sized to a square gridSize by gridSize, centered in its parent. Each
 * position is then filled according to where it falls relative to realSize. Positions below
 * realSize show the first comma-separated path of the entry's URL, loaded from local storage
 * through the shared ImageLoader. The position equal to realSize shows an add-picture icon, and
 * any later position is hidden, so changing realSize through its setter moves the add cell.
 */
package com.prinenix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.list.ActivityPubPicListInfo;
import com.prinenix.tool.Options;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("ViewHolder") 
public class ActivitysPicturePubAdapter extends AdapterBase<ActivityPubPicListInfo>{
	

	
	Activity mContext;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	LayoutInflater mInflater;
	int realSize;
	int gridSize;
	DisplayImageOptions options;
	RelativeLayout.LayoutParams params;
	
	public ActivitysPicturePubAdapter(Activity context,List<ActivityPubPicListInfo> listMap,int realSize,int gridSize) {
		super(listMap);
		LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + "--------listMap.size()--------" + listMap.size(), 114);
		
		this.mContext = context;
		this.realSize = realSize;
		this.gridSize = gridSize;
		
		// One params object is built here and shared by every cell's ImageView, so any change to
		// it affects all cells at once.
		params = new RelativeLayout.LayoutParams(gridSize, gridSize);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		mInflater = LayoutInflater.from(context);
		
		options = Options.getListOptions();
		
	}
	
	
	public int getRealSize() {
		return realSize;
	}
	public void setRealSize(int realSize) {
		this.realSize = realSize;
	}
	
	/**
	 * Returns the part before the first comma of the entry's URL, for example "a.jpg,b.jpg" gives
	 * "a.jpg", while a null or empty URL gives null.
	 */
	public String getImg(int position){
		
		String imgs = getItem(position).getUrl();
		return TextUtils.isEmpty(imgs) ? null : imgs.split(",")[0];
	}
	
	

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;

		holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.item_activity_piclist_pub, null);

		holder.picturePub = (ImageView) convertView
				.findViewById(R.id.picturePub);
		holder.picturePub.setLayoutParams(params);
		
		LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + "--------getImg(position)--------" + getImg(position), 114);
		
		String img = getImg(position);
		
		if (position < realSize) {
			if (!TextUtils.isEmpty(img)) {
				String url ="file://" +  getImg(position);
		
				imageLoader.displayImage(url, holder.picturePub, options);
			}
			
		} else if (position == realSize) {
			
			LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + "--------你有进来吗？？？？--------" +  position, 114);
			
			holder.picturePub
					.setImageResource(R.drawable.ic_activity_pic_publish_add);
		} else {// 去掉最后一个图标
			holder.picturePub.setVisibility(View.GONE);
		}


		return convertView;
	}


	class ViewHolder {
		ImageView picturePub;
	}


}
