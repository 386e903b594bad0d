/*
 * Receives Net's results per requestCode: the raw body on HTTP 200, otherwise ErrorData.
 */
package com.velberix.yixiou.http;

import com.velberix.yixiou.model.ErrorData;

public interface OnFFHResponseListener {
    int onRspSuccess(int requestCode, String resultData);

    int onRspError(int requestCode, ErrorData ed);

}
