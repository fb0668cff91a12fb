/*
 * Picks one cache implementation at init time and routes every read and write through it, after
 * turning the caller's URL into a hashed key that is built the same way on both paths, so stored
 * objects are found again.
 */
package com.cg.utils.cache.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.cg.utils.Utils;

public class DataCacheManager {
	private static DataCacheManager mInstance;
	String TAG = "DataCacheManager:";

	/**
	 * 实际使用的缓存实现，由init()根据缓存类型创建。
	 */
	private DataCache.IDataCache mIDataCache;

	public enum DataCacheType {
		DISK, MEMORY, BOTH
	}

	/**
	 * Lazily creates the single shared manager on the first call.
	 */
	public static DataCacheManager getInstance() {
		if (mInstance == null) {
			mInstance = new DataCacheManager();
		}
		return mInstance;
	}

	/**
	 * Must run before any get or set call; until then the delegate is null and those calls throw
	 * NullPointerException.
	 */
	public void init(Context context, String uniqueName, int diskCacheSize,
			Bitmap.CompressFormat compressFormat, int quality, DataCacheType type) {

		switch (type) {
		case DISK:
			mIDataCache = new DiskLruDataCache(context, uniqueName,
					diskCacheSize, compressFormat, quality);
			break;
		case MEMORY:
			mIDataCache = new MemoryDataCache(context);
			break;
		case BOTH:
			mIDataCache = new MyDataCache(context, uniqueName, diskCacheSize,
					compressFormat, quality);
			break;
		default:
			mIDataCache = new MemoryDataCache(context);
			break;
		}
	}

	/**
	 * Width and height are fixed at zero, so the key is the URL prefixed with "#W0#H0"; for
	 * example, "a.png" becomes "#W0#H0a.png".
	 */
	private String getCacheKey(String url) {
		final int width = 0;
		final int height = 0;
		return new StringBuilder(url.length() + 12).append("#W").append(width)
				.append("#H").append(height).append(url).toString();
	}

	public void setDataToMemory(String url, Object object) {
		String dataKey = Utils.getHashCode(getCacheKey(url));
		Log.d(TAG, TAG + "setDataToMemory dataKey:" + dataKey);

		mIDataCache.setDataToMemory(dataKey, object);
		count++;

	}

	private static int count = 0;

	public void setData(String url, Object data) {
		String dataKey = Utils.getHashCode(getCacheKey(url));
		Log.d(TAG, TAG + "setData dataKey:" + dataKey);

		mIDataCache.setData(dataKey, data);
		count++;

	}

	public Object getData(String url) {
		String dataKey = Utils.getHashCode(getCacheKey(url));
		Log.d(TAG, TAG + "getData dataKey:" + dataKey);
		return mIDataCache.getData(dataKey);
	}
}
