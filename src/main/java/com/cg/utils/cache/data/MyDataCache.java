/*
 * Layers a memory cache over a disk cache: reads try memory first and fall back to disk, while
 * setData writes only to disk and setDataToMemory writes only to memory.
 */
package com.cg.utils.cache.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.cg.utils.Utils;

/**
 * 自定义数据缓存类。
 * 
 * 同时使用内存缓存与硬盘缓存，使它们形成一整套缓存系统。
 * 
 * 
 */
public class MyDataCache implements DataCache.IDataCache {
	private final String TAG = "MyDataCache";

	MemoryDataCache mMemoryDataCache;
	DiskLruDataCache mDiskLruDataCache;

	public MyDataCache(Context context, String uniqueName, int diskCacheSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		mMemoryDataCache = new MemoryDataCache(context);
		mDiskLruDataCache = new DiskLruDataCache(context, uniqueName,
				diskCacheSize, compressFormat, quality);
	}

	@Override
	public Object getData(String url) {
		// Each method rewrites the key the same way, so reads match keys used by either write
		// path.
		url = Utils.getDataCacheKey(url);
		Object object = mMemoryDataCache.getData(url);
		// A disk hit is returned without being copied into memory.
		if (object == null) {
			object = mDiskLruDataCache.getData(url);
		}
		
		return object;
	}

	@Override
	public void setData(String url, Object o) {
		url = Utils.getDataCacheKey(url);
		if (o != null) {
			mDiskLruDataCache.setData(url, o);
		}
	}

	@Override
	public void setDataToMemory(String url, Object o) {
		url = Utils.getDataCacheKey(url);
		mMemoryDataCache.setDataToMemory(url, o);
	}

}
