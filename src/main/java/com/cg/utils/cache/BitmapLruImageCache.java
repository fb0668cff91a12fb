/*
 * Byte-sized LRU image cache for Volley's ImageLoader, keyed by URL, that logs a verbose line on
 * every lookup and insert.
 */
package com.cg.utils.cache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片内存缓存（LRU），容量按字节计算
 */
public class BitmapLruImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
	private final String TAG = "BitmapLruImageCache";

	public BitmapLruImageCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// A 200x100 RGB_565 bitmap has 400 bytes per row, so it takes 40000 of maxSize.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap getBitmap(String url) {
		Log.v(TAG, "Retrieved item from Mem Cache");
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		Log.v(TAG, "Added item to Mem Cache");
		put(url, bitmap);
	}
}
