/*
 * Two Universal Image Loader display profiles that differ only in their placeholder drawables and
 * scale type. Small list thumbnails scale EXACTLY, while larger activity and avatar images scale
 * EXACTLY_STRETCHED. Both cache in memory and on disk, honour EXIF orientation, and decode as
 * RGB_565, which uses two bytes per pixel and has no alpha. Each call builds a new options object.
 */
package com.prinenix.tool;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prinenix.R;

/**
 * Universal Image Loader 显示配置
 */
public class Options {

	/** 列表中的小图 */
	public static DisplayImageOptions getListOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.small_image_holder_listpage_loading)
				.showImageForEmptyUri(R.drawable.small_image_holder_listpage)
				.showImageOnFail(R.drawable.small_image_holder_listpage_failed)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/** 活动、头像等大图 */
	public static DisplayImageOptions getActOptions() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_holder_listpage_loading)
				.showImageForEmptyUri(R.drawable.image_holder_listpage)
				.showImageOnFail(R.drawable.image_holder_listpage_failed)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
}
