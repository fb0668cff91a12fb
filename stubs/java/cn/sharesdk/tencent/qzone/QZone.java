// Stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone): the QQ空间 sign-in platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone() {
		super(NAME, "nickname", "figureurl_2");
	}
}
