package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.application.APPConstant;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import org.junit.Test;

/** HttpRequest -> Net -> HttpManager -> server: success and the server's error message. */
public class NetTest extends AppTestBase {
    private String success;
    private ErrorData error;

    private final OnFFHResponseListener listener = new OnFFHResponseListener() {
        @Override
        public int onRspSuccess(int requestCode, String resultData) {
            success = resultData;
            return 1;
        }

        @Override
        public int onRspError(int requestCode, ErrorData ed) {
            error = ed;
            return 0;
        }
    };

    @Test
    public void smsCodeSignsInAndWrongCodeReachesOnRspError() {
        String mobile = "13700000001";
        HttpRequest.getObject().addParameter("mobile", mobile).addParameter("type", APPConstant.SMS_TYPE_SIGNIN)
                .URI("sys/sms").Listener(listener).post();
        await(() -> success != null);
        String code = server().smsCode(mobile);
        assertNotNull(code);

        HttpRequest.getObject().addParameter("mobile", mobile).addParameter("code", code.equals("0000") ? "1111" : "0000")
                .addParameter("user_type", 1).URI("user/signin").Listener(listener).post();
        await(() -> error != null);
        assertNotNull(error.getMessage());

        success = null;
        HttpRequest.getObject().addParameter("mobile", mobile).addParameter("code", code)
                .addParameter("user_type", 1).URI("user/signin").Listener(listener).post();
        await(() -> success != null);
        assertNotNull(JSON.parseObject(success).getString("token"));
    }
}
