package com.cg.utils.log;

import android.util.Log;

/**
 * 日志管理
 */
public class LogManager {

	/** 关闭日志 */
	public static final boolean LogOFF = false;

	/**
	 * 输出日志
	 * 
	 * @param tag
	 * @param msg
	 * @param level 日志级别
	 */
	public static void LogShow(String tag, String msg, int level) {
		// With LogOFF false, a call logs at debug level as "[115] msg".
		if (!LogOFF) {
			Log.d(tag, "[" + level + "] " + msg);
		}
	}
}
