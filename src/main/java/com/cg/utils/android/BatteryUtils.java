/*
 * Reads the battery level once per registration. The constructor or registerBatteryReceiver stores
 * the context in a shared static field and registers a receiver for the battery-changed broadcast.
 * The receiver writes a percentage into a public static field and then unregisters itself through
 * that stored context.
 */
package com.cg.utils.android;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryUtils {

	private static Context mContext;

	/**
	 * Percentage from the last battery-changed broadcast received; stays 0 until the first one
	 * arrives.
	 */
	public static int batteryVolume;

	private static BroadcastReceiver mBatInfoReciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context arg0, Intent intent) {

			String action = intent.getAction();
			// Integer math computes level*100/scale, so level 45 with scale 50 gives 90; a missing
			// level counts as 0 and a missing scale as 100.
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

				// 获取当前电量
				batteryVolume = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,
						0)
						* 100
						/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				System.out.println("@@@batteryVolume:" + batteryVolume);

			}
			// Runs for every delivered intent, so each registration yields at most one reading; a
			// fresh value needs another register call.
			mContext.unregisterReceiver(mBatInfoReciever);
		}
	};

	public BatteryUtils(Context context) {
		mContext = context;
		IntentFilter mFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// 注册广播
		mContext.registerReceiver(mBatInfoReciever, mFilter);

	}

	public static void registerBatteryReceiver(Context context) {
		mContext = context;
		IntentFilter mFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// 注册广播
		mContext.registerReceiver(mBatInfoReciever, mFilter);

	}

	/**
	 * The thresholds are strict: 81 and up reads as ample, 51 to 80 as medium, and 50 or below as
	 * low.
	 */
	private void batChangeAlert(final int bat) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("电量信息");
		if (bat > 80) {
			builder.setMessage("当前电量" + bat + "%，电量充足，可以放心使用");
		} else if (bat > 50) {
			builder.setMessage("当前电量" + bat + "%，电量中等，不要开启太多程序");
		} else {
			builder.setMessage("当前电量" + bat + "%，电量不足，尽快充电，以免影响使用");
		}

		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});

		builder.create();
		builder.show();
	}

}
