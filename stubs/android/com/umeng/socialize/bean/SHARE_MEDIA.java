// Stand-in for the Umeng SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share platforms that MyApplication configures.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
