/*
 * Parses server time strings and turns them into display text or status codes. Every public method
 * except getNowTime goes through parse. parse tries the full date-time pattern, then a date-only
 * one, and yields null for null or unparseable input. The formatting methods return the input
 * unchanged when parsing fails.
 */
package com.prinenix.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 服务器时间(yyyy-MM-dd HH:mm:ss)的格式化与比较
 */
public class DateTools {

	private static Date parse(String time) {
		if (time == null) {
			return null;
		}
		try {
			// A new formatter is created per call because SimpleDateFormat is not thread-safe. A
			// date-only string fails here and is retried below, which gives midnight of that day.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
		} catch (ParseException e) {
			try {
				return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
			} catch (ParseException e1) {
				return null;
			}
		}
	}

	private static String format(String time, String pattern) {
		Date date = parse(time);
		return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/** 当前时间，用作文件名 */
	public static String getNowTime() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
	}

	/** 月日：06月01日 */
	public static String strToDateMD(String time) {
		return format(time, "MM月dd日");
	}

	/** 月日时分秒：06月01日 10:20:30 */
	public static String strToDateMDHMS(String time) {
		return format(time, "MM月dd日 HH:mm:ss");
	}

	/** 距现在多久之前：N秒前、N分前、N小时前、N日前、N月前、N年前 */
	public static String getBeforeNow(String time) {
		Date date = parse(time);
		if (date == null) {
			return time;
		}
		// Future times clamp to 0 seconds. Each step divides into the next unit; for example, 7200
		// seconds becomes 120 minutes, then 2 hours, giving "2小时前". Months count as 30 days and
		// years as 365.
		long diff = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000);
		if (diff < 60) {
			return diff + "秒前";
		}
		diff /= 60;
		if (diff < 60) {
			return diff + "分前";
		}
		diff /= 60;
		if (diff < 24) {
			return diff + "小时前";
		}
		diff /= 24;
		if (diff < 30) {
			return diff + "日前";
		}
		if (diff < 365) {
			return diff / 30 + "月前";
		}
		return diff / 365 + "年前";
	}

	/** 活动状态：-1 即将开始，0 进行中，1 已结束 */
	public static int isEnd(String startTime, String endTime) {
		// A null start or end skips that check, so an unparseable end time never reports the
		// activity as ended.
		long now = System.currentTimeMillis();
		Date start = parse(startTime);
		Date end = parse(endTime);
		if (start != null && now < start.getTime()) {
			return -1;
		}
		if (end != null && now > end.getTime()) {
			return 1;
		}
		return 0;
	}

	/** 1 还未开始，0 已开始 */
	public static int isStart(String startTime) {
		Date start = parse(startTime);
		// An unparseable start time counts as already started.
		return start != null && System.currentTimeMillis() < start.getTime() ? 1 : 0;
	}
}
