/*
 * Downloads an apk into DOWNLOAD_DIR on a background thread while an UpdateDialog shows progress,
 * then hands the file to the system installer. checkdown builds and shows the dialog and starts
 * the thread; download streams the body in 4 KB chunks and sends progress, done or fail messages
 * to handler. The handler runs on the thread that built this object, so the worker thread never
 * touches the dialog or context itself. The dialog's cancel button sets the volatile cancel flag
 * that the loop checks before each chunk is written.
 */
package com.prinenix.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cg.utils.log.LogManager;
import com.prinenix.view.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本apk（带进度对话框），完成后打开安装
 */
public class AppDownLoad {
	private static final String TAG = "AppDownLoad";
	private static final int MSG_PROGRESS = 1;
	private static final int MSG_DONE = 2;
	private static final int MSG_FAIL = 3;

	private Context mContext;
	private UpdateDialog mDialog;
	/**
	 * Written by the cancel button on the UI thread and read by the download thread, hence
	 * volatile.
	 */
	private volatile boolean cancel = false;

	/**
	 * The no-argument Handler binds to the looper of the thread constructing AppDownLoad, so that
	 * thread must have one, such as the main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PROGRESS:
				// arg1 carries the whole percentage from 0 to 100 computed in download.
				mDialog.setprogress(msg.arg1);
				break;
			case MSG_DONE:
				mDialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// msg.obj is the finished apk; its file URI with the apk MIME type lets the
				// installer open it, and NEW_TASK lets a non-activity context start it.
				intent.setDataAndType(Uri.fromFile((File) msg.obj), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
				break;
			case MSG_FAIL:
				mDialog.dismiss();
				Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	public AppDownLoad(Context context) {
		this.mContext = context;
	}

	/**
	 * @param url apk下载地址
	 * @param version 新版本号
	 */
	public void checkdown(final String url, String version) {
		mDialog = new UpdateDialog(mContext, "正在下载新版本 " + version, "后台下载", "取消", "版本更新", false);
		mDialog.setOnPositiveListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 关闭对话框，继续在后台下载
				dialog.dismiss();
			}
		});
		// Cancel only raises the flag; the loop sees it at the next chunk, closes and deletes the
		// partial file and sends no message.
		mDialog.setOnNegativeListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancel = true;
			}
		});
		mDialog.show();
		// The file name embeds the version, e.g. version "2.1" gives prinenix_2.1.apk, so
		// downloading the same version again overwrites the earlier file.
		final File apk = new File(Constants.DOWNLOAD_DIR, "prinenix_" + version + ".apk");
		// Network I/O runs off the UI thread; results come back only as messages to handler.
		new Thread() {
			@Override
			public void run() {
				download(url, apk);
			}
		}.start();
	}

	private void download(String url, File apk) {
		InputStream in = null;
		FileOutputStream out = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Six-second limits on connecting and on each read; a timeout throws an IOException
			// and ends in MSG_FAIL.
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(6000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("response " + conn.getResponseCode());
			}
			// -1 when the server sends no length; progress then stays 0 throughout.
			int total = conn.getContentLength();
			// Creates the download directory if missing, since FileOutputStream cannot create it.
			apk.getParentFile().mkdirs();
			in = conn.getInputStream();
			out = new FileOutputStream(apk);
			byte[] buffer = new byte[4096];
			int len;
			long read = 0;
			int last = -1;
			while ((len = in.read(buffer)) != -1) {
				if (cancel) {
					out.close();
					apk.delete();
					return;
				}
				out.write(buffer, 0, len);
				read += len;
				// Computed in long arithmetic so large files do not overflow, e.g. 3,000,000 of
				// 6,000,000 bytes gives 50.
				int progress = total > 0 ? (int) (read * 100 / total) : 0;
				// A message goes out only when the whole percentage changes, so at most 101
				// progress messages per download.
				if (progress != last) {
					last = progress;
					handler.obtainMessage(MSG_PROGRESS, progress, 0).sendToTarget();
				}
			}
			out.flush();
			handler.obtainMessage(MSG_DONE, apk).sendToTarget();
		} catch (IOException e) {
			LogManager.LogShow(TAG, "download " + url + " failed: " + e.getMessage(), 111);
			// Any IOException, the non-200 check included, dismisses the dialog and shows the
			// failure toast through MSG_FAIL.
			handler.sendEmptyMessage(MSG_FAIL);
		} finally {
			// Closes both streams on every path; a close error is swallowed because the result has
			// already been reported.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
