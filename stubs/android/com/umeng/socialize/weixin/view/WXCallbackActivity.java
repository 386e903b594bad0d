// Stand-in for the Umeng SDK's com.umeng.socialize.weixin.view.WXCallbackActivity: WeChat login/share callback, not rebuilt; closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
