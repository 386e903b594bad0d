// Stand-in for the WeChat SDK's com.tencent.mm.sdk.constants.ConstantsAPI.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
	int COMMAND_PAY_BY_WX = 5;
}
