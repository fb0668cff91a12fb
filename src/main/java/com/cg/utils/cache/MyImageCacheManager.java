/*
 * Singleton that holds a Volley ImageLoader backed only by an in-memory BitmapLruCache, sized to
 * one eighth of the app's memory class, on RequestManager's shared queue. getImageLoader returns
 * null until init has run.
 */
package com.cg.utils.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.cg.request.RequestManager;
import com.cg.utils.bitmap.BitmapLruCache;

public class MyImageCacheManager {

	private static MyImageCacheManager mInstance;
	private ImageLoader.ImageCache mImageCache;

	private ImageLoader mImageLoader;

	public static MyImageCacheManager getInstance() {
		if (mInstance == null) {
			// Double-checked creation takes the lock only while no instance exists yet.
			synchronized (MyImageCacheManager.class) {
				if (mInstance == null) {
					mInstance = new MyImageCacheManager();
				}
			}
		}
		return mInstance;
	}

	public void init(Context context, String uniqueName,
                     Bitmap.CompressFormat compressFormat, int quality) {
		
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is in megabytes, so 64 becomes 67,108,864 bytes, and dividing by 8
		// gives an 8,388,608-byte cache.
		int memoryCacheSize = 1024 * 1024 * am.getMemoryClass();
		memoryCacheSize /= 8;  
		mImageCache = new BitmapLruCache(memoryCacheSize);
		
		RequestQueue mRequestQueue = RequestManager.getRequestQueue();
		mImageLoader = new ImageLoader(mRequestQueue, mImageCache);
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}
}
