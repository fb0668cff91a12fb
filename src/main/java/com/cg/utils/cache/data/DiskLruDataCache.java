/*
 * Stores Java-serialized objects on disk through a DiskLruCache with one value stream per key. The
 * constructor resolves a directory through FileOPUtils and opens the cache there. setData gets an
 * editor, serializes through writeDataToFile, then commits or aborts. getData reads a snapshot's
 * stream back with an ObjectInputStream. If opening fails, mDiskCache stays null, getData returns
 * null and setData does nothing.
 */
package com.cg.utils.cache.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.cg.utils.file.FileOPUtils;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 数据硬盘缓存类。
 * 
 */
public class DiskLruDataCache implements DataCache.IDataCache {
	private final String TAG = "DiskLruDataCache";
	private static int IO_BUFFER_SIZE = 8 * 1024;
	private DiskLruCache mDiskCache;
	private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
	private int mCompressQuality = 70;
	/**
	 * Passed as the app version to DiskLruCache.open; a different number than the one the existing
	 * journal records makes the library discard the stored entries.
	 */
	private static final int APP_VERSION = 3;
	/**
	 * One value per entry, so streams are always read and written at index 0.
	 */
	private static final int VALUE_COUNT = 1;
	private String cacheDirName = "VolleyDemoDataCache";

	/**
	 * Format and quality are assigned only after open succeeds, so an IOException leaves the
	 * JPEG/70 defaults in place.
	 */
	public DiskLruDataCache(Context context, String uniqueName,
			int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
		try {
			final File diskCacheDir = getDiskCacheDir(context, uniqueName);
			mDiskCache = DiskLruCache.open(diskCacheDir, APP_VERSION,
					VALUE_COUNT, diskCacheSize);
			mCompressFormat = compressFormat;
			mCompressQuality = quality;
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private File getDiskCacheDir(Context context, String uniqueName)
			throws IOException {
		FileOPUtils mFileOPUtils = new FileOPUtils(context);

		File file = null;
		// Both branches create the same two names under cacheDirName and differ only in the
		// boolean passed to createFile, which follows isExistSDcard.
		boolean exists = FileOPUtils.isExistSDcard();

		if (exists) {
			System.out.println("有SD卡");
			mFileOPUtils.createFile(true, cacheDirName, "URLRecod.txt");

			file = mFileOPUtils.createFile(true, cacheDirName, uniqueName);
		} else {
			System.out.println("没有SD卡");
			mFileOPUtils.createFile(false, cacheDirName, "URLRecod.txt");

			file = mFileOPUtils.createFile(false, cacheDirName, uniqueName);
		}

		return file;
	}

	/**
	 * 将对象序列化写入缓存文件中去
	 * 
	 * @param object
	 * @param editor
	 * @return 写入成功返回true
	 */
	private boolean writeDataToFile(Object object, DiskLruCache.Editor editor)
			throws IOException, FileNotFoundException {
		// Closing objOut also closes the buffered stream and the editor's stream beneath it.
		OutputStream out = null;
		ObjectOutputStream objOut = null;
		try {
			out = new BufferedOutputStream(editor.newOutputStream(0),
					IO_BUFFER_SIZE);
			objOut = new ObjectOutputStream(out);
			objOut.writeObject(object);
			// Flushing pushes the serialized bytes through the 8 KB buffer before the caller
			// commits.
			objOut.flush();
			return true;
		} catch (IOException e) {
			System.out.println("DiskLruDataCache writeDataToFile write object failed");
			e.printStackTrace();
		} finally {
			// This close runs even after return true; if it throws, the IOException reaches
			// setData instead of the true.
			if (objOut != null) {
				objOut.close();
			}
		}
		return false;
	}

	@Override
	public Object getData(String url) {
		Object object = null;
		DiskLruCache.Snapshot snapshot = null;
		ObjectInputStream objIn = null;
		try {
			// DiskLruCache.get returns null when the key has no committed entry.
			snapshot = mDiskCache == null ? null : mDiskCache.get(url);

			if (snapshot == null) {
				return null;
			}

			final InputStream in = snapshot.getInputStream(0);
			if (in != null) {
				final BufferedInputStream buffIn = new BufferedInputStream(in,
						IO_BUFFER_SIZE);
				objIn = new ObjectInputStream(buffIn);
				// An object whose class is absent on read raises ClassNotFoundException, is
				// logged, and the method returns null.
				object = objIn.readObject();
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			// The object stream is closed before the snapshot that owns the underlying file
			// stream.
			if (objIn != null) {
				try {
					objIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (snapshot != null) {
				snapshot.close();
			}
		}

		return object;
	}

	@Override
	public void setData(String url, Object object) {
		DiskLruCache.Editor editor = null;
		try {
			// DiskLruCache.edit returns null while another edit of the same key is open, so that
			// write is skipped.
			editor = mDiskCache == null ? null : mDiskCache.edit(url);
			if (editor == null) {
				return;
			}

			// Only a fully written value is committed; on failure the editor is aborted, so no
			// partial value is left under the key.
			if (writeDataToFile(object, editor)) {
				mDiskCache.flush();
				editor.commit();
			} else {
				editor.abort();
			}
		} catch (IOException e) {
			// Any IOException from writing, flushing or committing ends in an abort attempt, and a
			// failing abort is ignored.
			try {
				if (editor != null) {
					editor.abort();
				}
			} catch (IOException ignored) {
			}
		}
	}

	@Override
	public void setDataToMemory(String url, Object o) {
		// 该类只操作硬盘缓存
	}

}
