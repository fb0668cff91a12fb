/*
 * Shows user search results as list rows, each with avatar, nickname, signature and a follow
 * button. getView reuses row views through a ViewHolder kept in the view tag, and reads every
 * field through the per-position accessors. Clicking the button of a user not yet followed sends
 * RequestBusiness.careUser with the current user's id. On success it sets the item's cared flag
 * and updates that row's button in place, so later binds of the row also show it as followed.
 */
package com.prinenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.prinenix.R;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.bean.list.SeachUserInfo;

import java.util.List;

public class SearchFriResultAdapter extends AdapterBase<SeachUserInfo> {
	Context activity;
	LayoutInflater mInflater;
	
	public SearchFriResultAdapter() {
		super();
	}

	/**
	 * The context is kept for inflating rows and for showing toasts from the request callbacks,
	 * and the list goes to the base adapter.
	 */
	public SearchFriResultAdapter(Context context, List<SeachUserInfo> listMap) {
		super(listMap);
		activity = context;
		this.mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Each accessor re-reads getItem(position) when called, so the click handler sees the item's
	 * cared flag as it is at click time, not at bind time.
	 */
	public String getUserImg(int position) {
		return getItem(position).getUserImg();
	}

	public String getNick(int position) {
		return getItem(position).getNick();
	}

	public String getSign(int position) {
		return getItem(position).getSign();
	}
	
	public String getUserId(int position) {
		return getItem(position).getUserId();
	}

	public boolean getCared(int position) {
		return getItem(position).getCared();
	}
	
	/**
	 * Caches the four child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		 ImageView userImage;  
		 TextView userNick;  
		 Button attent;
		 TextView sign;
	}  

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_myfriends_add_item,
					null);

			holder.userImage = (ImageView) convertView.findViewById(R.id.headerImg);
			holder.userNick = (TextView) convertView.findViewById(R.id.name);
			holder.sign = (TextView) convertView.findViewById(R.id.content);
			holder.attent = (Button) convertView.findViewById(R.id.attent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The image is only loaded when the URL is non-null.
		if(getUserImg(position)!=null){
			AppApplication.imageLoader.displayImage(getUserImg(position),
					holder.userImage);	
		}
		
		holder.userNick.setText(getNick(position));
		holder.sign.setText(getSign(position));
		// Label and background are set on every bind in both branches, because a recycled row may
		// still carry the other state.
		if(getCared(position)){
			holder.attent.setText("已关注");
			holder.attent.setBackgroundResource(R.drawable.focus_button_unclickable);
		}else{
			holder.attent.setText("关注");
			holder.attent.setBackgroundResource(android.R.drawable.btn_default);
		}
		// The listener is replaced on each bind so it captures this row's position and holder.
		holder.attent.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Clicking a user who is already followed does nothing.
				if(!getCared(position)){
					RequestBusiness.careUser(AppApplication.getInstance().getId(), getUserId(position), new Response.Listener<PostResultData>(){

						@Override
						public void onResponse(
								PostResultData mPostResultData) {
							
							// Success needs both a null error and non-null data; the item itself
							// is then marked so the followed state survives rebinding.
							if(mPostResultData.getError()==null&&mPostResultData.getData()!=null){
								getItem(position).setCared(true);
								holder.attent.setText("已关注");
								holder.attent.setBackgroundResource(R.drawable.focus_button_unclickable);
								Toast.makeText(activity, "关注成功！！", Toast.LENGTH_SHORT).show();
							}else{
								// Otherwise the server's error text is shown as the toast.
								Toast.makeText(activity, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
							}
							
							LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + " careUser成功返回值：" + mPostResultData.toString(), 115);  // 当前方法名
						}
						
					}, new Response.ErrorListener() {
						
						@Override
						public void onErrorResponse(VolleyError error) {
							// A network failure is only logged and leaves the button unchanged.
							LogManager.LogShow(getClass().getSimpleName(), Thread.currentThread().getStackTrace()[2].getMethodName() + " careUser失败返回值：" + error.toString(), 115);  // 当前方法名
						}
						
					});
				}
			}
			
		});
		return convertView;
	}

}
