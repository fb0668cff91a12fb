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
	 * @param line 调用处的标记号
	 */
	public static void LogShow(String tag, String msg, int line) {
		if (!LogOFF) {
			Log.d(tag, "[" + line + "] " + msg);
		}
	}
}
