// Stand-in for the Umeng SDK's com.umeng.socialize.ShareAction: sharing is a service not rebuilt; no platform app is on this device, so share() reports an error.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
	private SHARE_MEDIA platform;
	private UMShareListener listener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withMedia(UMWeb web) {
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public void share() {
		if (listener != null) {
			listener.onError(platform, new Throwable(platform + " is not available on this device"));
		}
	}
}
