/*
 * Parses the server's answer with fastjson and picks a path by channel. An Alipay order string is
 * paid on a new thread, since PayTask waits for the pay flow to finish, while a WeChat request is
 * built from the wxpay object's fields and sent through the app's API. Every outcome reported here
 * is posted to the main thread; a WeChat request that was sent reports nothing from this class.
 */
package com.velberix.yixiou.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.util.Payback;

import java.util.Map;

/**
 * Hands the server's pay answer to Alipay or WeChat and reports back through Payback:
 * 1 = paid, 2 = not paid. A WeChat result itself arrives at wxapi.WXPayEntryActivity.
 */
public class PayTools {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void pay(int channel, String resultData, final Activity activity, final Payback payback) {
        JSONObject answer = null;
        try {
            // Bad JSON leaves answer null, which falls through to the not-paid branch carrying the
            // raw text.
            answer = JSON.parseObject(resultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (answer != null && channel == APPConstant.PAY_CHANNEL_ALIPAY && answer.getString("alipay") != null) {
            final String orderInfo = answer.getString("alipay");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    String status = result == null ? null : result.get("resultStatus");
                    // Only result status 9000 counts as paid; any other status, or no result map,
                    // reports 2 with the status as data.
                    postExec(payback, "9000".equals(status) ? 1 : 2, status);
                }
            }).start();
        } else if (answer != null && channel == APPConstant.PAY_CHANNEL_WXPAY && answer.getJSONObject("wxpay") != null) {
            JSONObject wx = answer.getJSONObject("wxpay");
            PayReq req = new PayReq();
            // Each field is read by its lowercase key in the wxpay object; a missing key leaves
            // that request field null.
            req.appId = wx.getString("appid");
            req.partnerId = wx.getString("partnerid");
            req.prepayId = wx.getString("prepayid");
            req.nonceStr = wx.getString("noncestr");
            req.timeStamp = wx.getString("timestamp");
            req.packageValue = wx.getString("package");
            req.sign = wx.getString("sign");
            // Only a failed send is reported here; the result of a sent request arrives elsewhere.
            if (!MyApplication.getApi().sendReq(req)) {
                postExec(payback, 2, "wxpay request not sent");
            }
        } else {
            // Also reached when the channel matches neither constant or the answer lacks that
            // channel's key.
            postExec(payback, 2, resultData);
        }
    }

    private void postExec(final Payback payback, final int type, final String data) {
        // Posting keeps the callback on the main thread even when the result came from the Alipay
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                payback.postExec(type, data);
            }
        });
    }
}
