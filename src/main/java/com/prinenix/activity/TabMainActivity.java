/*
 * Hosts the four main tabs in a pager that cannot be swiped, with each tab's fragment built by an
 * inner adapter. If a login id is stored, onCreate reports the login and sends the device position
 * to the server. It uses the last known fix, or waits for one location update and then stops
 * listening. If GPS is off, it opens the system location settings and tries again when that screen
 * returns. The back key first pops a tab's child fragment, then needs a second press within two
 * seconds to exit.
 */
package com.prinenix.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prinenix.fragment.BaseFragment;
import com.prinenix.fragment.LocalUserInfo;
import com.prinenix.fragment.maintab.ActivityFragment;
import com.prinenix.fragment.maintab.FoundFragment;
import com.prinenix.fragment.maintab.InfoFragment;
import com.prinenix.fragment.maintab.ProfileFragment;
import com.prinenix.tool.Constants;
import com.prinenix.tool.FragmentHelper;
import com.prinenix.tool.HeaderConfigUtil;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

public class TabMainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
	private String TAG="TabMainActivity";
    public static final String TO_PAGE = "to_page";
	/**
	 * Set in onCreate so other screens, such as the settings logout, can switch tabs here.
	 */
	public static TabMainActivity instance;
	public static int DEFAULT_HEADER = 0;
	
	/**
	 * Entries line up with the tab positions and serve as fragment tags in onKeyDown, so index 2
	 * looks up "found".
	 */
	public static String[] CHILD_FRAGMENT_POSITION = {"info", "activity", "found",
			"me" };
	public static SViewPager viewPager;
	FragmentManager fm;
	FragmentHelper fh;
	AppApplication application;
	/**
	 * 各tab页面Fragment
	 */
	InfoFragment infoFragment;
	ActivityFragment activityFragment;
	FoundFragment foundFragment;
	ProfileFragment profileFragment;
	/**
	 * Holds the fragments in tab order; the pager adapter and onPageSelected index into it.
	 */
	Fragment[] fragments;
	HeaderConfigUtil hcu;
	LocationManager locationManager;
	private MyAdapter myAdapter;
	/**
	 * 主tab下方标签
	 */
	private String[] tabNames = { "资讯", "活动", "发现", "我" };
	private IndicatorViewPager indicatorViewPager;
	@Override
	protected void onCreate(Bundle instanceState) {
		super.onCreate(instanceState);
		MobclickAgent.setDebugMode(true);
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.openActivityDurationTrack(false);
		instance = this;
		setContentView(R.layout.activity_tabmain);
		fm = getSupportFragmentManager();
		fh = new FragmentHelper(TabMainActivity.this, TabMainActivity.this);
		application = AppApplication.getApp();
		// The stored login_state doubles as the user id; an empty value means no one is logged in.
		String userInfo = LocalUserInfo.getInstance(TabMainActivity.this).getUserInfo("login_state");
		application.setId(userInfo);
		if (!"".equals(userInfo)) {
			sendBroadcast(new Intent(Constants.LOGIN_SUCCESS));
			updateGPS(userInfo);
		}
		viewPager=(SViewPager)findViewById(R.id.tabmain_viewPager);
		Indicator indicator=(Indicator)findViewById(R.id.tabmain_indicator);
	
		indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

		myAdapter = new MyAdapter(fm);
		indicatorViewPager.setAdapter(myAdapter);

		// Must come after the adapter is built, because the MyAdapter constructor is what creates
		// the four fragments; earlier they are still null.
		fragments=new Fragment[]{infoFragment,activityFragment,foundFragment,profileFragment};
		// Disables swiping, so tabs change only through the indicator or setCurrentTab, and a
		// limit of 4 keeps every tab alive offscreen.
		viewPager.setCanScroll(false);
		viewPager.setOffscreenPageLimit(4);
		viewPager.setPrepareNumber(0);
		viewPager.setOnPageChangeListener(TabMainActivity.this);
		// Callers can open a given tab through the TO_PAGE extra; the default of -1 means stay on
		// the first tab.
		int toPage=getIntent().getIntExtra(TO_PAGE, -1);
		if(toPage!=-1){
			setCurrentTab(toPage);
		}
	}
	/**
	 * Moves both the pager and the indicator so the highlighted tab matches the shown page.
	 */
	public void setCurrentTab(int page){
		viewPager.setCurrentItem(page);
		indicatorViewPager.setCurrentItem(page,true);
	}

	/**
	 * 更新GPS信息
	 *
	 * @param id
	 */
	public void updateGPS(String id)
	{
		// Cached coordinates are announced at once, but a fresh fix is still requested below.
		if(Constants.gpsx!=null&&Constants.gpsy!=null)
		{
			sendBroadcast(new Intent("update_gps_success"));
			System.out.println("发送广播啦！！！");
		}
		// openGPSSettings returns right after launching the settings screen, so getLocation still
		// runs now; onActivityResult retries it once the user comes back.
		openGPSSettings();
		getLocation(id);

	}

	/**
	 * 判断GPS是否开启，未开启则跳转到设置界面
	 */
	private void openGPSSettings()
	{
		LocationManager alm = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
		{
			// 说明GPS可用
		} else
		{
			// 说明GPS不可用
			Toast.makeText(this, "请开启GPS协助定位", Toast.LENGTH_SHORT).show();
			// 转到手机设置界面，用户设置GPS
			Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 设置完成后返回到原来的界面
			startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
		}
	}

	/**
	 * 获取经纬度
	 *
	 * @param id
	 */
	private void getLocation(String id)
	{
		// 获取地理位置管理器
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 高精度
		criteria.setAltitudeRequired(false); // 无海拔要求
		criteria.setBearingRequired(false); // 无方位要求
		criteria.setCostAllowed(true); // 允许产生资费
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
		// Passing true limits the choice to enabled providers; if none matches, no update is sent
		// and nothing is requested.
		String provider = locationManager.getBestProvider(criteria, true);

		if (provider != null)
		{

			// 获取当前的位置信息
			Location location = locationManager.getLastKnownLocation(provider);
			if (location != null)
			{
				System.out.println("location不是空~");
				updateLocation(location, id);

			} else
			{
				// 参数二是位置变化的间隔时间，单位是毫秒，参数三是位置变化的间隔距离，单位是米
				System.out.println("location空空哒");
				// Asks for updates every 1000 ms or 1 m; the listener removes itself after the
				// first fix, so this gets a single position.
				locationManager.requestLocationUpdates(provider, 1000, 1, locationListener);
			}
		}

	}
	/**
	 * 位置坐标更新
	 *
	 * @param Latitude
	 * @param Lontitude
	 * @param id
	 */
	public void updateLocation(double Latitude,double Lontitude,String id) {

			Constants.gpsx = String.valueOf(Lontitude);
			Constants.gpsy = String.valueOf(Latitude);
			sendBroadcast(new Intent("update_gps_success"));
			RequestBusiness.updateUserGPSPosition(id,
					String.valueOf(Lontitude),
					String.valueOf(Latitude),
					new Response.Listener<PostResultData>()
					{
						@Override
						public void onResponse(PostResultData mPostResultData)
						{
							// A response with null data counts as a failed update and is only
							// logged.
							if (mPostResultData.getData() != null)
							{
								LogManager.LogShow(
										"###" + TAG,
										Thread.currentThread().getStackTrace()[2].getMethodName()
												+ " updateUserGPSPosition成功返回值："
												+ mPostResultData.toString(),
										115);
							} else
							{
								LogManager.LogShow(
										"###" + TAG,
										Thread.currentThread().getStackTrace()[2].getMethodName()
												+ " updateUserGPSPosition失败返回值："
												+ mPostResultData.toString(),
										115);

							}
						}
					}, new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse(VolleyError error)
						{
							error.printStackTrace();
						}
					});

	}

	/**
	 * 位置坐标更新
	 *
	 * @param location
	 */
	private void updateLocation(Location location, String id) {

		if (location != null) {
			double longitude = location.getLongitude();
			// 经度
			double latitude = location.getLatitude();
			// 纬度
			System.out.println("经度：" + location.getLongitude());
			System.out.println("纬度：" + location.getLatitude());

			Constants.gpsx = String.valueOf(longitude);
			Constants.gpsy = String.valueOf(latitude);
			sendBroadcast(new Intent("update_gps_success"));
			RequestBusiness.updateUserGPSPosition(id,
					String.valueOf(longitude),
					String.valueOf(latitude),
					new Response.Listener<PostResultData>()
					{
						@Override
						public void onResponse(PostResultData mPostResultData)
						{
							if (mPostResultData.getData() != null)
							{
								LogManager.LogShow(
										"###" + TAG,
										Thread.currentThread().getStackTrace()[2].getMethodName()
												+ " updateUserGPSPosition成功返回值："
												+ mPostResultData.toString(),
										115);
							} else
							{
								LogManager.LogShow(
										"###" + TAG,
										Thread.currentThread().getStackTrace()[2].getMethodName()
												+ " updateUserGPSPosition失败返回值："
												+ mPostResultData.toString(),
										115);

							}
						}
					}, new Response.ErrorListener()
					{
						@Override
						public void onErrorResponse(VolleyError error)
						{
							error.printStackTrace();
						}
					});
		} else {
			System.out.println("位置信息为空！");
		}


	}

	// 地理位置监听器
	LocationListener locationListener = new LocationListener() {
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
			// Provider状态改变时触发此函数
			System.out.println("onStatusChanged");
		}
		@Override
		public void onProviderEnabled(String provider)
		{
			// Provider被enable时触发此函数，比如GPS被打开
			System.out.println("onProviderEnabled");
		}
		@Override
		public void onProviderDisabled(String provider)
		{
			// Provider被disable时触发此函数，比如GPS被关闭
			System.out.println("onProviderDisabled");
		}
		@Override
		public void onLocationChanged(Location location)
		{
			// 地理位置发生改变时触发
			System.out.println("onLocationChanged");
			// 更新位置信息
			String id = LocalUserInfo.getInstance(TabMainActivity.this)
					.getUserInfo("login_state");
			if (!"".equals(id))
			{
				updateLocation(location, id);
			}
			// 关闭位置服务
			locationManager.removeUpdates(this);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any pending request that never delivered a fix, so the listener does not outlive
		// the activity.
		if(locationManager!=null&&locationListener!=null)
			   locationManager.removeUpdates(locationListener);
	}
	@Override   
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 0 is the one used when opening the location settings; any exception from
		// the retry is swallowed.
		if(requestCode == 0) 
		{      
			String id = LocalUserInfo.getInstance(TabMainActivity.this)
					.getUserInfo("login_state");
			if (!"".equals(id))
			{               
				try
				{
					getLocation(id);
				} catch (Exception e)
				{}        
			}
		}    
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Starts at 0, so the first back press is always more than 2000 ms after it and shows the
	 * warning.
	 */
	private long mExitTime;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean  flag= true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Looks up the child fragment tagged with the current tab's name, so a child on
            // another tab does not block exiting.
            Fragment fragmentByTag = fm.findFragmentByTag(CHILD_FRAGMENT_POSITION[viewPager.getCurrentItem()]);
            // 当前tab有子fragment时先返回上一层
            if (fragmentByTag!= null) {
                fm.popBackStack();
            } else {
                // For example, a press at 10000 ms records that time, and a second press at 11500
                // ms is within 2000 ms and finishes.
                if (System.currentTimeMillis() - mExitTime > 2000) {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();

                } else {
                    this.finish();

                }
            }
        } else {
            // Only the back key is handled here; every other key goes to the default handling.
            flag = super.onKeyDown(keyCode, event);
        }

		return flag;
	}

	/**
	 * Builds the tab views and serves each page from the shared fragments array.
	 */
	private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
		private int[] tabIcons = { R.drawable.maintab_1_selector,
				R.drawable.maintab_2_selector, R.drawable.maintab_3_selector,
				R.drawable.maintab_4_selector };
		private LayoutInflater inflater;

		/**
		 * Creating the four fragments here fills the outer fields that onCreate then copies into
		 * fragments.
		 */
		public MyAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
			inflater = LayoutInflater.from(getApplicationContext());
			infoFragment=new InfoFragment();
			activityFragment=new ActivityFragment();
			foundFragment=new FoundFragment();
			profileFragment=new ProfileFragment();
		}

		@Override
		public int getCount() {
			return tabNames.length;
		}

		@Override
		public View getViewForTab(int position, View convertView,
								  ViewGroup container) {
			// Reuses a tab view when one is supplied and only inflates otherwise, then rebinds its
			// text and icon.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.tab_main, container, false);
			}
			TextView tv_tabName = (TextView) convertView
					.findViewById(R.id.tv_tabName);
			ImageView iv_tabImage = (ImageView) convertView
					.findViewById(R.id.iv_tabImage);
			tv_tabName.setText(tabNames[position]);
			iv_tabImage.setImageResource(tabIcons[position]);
			return convertView;
		}

		/**
		 * Passes each fragment its tab name and index as arguments before handing it to the pager.
		 */
		@Override
		public Fragment getFragmentForPage(int position) {
			Bundle bundle=new Bundle();
			bundle.putString("intent_String_tabname", tabNames[position]);
			bundle.putInt("intent_int_index", position);
			fragments[position].setArguments(bundle);
			return fragments[position];
		}

	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * The cast requires every tab fragment to extend BaseFragment; it tells the selected page that
	 * it is now on top.
	 */
	@Override
	public void onPageSelected(int position) {
		((BaseFragment) fragments[position]).onTopVisible();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
