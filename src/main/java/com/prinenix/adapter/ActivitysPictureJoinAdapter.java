/*
 * Binds photo entries submitted to an activity to rows of item_activity_piclist, with the poster's
 * avatar, nickname, time, description, like count and share button. Tapping the photo opens the
 * host's mPictureOtherBrowse fragment with all of that entry's image URLs. Tapping like sends a
 * praise request and, on success, updates the entry in the adapter's list and the row. The click
 * handlers cast the context to PictureJoinActivity, so the adapter needs that host to work. Every
 * getter reads the item at the given position, so the anonymous listeners capture position and
 * read current list data when they run.
 */
package com.prinenix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.activity.act.PictureJoinActivity;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.ActivityJoinListInfo;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.wxapi.LoginActivity;

import java.util.List;

/**
 * 说明:查看活动列表（摄影类）点赞  含有摄影作品的活动id  图片列表对应布局为item_activity_piclist
 */
public class ActivitysPictureJoinAdapter extends AdapterBase<ActivityJoinListInfo> {

	LayoutInflater mInflater;
	FragmentActivity mContext;

	public ActivitysPictureJoinAdapter(Activity mContext, List<ActivityJoinListInfo> listMap) {
		super(listMap);
		LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------listMap.size()--------"+listMap.size(), 114);
		// Stored as a FragmentActivity so the click handler can reach getSupportFragmentManager
		// and startActivityForResult.
		this.mContext = (FragmentActivity) mContext;
		mInflater = LayoutInflater.from(mContext);
	}

	

