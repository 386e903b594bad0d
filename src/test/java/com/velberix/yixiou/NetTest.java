/*
 * Sends requests through HttpRequest and Net and checks which listener callback fires: success
 * with the raw body, or error with an ErrorData message. The listener stores each result in a
 * field that the tests poll with await and clear between requests. Failures are produced with a
 * port nothing listens on and a local HttpServer that answers 502 with an HTML page.
 */
package com.velberix.yixiou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.application.APPConstant;
import com.sun.net.httpserver.HttpServer;
import com.velberix.yixiou.http.HttpRequest;
import com.velberix.yixiou.http.Net;
import com.velberix.yixiou.http.OnFFHResponseListener;
import com.velberix.yixiou.model.ErrorData;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;

/** HttpRequest -> Net -> HttpManager -> server: success, the server's error message and failed requests. */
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
        // The sms request must succeed before the code can be read from the server.
        await(() -> success != null);
        String code = server().smsCode(mobile);
        assertNotNull(code);

        // 1111 when the real code is 0000, otherwise 0000, so this sign-in always carries a wrong
        // code.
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

    @Test
    public void noAnswerAndGatewayPageReachOnRspError() throws Exception {
        int closed;
        // Binding port 0 picks a free port; closing the socket leaves nothing listening there, so
        // the post cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Net.post(new ArrayList<>(), "http://localhost:" + closed + "/api.php/user/signin", 0, listener);
        await(() -> error != null);
        assertEquals("网络信号差或者没有网络", error.getMessage());

        // Every path answers 502 with an HTML body; the expected message carries the status code,
        // not the page text.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
        });
        gateway.start();
        try {
            error = null;
            Net.get(new ArrayList<>(), "http://localhost:" + gateway.getAddress().getPort() + "/api.php/sys/info", 0, listener);
            await(() -> error != null);
            assertEquals("请求失败(502)", error.getMessage());
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            gateway.stop(0);
        }
    }
}
