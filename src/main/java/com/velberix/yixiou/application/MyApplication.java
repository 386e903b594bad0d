/*
 * Sets up process-wide state when the app starts. onCreate stores the instance statically, then
 * initializes image loading, shared config, the location service, analytics, push, crash reporting
 * and share platforms, and restores the saved token. Login state, token and app type live in
 * static fields that other classes read and write through static accessors. getApi creates the
 * WeChat API lazily and relies on onCreate having set the instance. On termination the shared
 * config is saved.
 */
package com.velberix.yixiou.application;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.service.LocationService;
import com.velberix.yixiou.util.SharedPreferenceHelper;
import com.pgyersdk.crash.PgyCrashManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import zuo.biao.library.base.BaseApplication;
import zuo.biao.library.util.ImageLoaderUtil;

public class MyApplication extends BaseApplication {
	private static final String TAG = "MyApplication";
	//这里创建单例
	private static MyApplication context;
	//// 全局微信接口（微信接口常用以下四个功能：登录、分享、收藏、支付。
	public static IWXAPI api ;
	/**
	 * 登录是否已失效,需要重新登录
	 */
	public static boolean toLogin = false;
	public static int APP_TYPE = 0;
	public static String token;
	public static  boolean isLogin=false;
	public  Context mContext;

	public static MyApplication getInstance() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must come first, since getInstance and context() only return this field, which
		// stays null until onCreate runs.
		context = this;
		mContext = getApplicationContext();
		ImageLoaderUtil.init(context);
		//初始化配置数据
		CommSharedData.Shared();

		Intent startLocationServiceIntent = new Intent(this, LocationService.class);
		startService(startLocationServiceIntent);

		UMConfigure.init(this, AppConfig.UMENG_APPKEY, "umeng",UMConfigure.DEVICE_TYPE_PHONE, "");

		// This sets isLogin to its own current value, so it stays false in a fresh process; only
		// the token is restored, not the login flag.
		setIsLogin(isLogin);
		SharedPreferenceHelper shared = new SharedPreferenceHelper(context, "userData");
		// Restores the token saved under "token" in the "userData" preferences, so getToken has it
		// before any screen uses it.
		setToken(shared.getValue("token"));


		//设置开启日志,发布时请关闭日志
		//极光推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		//蒲公英崩溃上传回调
		PgyCrashManager.register(this);


		//微信分享登陆
		PlatformConfig.setWeixin(AppConfig.APP_ID, "YOUR_WECHAT_APP_SECRET");
		//新浪微博
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET","http://sns.whalecloud.com");
		//qq
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		//支付宝
		PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");

		UMShareAPI.get(this);
		
	}

	public static boolean isToLogin() {
		return toLogin;
	}

	public static void setToLogin(boolean toLogin) {
		MyApplication.toLogin = toLogin;
		// Only true also shows the re-login toast and clears isLogin; passing false just resets
		// the flag and leaves isLogin unchanged.
		if (toLogin) {
			Toast.makeText(context,"登录失效,请重新登录",Toast.LENGTH_SHORT).show();
			setIsLogin(false);
		}
	}

	public static IWXAPI getApi() {
		// The API is created and registered with the app id on the first call, then reused from
		// the static field.
		if (api==null){
			api = WXAPIFactory.createWXAPI(getInstance().mContext, AppConfig.APP_ID, false);
			api.registerApp(AppConfig.APP_ID);
		}
		return api;
	}
    
    public static boolean getisLogin(){
		return  isLogin;
	}
	public static void setIsLogin(boolean data){
		isLogin = data;
	}

	public static int getAppType() {
		return APP_TYPE;
	}

	public static void setAppType(int appType) {
		APP_TYPE = appType;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		MyApplication.token = token;
	}
	

	/**
	 * Returns the same instance as getInstance; being synchronized only guards this read.
	 */
	public static synchronized MyApplication context(){
		  return context;
	}

	/**
	 * onTerminate 程序终止的时候执行
	 */

	@Override
	public void onTerminate(){

		// Writes the shared config back before the base implementation runs.
		CommSharedData.Shared().saveConfig();

		super.onTerminate();
	}
}
