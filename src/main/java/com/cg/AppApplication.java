/*
 * Process-wide application object that builds shared services once at startup and holds session
 * state for the rest of the app. onCreate stores the instance in a static field, sets up the image
 * loaders, the Volley queue and the database helper, then configures one-shot location lookup.
 * Screens read and write the logged-in id, the user bean and the newest friend-news id here. A
 * single LocSuc listener is told of each location result, and the last good coordinates can be
 * read back afterwards.
 */
package com.cg;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cg.request.RequestManager;
import com.cg.utils.image.ImageDownloadManager;
import com.cg.utils.log.LogManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prinenix.bean.UserBean;
import com.prinenix.db.SQLHelper;
import com.prinenix.db.XDbHelper;

public class AppApplication extends Application {
	private static final String TAG = "AppApplication";

	/**
	 * Set in onCreate; getApp and getInstance return null until the platform has called it.
	 */
	private static AppApplication mApp;

	public static XDbHelper dbHelper;

	public static ImageDownloadManager imageLoader;

	private SQLHelper sqlHelper;

	/** 登录用户id，未登录为"" */
	private String id = "";

	private UserBean userBean;

	/** 最靠前的朋友圈消息id，"0"表示没有 */
	private String firstFriendNewsId = "0";

	public LocationClient mLocationClient;

	private LocSuc mLocSuc;

	private double latitude;

	private double lontitude;

	/** 定位结果回调 */
	public interface LocSuc {
		void onLocSuc(boolean isSuc);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		imageLoader = ImageDownloadManager.getInstance();
		// Must run before any request is queued, because RequestManager.getRequestQueue throws
		// until init has set the queue.
		RequestManager.init(this);
		dbHelper = new XDbHelper(this);
		initLocation();
	}

	private void initLocation() {
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Only GPS and network fixes count. For any other type, or a null location, the
				// stored coordinates keep their last good values (0.0 before the first fix), and
				// those are what the log line prints.
				boolean isSuc = location != null
						&& (location.getLocType() == BDLocation.TypeGpsLocation
						|| location.getLocType() == BDLocation.TypeNetWorkLocation);
				if (isSuc) {
					latitude = location.getLatitude();
					lontitude = location.getLongitude();
				}
				LogManager.LogShow(TAG, "onReceiveLocation isSuc:" + isSuc + " " + latitude + "," + lontitude, 111);
				// Only the most recently set listener is told; with none set, the result is just
				// logged.
				if (mLocSuc != null) {
					mLocSuc.onLocSuc(isSuc);
				}
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// 小于1000为单次定位
		option.setScanSpan(0);
		// Configures the client but does not start it, so no callback arrives until something
		// calls start on mLocationClient.
		mLocationClient.setLocOption(option);
	}

	public static AppApplication getApp() {
		return mApp;
	}

	public static AppApplication getInstance() {
		return mApp;
	}

	public SQLHelper getSQLHelper() {
		if (sqlHelper == null) {
			sqlHelper = new SQLHelper(this);
		}
		return sqlHelper;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public String getFirstFriendNewsId() {
		return firstFriendNewsId;
	}

	public void setFirstFriendNewsId(String firstFriendNewsId) {
		this.firstFriendNewsId = firstFriendNewsId;
	}

	public void setListener(LocSuc locSuc) {
		this.mLocSuc = locSuc;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLontitude() {
		return lontitude;
	}
}
