// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): hands out the four sign-in platforms by name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * initSDK does nothing here, whereas ShareSDK's initSDK sets up the SDK.
 */
public class ShareSDK {
	private static HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	static {
		Platform[] all = { new SinaWeibo(), new QQ(), new QZone(), new Wechat() };
		for (Platform platform : all) {
			platforms.put(platform.getName(), platform);
		}
	}

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return platforms.get(name);
	}
}
