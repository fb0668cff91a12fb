package com.prinenix.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.prinenix.R;
import com.prinenix.tool.HeaderConfigUtil;

/**
 * 举报文章问题
 */
public class ReportQuestionFragment extends BaseFragment{
	HeaderConfigUtil hcu;
	private String reportContent[] = {"过时、重复","排版难看","内容质量差","广告","纠错"};
	
	RadioGroup group;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_report, null);
		
		group = (RadioGroup) v.findViewById(R.id.radio_group);
        for(int i=0;i<reportContent.length;++i){ 
        	RadioButton tempButton=new RadioButton(getActivity()); 
        	tempButton.setButtonDrawable(R.drawable.selector_report_radio); 
        	tempButton.setPadding(80, 0, 0, 0);
        	tempButton.setText(reportContent[i]); 
        	RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        	lp.topMargin = 100;
        	group.addView(tempButton,lp); 
        }

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton button = (RadioButton) group.findViewById(checkedId);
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
		
		
		
	}

}
