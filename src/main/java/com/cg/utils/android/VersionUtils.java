/*
 * Reads the version name of the running package from its PackageManager entry, returning an empty
 * string if the package lookup fails.
 */
package com.cg.utils.android;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

	private Context mContext;

	public VersionUtils(Context context) {
		this.mContext = context;
	}

	/**
	 * 当前应用的版本名
	 */
	public String getVersionName() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
