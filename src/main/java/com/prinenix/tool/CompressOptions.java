/*
 * Mutable parameter holder for ImageTools: a source path, maximum bounds that default to 720 by
 * 1280, and a shared JPEG quality.
 */
package com.prinenix.tool;

/**
 * 图片压缩参数
 */
public class CompressOptions {
	public static final int DEFAULT_WIDTH = 720;
	public static final int DEFAULT_HEIGHT = 1280;

	/** 源图片路径 */
	public String uri;
	public int maxWidth = DEFAULT_WIDTH;
	public int maxHeight = DEFAULT_HEIGHT;
	/** jpeg压缩质量 */
	public static final int QUALITY = 80;
}
