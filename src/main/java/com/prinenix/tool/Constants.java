package com.prinenix.tool;

import android.os.Environment;

/**
 * 全局常量：广播action、本地目录、定位坐标等
 */
public class Constants {

	/** 登录成功广播 */
	public static final String LOGIN_SUCCESS = "com.prinenix.action.LOGIN_SUCCESS";
	/** 退出登录广播 */
	public static final String LOGOUT_SUCCESS = "com.prinenix.action.LOGOUT_SUCCESS";

	/** 拍照、压缩图片的临时目录 */
	public static final String SCULPTURE_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/prinenix/sculpture/";
	/** 图片下载保存目录 */
	public static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath()
			+ "/prinenix/download/";

	/** 当前经度 */
	public static String gpsx;
	/** 当前纬度 */
	public static String gpsy;

	/** 朋友圈未读动态数 */
	public static String FRIENDSCIRCLEDYNAMICCOUNT = "0";
}
