// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	/** Sends req to WeChat; its answer comes back to the app's wxapi activity. */
	boolean sendReq(BaseReq req);

	/** Reads an answer from intent and hands it to handler; false when intent carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
