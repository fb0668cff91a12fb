// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in user of a Platform.
package cn.sharesdk.framework;

public class PlatformDb {
	String userId;
	String userName;

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
