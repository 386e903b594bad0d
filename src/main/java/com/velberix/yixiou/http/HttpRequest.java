/*
 * Builds a single request fluently: a relative path or H5 path, a request code, a listener and
 * parameters, then get() or post() works out the full URL and hands everything to Net. Both calls
 * overwrite the uri field with the joined URL. Calling either one twice on the same object would
 * therefore join the base again, so take a fresh object from getObject for each request.
 */
package com.velberix.yixiou.http;

import java.util.ArrayList;
import java.util.List;

import zuo.biao.library.bean.Parameter;
import zuo.biao.library.util.StringUtil;

public class HttpRequest {
    public static String tag = HttpRequest.class.getSimpleName();
    public String uri;
    public String h5URI;
    private int requestCode = 0;
    private List<Parameter> parameterList = new ArrayList<>();
    private OnFFHResponseListener listener;

    public static HttpRequest getObject() {
        return new HttpRequest();
    }

    public HttpRequest URI(String uri) {
        this.uri = uri;
        return this;
    }

    public HttpRequest H5URL(String h5URI) {
        this.h5URI = h5URI;
        return this;
    }


    public HttpRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public HttpRequest Listener(OnFFHResponseListener HttpRequestListener) {
        this.listener = HttpRequestListener;
        return this;
    }

    public static void addExistParameter(List<Parameter> paramList, String key, Object value) {
        if (paramList == null) {
            paramList = new ArrayList<>();
        }
        if (StringUtil.isNotEmpty(key, true) && StringUtil.isNotEmpty(value, true)) {
            paramList.add(new Parameter(key, value));
        }
    }

    /**
     * Pairs rejected by StringUtil.isNotEmpty(..., true), for either key or value, are dropped
     * silently. Such a parameter is left out of the request rather than sent empty.
     */
    public HttpRequest addParameter(String key, Object value) {
        if (StringUtil.isNotEmpty(key, true) && StringUtil.isNotEmpty(value, true)) {
            parameterList.add(new Parameter(key, value));
        }
        return this;
    }

    /**
     * When both are set, h5URI wins and uri is ignored. The result is always true; the outcome
     * arrives only through the listener.
     */
    public boolean get() {
        if (h5URI != null) {
            uri = API.H5_URL + h5URI;
        } else {
            uri = API.API_URI + uri;
        }
        Net.get(parameterList, uri, requestCode, listener);
        return true;
    }

    /**
     * Follows the same URL rules as get(), but sends through Net.post with the same parameter
     * list.
     */
    public boolean post() {
        if (h5URI != null) {
            uri = API.H5_URL + h5URI;
        } else {
            uri = API.API_URI + uri;

        }
        Net.post(parameterList, uri, requestCode, listener);
        return true;
    }
}
