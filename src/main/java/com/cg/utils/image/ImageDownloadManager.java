/*
 * Downloads images over HTTP on a pool of three worker threads and reports each task's start,
 * progress and outcome to its callback on the main thread. displayImage adds a memory cache on
 * top. A cache hit is shown at once. A miss submits a download whose bitmap is cached on success
 * and shown only if the ImageView still expects that URL. A weak map from each ImageView to its
 * latest URL lets reused list rows ignore stale results without keeping the views alive. One
 * lazily created instance is shared through getInstance.
 */
package com.cg.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.cg.utils.cache.BitmapLruImageCache;
import com.cg.utils.log.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片下载管理：线程池下载，回调在主线程；displayImage带内存缓存
 */
public class ImageDownloadManager {
	private static final String TAG = "ImageDownloadManager";
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 10000;
	/** 下载出错（连接、读取或解码失败）；http错误时为响应码 */
	public static final int ERROR_DOWNLOAD = -1;

	private static ImageDownloadManager mInstance;

	private ExecutorService mExecutor = Executors.newFixedThreadPool(3);
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * The cache is given one eighth of the VM's maximum heap in bytes. For example, a 256 MB heap
	 * gives 33554432.
	 */
	private BitmapLruImageCache mMemoryCache = new BitmapLruImageCache((int) (Runtime.getRuntime().maxMemory() / 8));
	// 每个ImageView最后要显示的地址（列表复用时丢弃旧结果）
	private Map<ImageView, String> mViewUrls = new WeakHashMap<ImageView, String>();

	public interface DownloadCallback {
		void downloadStart(DownloadTask task);

		void downloadFinish(DownloadTask task);

		void downloadProgress(DownloadTask task, float completeSize);

		void downloadError(DownloadTask task, int errorStatus);
	}

	public static ImageDownloadManager getInstance() {
		if (mInstance == null) {
			synchronized (ImageDownloadManager.class) {
				if (mInstance == null) {
					mInstance = new ImageDownloadManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 提交下载任务
	 * 
	 * @param url 图片地址
	 * @param tag 调用方的任务标记
	 * @param callback 主线程回调
	 */
	public DownloadTask submitDownloadTask(String url, int tag, DownloadCallback callback) {
		DownloadTask task = new DownloadTask(url, tag, callback);
		mExecutor.execute(task);
		return task;
	}

	/**
	 * 显示网络图片
	 */
	public void displayImage(String url, final ImageView imageView) {
		// The URL is recorded before the empty check. An empty or null URL therefore still
		// replaces the view's earlier URL, and any pending download for that view will then skip
		// setting its image.
		mViewUrls.put(imageView, url);
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap bitmap = mMemoryCache.getBitmap(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		submitDownloadTask(url, 0, new DownloadCallback() {
			@Override
			public void downloadStart(DownloadTask task) {
			}

			@Override
			public void downloadProgress(DownloadTask task, float completeSize) {
			}

			@Override
			public void downloadFinish(DownloadTask task) {
				mMemoryCache.putBitmap(task.getUrl(), task.getBitmap());
				// This runs on the main thread. If the view was rebound to another URL in the
				// meantime, the bitmap is still cached but not shown.
				if (task.getUrl().equals(mViewUrls.get(imageView))) {
					imageView.setImageBitmap(task.getBitmap());
				}
			}

			@Override
			public void downloadError(DownloadTask task, int errorStatus) {
				LogManager.LogShow(TAG, "displayImage失败：" + task.getUrl() + " " + errorStatus, 115);
			}
		});
	}

	/**
	 * 清空图片内存缓存
	 */
	public void clearCache() {
		mMemoryCache.evictAll();
	}

	public class DownloadTask implements Runnable {
		private String url;
		private int tag;
		private Bitmap bitmap;
		private DownloadCallback callback;

		DownloadTask(String url, int tag, DownloadCallback callback) {
			this.url = url;
			this.tag = tag;
			this.callback = callback;
		}

		public String getUrl() {
			return url;
		}

		public int getTag() {
			return tag;
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		@Override
		public void run() {
			post(new Runnable() {
				public void run() {
					callback.downloadStart(DownloadTask.this);
				}
			});
			// Stays ERROR_DOWNLOAD if an exception occurs. Otherwise it holds the HTTP response
			// code, so a non-200 response reports that code as the error status.
			int status = ERROR_DOWNLOAD;
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(CONNECT_TIMEOUT);
				conn.setReadTimeout(READ_TIMEOUT);
				status = conn.getResponseCode();
				if (status == HttpURLConnection.HTTP_OK) {
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[8 * 1024];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						// Progress is the cumulative number of bytes read so far, not a fraction.
						// For example, reads of 8192 and then 4000 bytes report 8192 and then
						// 12192.
						final float completeSize = out.size();
						post(new Runnable() {
							public void run() {
								callback.downloadProgress(DownloadTask.this, completeSize);
							}
						});
					}
					in.close();
					byte[] data = out.toByteArray();
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					// A 200 response whose bytes fail to decode is reported as ERROR_DOWNLOAD
					// instead of 200.
					status = bitmap != null ? status : ERROR_DOWNLOAD;
				}
			} catch (Exception e) {
				e.printStackTrace();
				status = ERROR_DOWNLOAD;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			final int errorStatus = status;
			// Whether bitmap is set decides the outcome, so each task delivers exactly one of
			// downloadFinish or downloadError, always after downloadStart.
			post(new Runnable() {
				public void run() {
					if (bitmap != null) {
						callback.downloadFinish(DownloadTask.this);
					} else {
						callback.downloadError(DownloadTask.this, errorStatus);
					}
				}
			});
		}

		private void post(Runnable r) {
			// Every callback goes through the main-thread handler, so callbacks may touch views.
			// They arrive in the order they were posted.
			mHandler.post(r);
		}
	}
}
