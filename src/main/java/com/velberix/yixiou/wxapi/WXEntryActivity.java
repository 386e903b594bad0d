package com.velberix.yixiou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 友盟分享WX登陆的回调
 */
public class WXEntryActivity extends WXCallbackActivity {
	
}
