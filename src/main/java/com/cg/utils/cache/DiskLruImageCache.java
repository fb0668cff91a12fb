/*
 * Stores bitmaps in a disk LRU cache under a subfolder of the app's cache directory and reads them
 * back, serving as Volley's ImageLoader image cache. The constructor opens the cache once. If
 * opening fails, mDiskCache stays null, so getBitmap always misses and putBitmap does nothing.
 * Each key has one value slot, index 0, which holds the image compressed with the configured
 * format and quality. Reads decode that slot back into a Bitmap.
 */
package com.cg.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片硬盘缓存（DiskLruCache），key须为[a-z0-9_-]
 */
public class DiskLruImageCache implements ImageLoader.ImageCache {
	private static int IO_BUFFER_SIZE = 8 * 1024;
	private static final int APP_VERSION = 1;
	private static final int VALUE_COUNT = 1;
	private DiskLruCache mDiskCache;
	private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
	private int mCompressQuality = 70;

	public DiskLruImageCache(Context context, String uniqueName, int diskCacheSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		try {
			final File diskCacheDir = new File(context.getCacheDir(), uniqueName);
			// If open throws, the format and quality assignments below are skipped, so they keep
			// their field defaults of JPEG and 70.
			mDiskCache = DiskLruCache.open(diskCacheDir, APP_VERSION, VALUE_COUNT, diskCacheSize);
			mCompressFormat = compressFormat;
			mCompressQuality = quality;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Bitmap getBitmap(String key) {
		DiskLruCache.Snapshot snapshot = null;
		try {
			// A null cache is treated exactly like a missing key.
			snapshot = mDiskCache == null ? null : mDiskCache.get(key);
			if (snapshot == null) {
				return null;
			}
			final InputStream in = snapshot.getInputStream(0);
			return in == null ? null : BitmapFactory.decodeStream(new BufferedInputStream(in, IO_BUFFER_SIZE));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The snapshot is closed on every path, including after a decode or an exception, so
			// its input stream is always released.
			if (snapshot != null) {
				snapshot.close();
			}
		}
	}

	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		DiskLruCache.Editor editor = null;
		try {
			// DiskLruCache returns a null editor while another edit of the same key is in
			// progress, and this put is then silently skipped.
			editor = mDiskCache == null ? null : mDiskCache.edit(key);
			if (editor == null) {
				return;
			}
			OutputStream out = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE);
			boolean written = bitmap.compress(mCompressFormat, mCompressQuality, out);
			out.close();
			// Only a successful compress is committed. A failed one is aborted, so readers never
			// see a partly written entry.
			if (written) {
				mDiskCache.flush();
				editor.commit();
			} else {
				editor.abort();
			}
		} catch (IOException e) {
			try {
				if (editor != null) {
					editor.abort();
				}
			} catch (IOException ignored) {
			}
		}
	}
}
