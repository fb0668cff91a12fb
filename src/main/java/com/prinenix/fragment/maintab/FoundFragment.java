package com.prinenix.fragment.maintab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.log.LogManager;
import com.jauker.widget.BadgeView;
import com.loopj.android.image.SmartImageView;
import com.prinenix.R;
import com.prinenix.activity.FriendsActivity;
import com.prinenix.activity.LineActivity;
import com.prinenix.activity.TabMainActivity;
import com.prinenix.activity.TripActivity;
import com.prinenix.bean.data.FriendsCircleDynamicCountData;
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.Constants;
import com.prinenix.wxapi.LoginActivity;

public class FoundFragment extends BaseFragment {
	private String TAG = "FoundFragment";
	public static final int LOGINREQUEST = 1;
	public static FoundFragment instance;
    private SmartImageView myImage; 
    private String currentUserID;
    private BadgeView gravityBadge;
    private View gravityView;
    private int mFriendsCircleDynamicCount = 0;
    private Boolean hasNewUpdate = false;
    private int CANCEL_NEW_UPDATE_RECOMMEND = 1001;
    public RelativeLayout scene;
    public RelativeLayout travel;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		instance = this;
		View view = inflater.inflate(R.layout.fragment_found, null);
		RelativeLayout friends  = (RelativeLayout)view.findViewById(R.id.friends);
		myImage = (SmartImageView) view.findViewById(R.id.sivFriendsCircleDynamicPic);
		gravityView = view.findViewById(R.id.sivFriendsCircleDynamicPic);
		gravityBadge = new BadgeView(getActivity());
		currentUserID = ((AppApplication) getActivity().getApplication()).getId();
	        friends.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	Constants.FRIENDSCIRCLEDYNAMICCOUNT = "0";
	                Intent i = new Intent(getActivity(), FriendsActivity.class);
                    i.putExtra(FriendsActivity.SET_OWNER_ID,((AppApplication)getActivity().getApplication()).getId());
                    i.putExtra(FriendsActivity.SET_CONTENT_TYPE,2);
                    if(hasNewUpdate){
        				startActivityForResult(i, CANCEL_NEW_UPDATE_RECOMMEND);
                    }else{
	                 startActivity(i);	      
                    }
	            }

		});
	        scene = (RelativeLayout)view.findViewById(R.id.scene);
	        boolean flag = LocalUserInfo.getInstance(getActivity()).getUserInfo("scene",true);
	        if(!flag){
	        	scene.setVisibility(View.GONE);
	        }
	        scene.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getActivity(), LineActivity.class);
	                 startActivity(i);	
				}
			});
	        travel = (RelativeLayout)view.findViewById(R.id.travel_share);
	        boolean flag_s = LocalUserInfo.getInstance(getActivity()).getUserInfo("share",true);
	        if(!flag_s){
	        	travel.setVisibility(View.GONE);
	        }
	        travel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getActivity(), TripActivity.class);
	                 startActivity(i);	
				}
			});
		return view;
	}
	@Override
    public void onResume(){
		super.onResume();
	}
	@Override
	public void onTopVisible() {
			super.onTopVisible();
		

        //检測有沒有未讀朋友圈
        {
            String isLogined =  ((AppApplication) getActivity().getApplication()).getId();
            if (!"".equals(isLogined)) {
                String firstNewsId = ((AppApplication) getActivity().getApplication()).getFirstFriendNewsId(); //最靠前的朋友圈消息ID
                if(!firstNewsId.equals("0")){

                RequestBusiness.geFriendsCircleDynamicCount(isLogined, firstNewsId, new Response.Listener<FriendsCircleDynamicCountData>() {

                    @Override
                    public void onResponse(FriendsCircleDynamicCountData mFriendsCircleDynamicCountData) {
                        if (mFriendsCircleDynamicCountData.getData() != null) {

                               Constants.FRIENDSCIRCLEDYNAMICCOUNT = mFriendsCircleDynamicCountData.getData().getNum();
                                mFriendsCircleDynamicCount = Integer.parseInt(Constants.FRIENDSCIRCLEDYNAMICCOUNT);

                                hasNewUpdate = mFriendsCircleDynamicCount>0;
                                if(hasNewUpdate){
                                    Message msg = updateUIHandler.obtainMessage();
                                    msg.what = 1;
                                    msg.obj = mFriendsCircleDynamicCountData.getData().getImg();
                                    System.out.println("你这个头像是谁的！！！"+mFriendsCircleDynamicCountData.getData().getImg());
                                    updateUIHandler.sendMessage(msg);
                                }
                        } else {
                            hasNewUpdate = false;
                            //得到当前线程的类名+方法名+显示行
                            LogManager.LogShow("###" + TAG, Thread.currentThread().getStackTrace()[2].getMethodName() + "geFriendsCircleDynamicCount失败返回值：", 115);
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        hasNewUpdate = false;
                    }
                });
                }
		}else{
            Intent i = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult( i , LOGINREQUEST );
        }

	}
	}
	Handler updateUIHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 1:
				System.out.println("msg.obj:"+msg.obj);
				 myImage.setVisibility(View.VISIBLE);
				 myImage.setImageUrl(String.valueOf(msg.obj));
				 gravityBadge.setBadgeGravity(Gravity.BOTTOM|Gravity.RIGHT);
				 gravityBadge.setBadgeCount(mFriendsCircleDynamicCount);
				 gravityBadge.setTargetView(gravityView);
				 break;
			case 0:
				myImage.setVisibility(View.GONE);
				gravityBadge.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	
	@Override  
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		if(LOGINREQUEST == requestCode && resultCode!=Activity.RESULT_OK){
			TabMainActivity.instance.setCurrentTab(0);  
		}else if(CANCEL_NEW_UPDATE_RECOMMEND == requestCode
				&& resultCode == Activity.RESULT_OK){
			Message msg = updateUIHandler.obtainMessage();
			msg.what = 0;
			updateUIHandler.sendMessage(msg);
		}
	    
	    return ;  
	}  

	@Override
	public void initCustomTitleBar(View v) {
		left_view.setVisibility(View.GONE);
		right_view.setVisibility(View.GONE);
		title.setText("发现");
	}
}
