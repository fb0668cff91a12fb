/*
 * Lets the user report an article by picking one of five reasons and submitting it. onCreateView
 * adds one radio button per entry of reportContent and stores the checked button's text in reason.
 * The title bar's right button sends reason with the newsID argument through
 * RequestBusiness.reportNews, or opens LoginActivity when the stored id is empty.
 */
package com.prinenix.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.prinenix.R;
import com.prinenix.bean.data.PostResultData;
import com.prinenix.tool.HeaderConfigUtil;
import com.prinenix.wxapi.LoginActivity;

/**
 * 举报文章问题
 */
public class ReportQuestionFragment extends BaseFragment{
	HeaderConfigUtil hcu;
	/**
	 * The array order sets the order of the buttons; the chosen text itself is what gets sent.
	 */
	private String reportContent[] = {"过时、重复","排版难看","内容质量差","广告","纠错"};
	
	RadioGroup group;
	/**
	 * Stays empty until a button is checked, so submitting without a choice sends an empty reason.
	 */
	private String reason = "";
	private Context mContext;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_report, null);
		mContext = getActivity();
		
		group = (RadioGroup) v.findViewById(R.id.radio_group);
        for(int i=0;i<reportContent.length;++i){ 
        	RadioButton tempButton=new RadioButton(getActivity()); 
        	tempButton.setButtonDrawable(R.drawable.selector_report_radio); 
        	// Padding and topMargin values are in pixels.
        	tempButton.setPadding(80, 0, 0, 0);
        	tempButton.setText(reportContent[i]); 
        	RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        	lp.topMargin = 100;
        	group.addView(tempButton,lp); 
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// RadioGroup gives each child added without an id its own id, and checkedId refers
				// to that id.
				RadioButton button = (RadioButton) group.findViewById(checkedId);
				reason = button.getText().toString();
			}
		});
		
		return  v;
	}
	@Override
	public void initCustomTitleBar(View v)
	{
		//=======================================头部标题栏配置=======================================
        Drawable drawable = getResources().getDrawable(R.drawable.title_bar_back);
        drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
        left_view.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.title_bar_submit);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth()/2, drawable2.getMinimumHeight()/2);
        right_view.setCompoundDrawables(null, null, drawable2, null);
        title.setText("举报文章问题");
        
        
        left_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
		});
		
		// 提交举报，右按钮
		right_view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String id = ((AppApplication) (getActivity().getApplication())).getId();
				if ("".equals(id)) {// 去登录界面
					mContext.startActivity(new Intent(mContext, LoginActivity.class));
					return;
				}
				// The fragment must be created with arguments holding "newsID".
				RequestBusiness.reportNews(id, getArguments().getString("newsID"), reason, new Response.Listener<PostResultData>() {
					@Override
					public void onResponse(PostResultData mPostResultData) {
						// Only data equal to "1" counts as success; otherwise the server's error
						// text is shown.
						if ("1".equals(mPostResultData.getData())) {
							Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
							if (isAdded()) { // 用户已先返回时不再返回一次
								getActivity().getSupportFragmentManager().popBackStack();
							}
						} else {
							Toast.makeText(mContext, mPostResultData.getError(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext, "举报失败", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
	}

}
