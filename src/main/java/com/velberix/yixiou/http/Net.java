/*
 * Wraps HttpManager's callbacks and turns each reply into one call on OnFFHResponseListener.
 * Status 200 passes the raw body to onRspSuccess. Any other status turns the body into ErrorData,
 * falling back to a generated message, and a "token失效" message first switches MyApplication to
 * logged-out and to-login. A transport exception is printed and reported as a fixed no-network
 * ErrorData. With a null listener the reply is dropped completely, token check included, since all
 * handling sits inside the listener check.
 */
package com.velberix.yixiou.http;

import com.alibaba.fastjson.JSON;
import com.velberix.yixiou.application.MyApplication;
import com.velberix.yixiou.model.ErrorData;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.bean.Parameter;
import zuo.biao.library.manager.HttpManager;
import zuo.biao.library.util.StringUtil;

public class Net {
    public static String tag = Net.class.getSimpleName();

    /**
     * Sends the parameters as a POST to the already-complete uri. The requestCode given back to
     * the listener is the one HttpManager reports to the callback.
     */
    public static void post(List<Parameter> parameterList, String uri, final int requestCode, final OnFFHResponseListener listener) {
        HttpManager.getInstance().post(parameterList, uri, requestCode, new HttpManager.OnHttpResponseListener() {

            @Override
            public void onHttpRequestSuccess(int requestCode, int resultCode,
                                             String resultData) {
                if (listener != null) {
                    // Only exactly 200 counts as success. A 201 or 204 takes the error branch, and
                    // its body is parsed as ErrorData.
                    if (resultCode == 200) {
                        if (listener.onRspSuccess(requestCode, resultData) == 0) {
                        }
                    } else {
                        // errorData never returns null, so the check below always passes. A body
                        // that parses yet has no message still reaches onRspError, with a null
                        // message, and skips the token check.
                        ErrorData ed = errorData(resultData, resultCode);
                        if (ed != null) {
                            // 登录失效时标记需要重新登录
                            if (StringUtil.isNotEmpty(ed.getMessage(), true) && ed.getMessage().equals("token失效")){
                                // Both flags change before onRspError runs, so the listener
                                // already sees the logged-out state when it handles the error.
                                MyApplication.setIsLogin(false);
                                MyApplication.setToLogin(true);
                            }
                            // The int returned by the listener is not used, so its value has no
                            // effect on Net.
                            if (listener.onRspError(requestCode, ed) == 0) {
                            }

                        }

                    }
                }
            }

            @Override
            public void onHttpRequestError(int requestCode, Exception exception) {
                if (listener != null) {
                    // Network failures never reach the token check. The listener only gets the
                    // fixed message, and the exception's detail goes to the stack trace.
                    exception.printStackTrace();
                    listener.onRspError(requestCode, message("网络信号差或者没有网络"));
                }
            }
        });
    }

    /**
     * Handles replies exactly as post does; it differs only in asking HttpManager for a GET.
     */
    public static void get(List<Parameter> parameterList, String uri, final int requestCode, final OnFFHResponseListener listener) {
        HttpManager.getInstance().get(parameterList, uri, requestCode,
                new HttpManager.OnHttpResponseListener() {

                    @Override
                    public void onHttpRequestSuccess(int requestCode, int resultCode,
                                                     String resultData) {
                        if (listener != null) {
                            if (resultCode == 200) {
                                if (listener.onRspSuccess(requestCode, resultData) == 0) {
                                }
                            } else {
                                ErrorData ed = errorData(resultData, resultCode);
                                if (ed != null) {
                                    // 登录失效时标记需要重新登录
                                    if (StringUtil.isNotEmpty(ed.getMessage(), true) && ed.getMessage().equals("token失效")) {
                                        MyApplication.setIsLogin(false);
                                        MyApplication.setToLogin(true);
                                    }
                                    if (listener.onRspError(requestCode, ed) == 0) {
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onHttpRequestError(int requestCode, Exception exception) {
                        if (listener != null) {
                            exception.printStackTrace();
                            listener.onRspError(requestCode, message("网络信号差或者没有网络"));
                        }
                    }
                });
    }

    /** The error reply's body; one that is no error message (a gateway page) still reports the failure. */
    private static ErrorData errorData(String resultData, int resultCode) {
        ErrorData ed = null;
        try {
            // fastjson throws on a body that is not JSON, such as an HTML gateway page. That case
            // and a null result both take the fallback.
            ed = JSON.parseObject(resultData, ErrorData.class);
        } catch (Exception e) {
            // not JSON: reported below
        }
        // Example: status 502 with an HTML body produces an ErrorData whose message is
        // "请求失败(502)".
        return ed != null ? ed : message("请求失败(" + resultCode + ")");
    }

    /**
     * Builds an ErrorData with only its message set; every other field keeps the default from its
     * no-argument constructor.
     */
    private static ErrorData message(String text) {
        ErrorData ed = new ErrorData();
        ed.setMessage(text);
        return ed;
    }

    public static void addExistParameter(List<Parameter> paramList, String key, Object value) {
        if (paramList == null) {
            paramList = new ArrayList<>();
        }
        if (StringUtil.isNotEmpty(key, true) && StringUtil.isNotEmpty(value, true)) {
            paramList.add(new Parameter(key, value));
        }
    }
}
