// Stand-in for the Umeng SDK's com.umeng.socialize.UMShareAPI: sharing is a service not rebuilt.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
	private static UMShareAPI instance;

	private UMShareAPI() {
	}

	public static synchronized UMShareAPI get(Context context) {
		if (instance == null) {
			instance = new UMShareAPI();
		}
		return instance;
	}
}
