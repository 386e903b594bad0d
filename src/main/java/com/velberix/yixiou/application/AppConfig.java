/*
 * Holds app-wide settings: a mutable debug flag, plus the keys and WeChat app id that
 * MyApplication passes to its SDKs.
 */
package com.velberix.yixiou.application;

public class AppConfig {
    //是否为调试模式
    public static boolean DEBUG_MODE = false;

    public final static String JPUSH_APPKEY = "YOUR_JPUSH_APPKEY";//极光推送

    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";//友盟分享APPKEY
    public final static String APP_ID = "YOUR_WECHAT_APP_ID"; //微信APP_ID
}
