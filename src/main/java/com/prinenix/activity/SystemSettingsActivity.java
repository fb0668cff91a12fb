/*
 * Shows the settings screen, where each row opens another screen or runs an action from one shared
 * click handler. The click handler handles logging out, checking for an update and clearing
 * caches. onCreate must build the version helper before initView and initData, because initData
 * writes the current version name into the update row. Logout clears the stored login state and
 * the application's id and user, then moves the main tab screen back to its first tab.
 */
package com.prinenix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cg.AppApplication;
import com.cg.request.RequestBusiness;
import com.cg.utils.android.VersionUtils;
import com.prinenix.R;
import com.prinenix.base.BaseActivity;
import com.prinenix.bean.data.SimpleResultData;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.tool.AppDownLoad;
import com.prinenix.tool.Constants;

public class SystemSettingsActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Row containers looked up in initView; each is routed by its view id in onClick.
	 */
	RelativeLayout function,accountsafe,message,feedback,clearcache,check_update,team_layout,about;
	Button logout;
	VersionUtils mVersionUtils;
	TextView check_update_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// Created before initData, which reads the version name from it.
		mVersionUtils=new VersionUtils(SystemSettingsActivity.this);
		initView();
		initData();
	}
	private void initView(){
		function = (RelativeLayout)findViewById(R.id.function);
		accountsafe = (RelativeLayout)findViewById(R.id.access);
		message = (RelativeLayout)findViewById(R.id.message);
		feedback = (RelativeLayout)findViewById(R.id.feedback);
		clearcache = (RelativeLayout)findViewById(R.id.clearcache);
		check_update = (RelativeLayout)findViewById(R.id.check_update);
		team_layout = (RelativeLayout)findViewById(R.id.team_layout);
		about = (RelativeLayout)findViewById(R.id.about);
		logout = (Button)findViewById(R.id.logout);
		check_update_text=(TextView)this.findViewById(R.id.check_update_text);
		
	}
	/**
	 * Registers this activity as the click listener for every row, so each tap reaches the switch
	 * in onClick.
	 */
	private void initData(){
		function.setOnClickListener(this);
		accountsafe.setOnClickListener(this);
		message.setOnClickListener(this);
		feedback.setOnClickListener(this);
		clearcache.setOnClickListener(this);
		check_update.setOnClickListener(this);
		team_layout.setOnClickListener(this);
		about.setOnClickListener(this);
		logout.setOnClickListener(this);
		check_update_text.setText(mVersionUtils.getVersionName());
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Each case matches a layout id wired in initData; an id with no case does nothing.
		switch(v.getId()){
		case R.id.function:
			startActivity(new Intent(this,FunctionActivity.class));
			break;
		case R.id.logout:
			sendBroadcast(new Intent(Constants.LOGOUT_SUCCESS));
			// An empty login_state is what TabMainActivity treats as logged out, so it will skip
			// the login broadcast and the location update on its next start.
			LocalUserInfo.getInstance(this).setUserInfo("login_state","");
			((AppApplication) getApplication()).setId("");
			((AppApplication) getApplication()).setUserBean(null);
			// Relies on the static instance set in TabMainActivity.onCreate; the tab switch must
			// happen before finish so the user lands on the first tab.
			TabMainActivity.instance.setCurrentTab(0);
			finish();
			break;
		case R.id.access:
			startActivity(new Intent(this,AccountSafeActivity.class));
			break;
		case R.id.check_update:
			/*查询服务器版本号，与当前版本不同则下载升级*/
			
			 RequestBusiness.getSystemVersion(new Response.Listener<SimpleResultData>() {
				@Override
				public void onResponse(SimpleResultData mSimpleResultData) {
					// A null version from the server ends the check silently, with no toast.
					if (mSimpleResultData.getData() != null) {
						Log.d("mSimpleResultData","mSimpleResultData.getData()++++"+mSimpleResultData.getData());
						Log.d("mSimpleResultData", " 当前版本号："+mVersionUtils.getVersionName());
						// Only plain string equality is tested, so any difference starts a
						// download, even a lower server version; for example, server "1.3" against
						// local "1.2" passes "1.3" to checkdown.
						if (!mSimpleResultData.getData().equals(mVersionUtils.getVersionName())) {
							AppDownLoad mAppDownLoad = new AppDownLoad(SystemSettingsActivity.this);
							mAppDownLoad.checkdown("https://download.example/app.apk", mSimpleResultData.getData());
							System.out.println("需要升级升级地址：https://download.example/app.apk 当前版本号："+mVersionUtils.getVersionName());
							System.out.println("新版本："+mSimpleResultData.getData());
							
						}else{
							System.out.println("不需要升级");
							Toast.makeText(SystemSettingsActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// A failed request only prints the stack trace; the user sees no message.
					error.printStackTrace();
				}
			});
			
			
			break;
		case R.id.message:
			startActivity(new Intent(this,SystemMessageActivity.class));
			break;
		case R.id.feedback:
			startActivity(new Intent(this,FeedbackActivity.class));
			break;
		case R.id.clearcache:
			// Clears both the image loader cache and the database helper cache before confirming
			// with a toast.
			AppApplication.imageLoader.clearCache();
			AppApplication.dbHelper.clearCache();
			Toast.makeText(this, "清理完成", Toast.LENGTH_SHORT).show();
			break;
		// Both rows open the same screen, and the clicked view id travels in the "type" extra so
		// the receiving screen can tell them apart.
		case R.id.team_layout:
		case R.id.about:
			Intent info=new Intent(this,TAInfoActivity.class);
			info.putExtra("type", v.getId());
			startActivity(info);
			break;
		}
	}
	@Override
	public void initCustomTitleBar() {
		this.left_view.setText("我");
		Drawable drawable=getResources().getDrawable(R.drawable.title_bar_back);
		// setCompoundDrawables draws nothing unless bounds are set; the bounds halve the icon, so
		// a 48x48 minimum becomes 24x24.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()/2, drawable.getMinimumHeight()/2);
		this.left_view.setCompoundDrawables(drawable, null, null, null);
		this.right_view.setVisibility(View.GONE);
		this.title.setText("系统设置");
		this.left_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});	
	}
}