	public String getImg(int position){
		
		// The imgs field is a comma-separated list of URLs; the first is the row's thumbnail and
		// the share image.
		return getItem(position).getImgs().split(",")[0];
	}
	public String[] getImgs(int position){
		
		// Passed whole to the browsing fragment, e.g. "a.jpg,b.jpg,c.jpg" gives three pages.
		return getItem(position).getImgs().split(",");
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
	public String getUserId(int position){
		
		return getItem(position).getUserId();
	}
	public String getActivityId(int position){
		
		return getItem(position).getActivityId();
	}
	public String getId(int position){
		
		return getItem(position).getId();
	}	
	public boolean getIsPraice(int position){
		
		return getItem(position).getIsPraice();
	}
	public String getPraiceNum(int position){
		
		return getItem(position).getPraiceNum();
	}
	public String getContent(int position){
		
		return getItem(position).getContent();
	}
	
	
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_activity_piclist, null);
			holder.actImage =(ImageView) convertView.findViewById(R.id.actImage);
			holder.userImage =(ImageView) convertView.findViewById(R.id.userImage);
			holder.userNick = (TextView) convertView.findViewById(R.id.userNick);
			holder.ImageContent = (TextView) convertView.findViewById(R.id.content);
			holder.enjoy = (TextView) convertView.findViewById(R.id.enjoy);
			holder.share  = (TextView) convertView.findViewById(R.id.share);
		    holder.pubTime = (TextView) convertView.findViewById(R.id.pubTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------getImg(position)--------"+getImg(position), 114);
		String img = getImg(position);
		// Loading is skipped when the first URL is empty, which also covers an empty imgs field,
		// since splitting "" yields one empty entry.
		if(!TextUtils.isEmpty(img)){
			//图片
			AppApplication.imageLoader.displayImage(getImg(position), holder.actImage);
		}
		//用户头像
		AppApplication.imageLoader.displayImage(getUserImg(position), holder.userImage);
		//图片响应事件
		holder.actImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LogManager.LogShow(this.getClass().getSimpleName(),Thread.currentThread().getStackTrace()[2].getMethodName()+"--------onClick--------"+getImg(position), 114);
				// The browser is set to start at the first image and given this entry's URLs
				// before the transaction is built.
				FragmentTransaction ft = mContext.getSupportFragmentManager()
						.beginTransaction();
				((PictureJoinActivity) mContext).mPictureOtherBrowse.setSelectPosition(0);
				((PictureJoinActivity) mContext).mPictureOtherBrowse.setPubList(getImgs(position));
				// A fragment already attached is refreshed through onResume instead of being added
				// again, since adding the same instance twice would fail.
				if (((PictureJoinActivity) mContext).mPictureOtherBrowse.isAdded()) {
					((PictureJoinActivity) mContext).mPictureOtherBrowse.onResume();
				} else {
					ft.add(R.id.picfragment, ((PictureJoinActivity) mContext).mPictureOtherBrowse);
				}
				((PictureJoinActivity) mContext).join.setVisibility(View.GONE);
				ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
				ft.show(((PictureJoinActivity) mContext).mPictureOtherBrowse);
				ft.commit();
			}
		});
		//昵称
		holder.userNick.setText(getNick(position));
		//发布时间
		holder.pubTime.setText(getCreateTime(position));
		//图片描述
		String content=getContent(position);
		// A missing or empty description is replaced by a single space before setText.
		if(TextUtils.isEmpty(content)){
			content=" ";
		}
		holder.ImageContent.setText(content);
		//是否点赞
		if(!getIsPraice(position)){
			//未点赞
			holder.enjoy.setText(String.format(mContext.getString(R.string.act_picture_enjoy), getPraiceNum(position)));
			// Final copy of the holder so the network callback can reach the row's views.
			final ViewHolder enjoyHolder = holder;
			holder.enjoy.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// An empty login_state value means nobody is logged in; otherwise the value is
					// sent as the liking user's id.
					String id=LocalUserInfo.getInstance(mContext).getUserInfo("login_state");
					LogManager.LogShow("ActivitysPictureJoinAdapter",Thread.currentThread().getStackTrace()[2].getMethodName()+"-----------------id："+id.toString(), 111);
					LogManager.LogShow("ActivitysPictureJoinAdapter",Thread.currentThread().getStackTrace()[2].getMethodName()+"-----------------getActivityId(position)："+getActivityId(position), 111);
					if(!"".equals(id)){
						RequestBusiness.praiseUser(getId(position), id,
								new Response.Listener<PostResultData>() {
							@Override
							public void onResponse(PostResultData mPostResultData) {
								LogManager.LogShow("ActivitysPictureJoinAdapter",Thread.currentThread().getStackTrace()[2].getMethodName()+"praiseUser成功返回值："+mPostResultData.toString(), 111);
								// Only a response with an empty error field counts as success.
								if(TextUtils.isEmpty(mPostResultData.getError())){
								//修改是否点赞状态 位true
								getList().get(position).setIsPraice(true);
								//点赞人数+1  重新设置值
								getList().get(position).setPraiceNum(Integer.toString(1+Integer.parseInt(getPraiceNum(position))));
								//已经点赞  设置为取消
								enjoyHolder.enjoy.setText(R.string.act_picture_enjoy_cancle);
								enjoyHolder.enjoy.setText(String.format(mContext.getString(R.string.act_picture_enjoy_cancle), getPraiceNum(position)));
								// Clearing the listener stops a second like from the same row.
								enjoyHolder.enjoy.setOnClickListener(null);
								
								}
								
							}
								}, new Response.ErrorListener() {
							
							@Override
							public void onErrorResponse(VolleyError error) {
								LogManager.LogShow("ActivitysPictureJoinAdapter",Thread.currentThread().getStackTrace()[2].getMethodName()+"praiseUser失败返回值："+error.toString(), 115);	
							}
						});
					}else{
						//需要登录
						  Intent i =new Intent(mContext,LoginActivity.class);
						  // Not logged in: the login screen is opened for a result instead of
						  // sending a request.
						  mContext.startActivityForResult(i, 2);
					}	
				}
			});
		}else{
			//已点赞
			holder.enjoy.setText(String.format(mContext.getString(R.string.act_picture_enjoy_cancle), getPraiceNum(position)));
			// Liked rows get no listener, so a recycled view cannot keep a like handler bound for
			// an earlier row.
			holder.enjoy.setOnClickListener(null);
		}
		//分享

		holder.share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Initialises ShareSDK on each tap, then shares the entry's first image in silent
				// mode.
				ShareSDK.initSDK(mContext);
			    String imgUrl = "http://admin.portal.example/activityshare.aspx?id="+getId(position);
				 OnekeyShare oks = new OnekeyShare();
				 oks.disableSSOWhenAuthorize();
				// 是否直接分享（true则直接分享）
			     oks.setSilent(true);
			     oks.setImageUrl(getImg(position));
				 oks.show(mContext);
			}
		});
		return convertView;
	}

	static class ViewHolder {

		ImageView actImage;
		TextView  enjoy;
		TextView  share;
		ImageView userImage;
		TextView  userNick;
		TextView ImageContent;
	    TextView pubTime;
	}
}
