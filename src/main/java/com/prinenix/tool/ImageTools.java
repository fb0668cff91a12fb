/*
 * File-based image helpers. They decode a file downsampled toward given bounds, write a bitmap as
 * a JPEG into a folder, and delete one file or every plain file in a folder. Failures in decoding
 * or saving come back as null instead of as exceptions.
 */
package com.prinenix.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cg.utils.log.LogManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、保存、删除工具
 */
public class ImageTools {
	private static final String TAG = "ImageTools";

	/**
	 * 按options的最大宽高采样读取图片
	 */
	public static Bitmap compressFromUri(Context context, CompressOptions options) {
		if (options == null || TextUtils.isEmpty(options.uri)) {
			return null;
		}
		String path = options.uri.startsWith("file://") ? options.uri.substring(7) : options.uri;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the dimensions, without allocating any pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		// The sample doubles while halving once more still keeps either side at or above its
		// bound. For example, a 4000×3000 image with bounds 720×1280 gives sample 4: 4000/8 = 500
		// and 3000/8 = 375 are both below their bounds. It decodes at about 1000×750, so the
		// result can exceed a bound by up to twice.
		while (opts.outWidth / (sample * 2) >= options.maxWidth
				|| opts.outHeight / (sample * 2) >= options.maxHeight) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, opts);
	}

	/**
	 * 以jpeg保存到dir下，返回文件名（不含目录），失败返回null
	 */
	public static String saveCompressPhotoToSDCard(Bitmap bitmap, String dir, String imageName) {
		if (bitmap == null) {
			return null;
		}
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// An existing file with the same name is overwritten.
		String fileName = imageName + ".jpg";
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(folder, fileName));
			bitmap.compress(Bitmap.CompressFormat.JPEG, CompressOptions.QUALITY, out);
			out.flush();
		} catch (IOException e) {
			LogManager.LogShow(TAG, "saveCompressPhotoToSDCard " + e.getMessage(), 111);
			// After a write failure the finally block still closes the stream before null is
			// returned.
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
		return fileName;
	}

	/** 删除单个临时文件 */
	public static void deleteTempFile(String path) {
		if (!TextUtils.isEmpty(path)) {
			new File(path).delete();
		}
	}

	/** 删除目录下的全部图片 */
	public static void deleteAllPhoto(String dir) {
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					f.delete();
				}
			}
		}
	}
}
