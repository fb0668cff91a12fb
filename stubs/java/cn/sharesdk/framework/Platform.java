// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a third-party sign-in platform. No network:
// showUser signs in a user derived from the platform name and answers through the listener on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
	public static final int ACTION_USER_INFOR = 8;

	private String name;
	private String nickKey;
	private String iconKey;
	private PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	/** nickKey and iconKey: the keys this platform's user info gives the nickname and the avatar under */
	protected Platform(String name, String nickKey, String iconKey) {
		this.name = name;
		this.nickKey = nickKey;
		this.iconKey = iconKey;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void showUser(String account) {
		db.userId = name.toLowerCase() + "_user";
		db.userName = name + "用户";
		final HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("id", db.userId);
		res.put(nickKey, db.userName);
		res.put(iconKey, "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
				}
			}
		});
	}
}
