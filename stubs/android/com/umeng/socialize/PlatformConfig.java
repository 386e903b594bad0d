// Stand-in for the Umeng SDK's com.umeng.socialize.PlatformConfig: sharing is a service not rebuilt; the keys go nowhere.
package com.umeng.socialize;

public class PlatformConfig {
	public static void setWeixin(String appId, String appSecret) {
	}

	public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
	}

	public static void setQQZone(String appId, String appKey) {
	}

	public static void setAlipay(String appId) {
	}
}
