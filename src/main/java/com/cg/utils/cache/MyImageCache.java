/*
 * Two-level image cache for Volley that checks memory first and then disk, with every key passed
 * through Utils.getImageCacheKey. A disk hit is copied into memory. A miss on both levels submits
 * a download to ImageDownloadManager with this object as callback and returns null. Writes go to
 * both levels.
 */
package com.cg.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.volley.toolbox.ImageLoader;
import com.cg.utils.Utils;
import com.cg.utils.image.ImageDownloadManager;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MyImageCache implements ImageLoader.ImageCache, ImageDownloadManager.DownloadCallback{
	private MemoryImageCache memoryImageCache;
	private DiskLruImageCache diskLruImageCache;
	private final String TAG = "MyImageCache";

	/**
	 * Connect and read timeouts in milliseconds, used only by getBitmapFromUrl.
	 */
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 10000;
    
	public MyImageCache(Context context, String uniqueName, int cacheSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		memoryImageCache = new MemoryImageCache(context);
		diskLruImageCache = new DiskLruImageCache(context, uniqueName,
				cacheSize, compressFormat, quality);
	}

	@Override
	public Bitmap getBitmap(String url) {
		String cacheKey = Utils.getImageCacheKey(url);
		Bitmap bitmap = null;
		// A disk hit is promoted to memory so the next lookup skips the disk.
		if ((bitmap = memoryImageCache.getBitmapFromMemory(cacheKey)) == null) {
			bitmap = diskLruImageCache.getBitmap(cacheKey);
			if (bitmap != null) {
				memoryImageCache.addBitmapToMemory(cacheKey, bitmap);
				return bitmap;
			}else{
				// The download uses the raw url minus its six-character prefix, while the null
				// return lets the caller handle the miss.
				ImageDownloadManager.getInstance().submitDownloadTask(getURL(url), 0, this);
				Log.d(TAG, "MyImageCache getBitmap getBitmapFromUrl url:"+getURL(url)+" bitmap:"+bitmap);
			}
		}
		return bitmap;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// A null bitmap is ignored, so neither level ever stores null.
		url = Utils.getImageCacheKey(url);
		if (bitmap != null) {
			memoryImageCache.addBitmapToMemory(url, bitmap);
			diskLruImageCache.putBitmap(url, bitmap);
		}
	}

	public void putBitmapToMemory(String url, Bitmap bitmap) {
		
	}

	/**
	 * Warms memory from disk without any network access and does nothing when the disk has no
	 * entry.
	 */
	public void putBitmapToMemory(String url) {
		url = Utils.getImageCacheKey(url);
		Bitmap bitmap = diskLruImageCache.getBitmap(url);
		if (bitmap != null) {
			memoryImageCache.addBitmapToMemory(url, bitmap);
		}
	}

	/**
	 * Any failure returns null. This includes a bad URL, a timeout, or a null decode, whose
	 * toString call throws inside the try.
	 */
	private Bitmap getBitmapFromUrl(String imgUrl) {
		Log.d(TAG, "MyImageCache getBitmapFromUrl url:"+imgUrl);
		URL url;
		Bitmap bitmap = null;
		try {
			url = new URL(imgUrl);
			URLConnection conn = url.openConnection();  
            conn.setConnectTimeout(CONNECT_TIMEOUT);  
            conn.setReadTimeout(READ_TIMEOUT);  
            InputStream in = (InputStream) conn.getContent();  
			bitmap = BitmapFactory.decodeStream(in);
			Log.d(TAG, "MyImageCache getBitmapFromUrl url:"+imgUrl+" bitmap:"+bitmap.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Drops the first six characters, so "#W0#H0abc" becomes "abc"; inputs shorter than six throw
	 * StringIndexOutOfBoundsException.
	 */
	public static String getURL(String url) {
		return url.substring(6, url.length());
	}

	@Override
	public void downloadStart(ImageDownloadManager.DownloadTask task) {
		
	}

	@Override
	public void downloadFinish(ImageDownloadManager.DownloadTask task) {

	}

	@Override
	public void downloadProgress(ImageDownloadManager.DownloadTask task, float completeSize) {

	}

	@Override
	public void downloadError(ImageDownloadManager.DownloadTask task, int errorStatus) {

	}
}
