/*
 * Keeps recently used bitmaps in memory in two tiers: a size-bounded LRU of strong references and
 * a small access-ordered map of soft references. Bitmaps evicted from the LRU drop into the soft
 * map, which holds at most 15 entries. A hit in the soft map moves the bitmap back into the LRU.
 * Every read and write of either tier locks on the LRU object.
 */
package com.cg.utils.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片内存缓存：LRU硬引用缓存，被挤出的图片转入软引用缓存
 */
public class MemoryImageCache {
	// 硬引用缓存区
	private LruCache<String, Bitmap> mLruCache;
	// 软引用缓存区
	private LinkedHashMap<String, SoftReference<Bitmap>> mSoftCache;
	// 软引用缓存容量
	private static final int SOFT_CACHE_SIZE = 15;

	public MemoryImageCache(Context context) {
		final int memClass = ((ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE)).getMemoryClass();
		// Cache size is a quarter of the app's memory class, converted to bytes. For example, a
		// memory class of 64 gives 1024*1024*64/4 = 16777216 bytes.
		final int cacheSize = 1024 * 1024 * memClass / 4;

		mLruCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				// Size is counted in bytes, matching cacheSize. For example, a 100x100 ARGB_8888
				// bitmap is 400 bytes per row times 100 rows = 40000.
				return value.getRowBytes() * value.getHeight();
			}

			@Override
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
				// Only true evictions are demoted to soft references. Replacements through put and
				// explicit removals are dropped.
				if (evicted && oldValue != null) {
					mSoftCache.put(key, new SoftReference<Bitmap>(oldValue));
				}
			}
		};

		mSoftCache = new LinkedHashMap<String, SoftReference<Bitmap>>(SOFT_CACHE_SIZE, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(Map.Entry<String, SoftReference<Bitmap>> eldest) {
				// With access order enabled by the constructor's third argument, adding a 16th
				// entry removes the least recently accessed one.
				return size() > SOFT_CACHE_SIZE;
			}
		};
	}

	/**
	 * 从内存缓存中取图片
	 */
	public Bitmap getBitmapFromMemory(String key) {
		// The strong tier is checked first. The soft tier is searched only after a miss, under a
		// second lock on the same object.
		synchronized (mLruCache) {
			Bitmap bitmap = mLruCache.get(key);
			if (bitmap != null) {
				return bitmap;
			}
		}
		synchronized (mLruCache) {
			SoftReference<Bitmap> reference = mSoftCache.get(key);
			if (reference != null) {
				Bitmap bitmap = reference.get();
				// The entry is removed whether or not its referent survived, so cleared references
				// are purged when they are looked up.
				mSoftCache.remove(key);
				if (bitmap != null) {
					// 软引用中找到的转回硬引用缓存
					mLruCache.put(key, bitmap);
					return bitmap;
				}
			}
			return null;
		}
	}

	/**
	 * 图片放入内存缓存
	 */
	public void addBitmapToMemory(String key, Bitmap bitmap) {
		if (bitmap != null) {
			synchronized (mLruCache) {
				mLruCache.put(key, bitmap);
			}
		}
	}
}
