/*
 * Checks whether external storage is mounted and resolves file paths under external storage or the
 * app cache directory.
 */
package com.cg.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件操作
 */
public class FileOPUtils {

	private Context mContext;

	public FileOPUtils(Context context) {
		this.mContext = context;
	}

	/**
	 * 是否有SD卡
	 */
	public static boolean isExistSDcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 在SD卡（或应用缓存目录）下建好目录dirName，返回其中名为fileName的文件
	 * 
	 * @param onSDcard 是否放在SD卡
	 * @param dirName
	 * @param fileName
	 * @return
	 */
	public File createFile(boolean onSDcard, String dirName, String fileName) {
		File root = onSDcard ? Environment.getExternalStorageDirectory() : mContext.getCacheDir();
		File dir = new File(root, dirName);
		if (!dir.exists()) {
			// Missing parent directories are created too. The returned File itself is not created
			// on disk; only its path is built.
			dir.mkdirs();
		}
		return new File(dir, fileName);
	}
}
