/*
 * Keeps objects in memory in two tiers: a size-bounded LruCache of strong references and an
 * access-ordered map of at most 15 soft references. Values the LruCache drops are moved into the
 * soft tier by entryRemoved, and a soft hit moves the value back into the LruCache. Both maps are
 * static, so every instance shares them and each constructor call replaces them. All access goes
 * through the mLruCache lock.
 */
package com.cg.utils.cache.data;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 数据内存缓存类。
 * 
 * 使用LRU算法实现的缓存器。
 * 
 * 
 */
public class MemoryDataCache implements DataCache.IDataCache {
	private final String TAG = "MemoryDataCache";
	// 硬引用缓存区
	private static LruCache<String, Object> mLruCache;
	// 软引用缓存区
	private static LinkedHashMap<String, SoftReference<Object>> mSoftCache;

	// 软引用缓存容量
	private static final int SOFT_CACHE_SIZE = 15;

	public MemoryDataCache(Context context) {
		/**1.计算可使用的最大内存*/
		final int memClass = ((ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE)).getMemoryClass();
		// sizeOf is not overridden, so each entry counts as 1 and this is an entry limit; a memory
		// class of 64 gives 1024*1024*64/4 = 16,777,216 entries.
		final int cacheSize = 1024 * 1024 * memClass / 4;

		/**创建LRU算法的硬引用和软引用缓存*/
		mLruCache = new LruCache<String, Object>(cacheSize) {
			
			@Override
			protected void entryRemoved(boolean evicted, String key,
					Object oldValue, Object newValue) {
				// entryRemoved also fires on remove() and when put replaces a key, not only on
				// eviction.
				if ( oldValue != null) {
					// 从硬引用缓存移除的数据转入软引用缓存
					mSoftCache.put(key, new SoftReference<Object>(oldValue));
				}
			}
		};

		// The true flag orders the map by access, so removeEldestEntry drops the least recently
		// read reference once a sixteenth entry is added.
		mSoftCache = new LinkedHashMap<String, SoftReference<Object>>(
				SOFT_CACHE_SIZE, 0.75f, true) {
			private static final long serialVersionUID = 6040103833179403725L;

			@Override
			protected boolean removeEldestEntry(
					Map.Entry<String, SoftReference<Object>> eldest) {
				if (size() > SOFT_CACHE_SIZE) {
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * 从缓存中获取数据
	 */
	public Object getData(String url) {

		Object object = null;

		synchronized (mLruCache) {
			object = mLruCache.get(url);

			if (object != null) {

				// 如果找到的话，把元素移到linkedhashmap的最前面，从而保证在LRU算法中是最后被删除
				mLruCache.remove(url);
				// The remove above fires entryRemoved, so a hit also leaves a soft copy of the
				// value in mSoftCache.
				mLruCache.put(url, object);
				Log.d(TAG, "Data read " + TAG + " getData mLruCache:" + url);

				return object;
			}
		}

		// 下面开始查找软引用缓存区
		synchronized (mLruCache) {
			// 否则到软引用中去查找
			SoftReference<Object> reference = mSoftCache.get(url);

			if (reference != null) {
				// A null here means the garbage collector has already cleared the referent, so the
				// stale entry is dropped.
				object = reference.get();

				if (object == null) {
					mSoftCache.remove(url);
				}

				else {
					// 如果从软引用中找到的话，将它添加到硬引用中去
					mLruCache.put(url, object);
					mSoftCache.remove(url);
					return object;
				}
			}

			return null;
		}
	}

	/**
	 * 该类只操作内存缓存，不处理此操作
	 */
	@Override
	public void setData(String url, Object object) {

	}

	/**
	 * 将数据添加到内存缓存中去
	 */
	public void setDataToMemory(String url, Object object) {

		if (object != null) {
			// The lock also guards mSoftCache, which entryRemoved fills during put.
			synchronized (mLruCache) {
				mLruCache.put(url, object);
				Log.d(TAG, "Data put on " + TAG + " setDataToMemory:" + url);
			}
		}
	}

	/**
	 * 清空软引用缓存
	 */
	public void clearCache() {

		synchronized (mLruCache) {
			mSoftCache.clear();
		}
	}

}
