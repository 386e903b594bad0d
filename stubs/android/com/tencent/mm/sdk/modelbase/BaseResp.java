// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp: WeChat's answer (errCode 0 ok, -1 error, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;
	public String errStr;
	public String transaction;
	public String openId;

	public abstract int getType();
}
