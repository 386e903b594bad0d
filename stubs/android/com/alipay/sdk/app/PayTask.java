// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Billing: answers NOT paid (6001) unless a test called setAnswerPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static volatile boolean answerPaid;

	/** Test hook: whether payV2 answers paid ("9000"). */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public PayTask(Activity activity) {
	}

	/**
	 * Returns at once; the SDK call blocks.
	 */
	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", answerPaid ? "9000" : "6001");
		result.put("memo", answerPaid ? "" : "用户中途取消");
		result.put("result", "");
		return result;
	}
}
