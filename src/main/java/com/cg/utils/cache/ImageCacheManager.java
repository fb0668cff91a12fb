/*
 * Lazily created singleton that owns one Volley ImageLoader whose cache is picked in init: disk,
 * memory, or a combined memory-and-disk cache. init must run before getBitmap, putBitmap, getImage
 * or putBitmapToMemory, because those use the cache and loader it creates. Direct reads and writes
 * prefix the URL with a fixed six-character marker before reaching the cache.
 */
package com.cg.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.cg.request.RequestManager;

public class ImageCacheManager {

	private static ImageCacheManager mInstance;
	private ImageLoader.ImageCache mImageCache;

	private ImageLoader mImageLoader;

	private DiskLruImageCache diskLruImageCache;

	public enum CacheType {
		DISK, MEMORY, BOTH
	}

	/**
	 * Not synchronized, so it relies on callers reaching it from one thread.
	 */
	public static ImageCacheManager getInstance() {
		if (mInstance == null) {
			mInstance = new ImageCacheManager();
		}
		return mInstance;
	}

	public void init(Context context, String uniqueName, int cacheSize,
                     Bitmap.CompressFormat compressFormat, int quality, CacheType type) {

		// Each call replaces both the cache and the loader, and the loader gets its own new
		// request queue. A null type throws NullPointerException at the switch.
		switch (type) {
			case DISK:
				mImageCache = new DiskLruImageCache(context, uniqueName,
						cacheSize, compressFormat, quality);
				break;
			case MEMORY:
				mImageCache = new BitmapLruImageCache(cacheSize);
				break;
			case BOTH:
				mImageCache = new MyImageCache(context, uniqueName, cacheSize,
						compressFormat, quality);
				break;
			default:
				mImageCache = new BitmapLruImageCache(cacheSize);
				break;
		}
		RequestQueue mRequestQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(mRequestQueue, mImageCache);
	}

	/**
	 * 1024*1024*5 = 5,242,880, the size passed to each standalone memory cache.
	 */
	private static int MEMORY_IMAGECACHE_SIZE = 1024 * 1024 * 5;

	/**
	 * 
	 * 创建一个新的ImageLoader对象，使用独立的内存缓存
	 * 
	 */
	public ImageLoader getMemoryImageLoader() {
		// Every call builds a new loader with a new empty cache and uses RequestManager's queue,
		// not the one created in init.
		return new ImageLoader(RequestManager.getRequestQueue(),
				new BitmapLruImageCache(MEMORY_IMAGECACHE_SIZE));
	}

	public Bitmap getBitmap(String url) {
		// A null cache before init surfaces as IllegalStateException; a NullPointerException
		// raised inside the cache itself is converted the same way.
		try {
			return mImageCache.getBitmap(createKey(url));
		} catch (NullPointerException e) {
			throw new IllegalStateException("Disk Cache Not initialized");
		}
	}

	public void putBitmap(String url, Bitmap bitmap) {
		try {
			mImageCache.putBitmap(createKey(url), bitmap);
		} catch (NullPointerException e) {
			throw new IllegalStateException("Disk Cache Not initialized");
		}
	}

	public void getImage(String url, ImageLoader.ImageListener listener) {
		mImageLoader.get(url, listener);
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}

	/**
	 * The prefix is six characters long, which MyImageCache.getURL strips off again before
	 * downloading.
	 */
	private String createKey(String url) {
		return "#W0#H0" + url;
	}

	/**
	 * The cast succeeds only after init with BOTH; any other type throws ClassCastException here.
	 */
	public void putBitmapToMemory(String url) {
		((MyImageCache) mImageCache).putBitmapToMemory(createKey(url));
	}
}
