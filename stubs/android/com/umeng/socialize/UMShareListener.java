// Stand-in for the Umeng SDK's com.umeng.socialize.UMShareListener: the outcome of a share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
	void onError(SHARE_MEDIA platform, Throwable t);
}
