// Stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo): the 新浪微博 sign-in platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";

	public SinaWeibo() {
		super(NAME, "screen_name", "avatar_hd");
	}
}
