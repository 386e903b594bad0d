/*
 * Pairs an endpoint path with a request object and a response object of caller-chosen types, all
 * public fields.
 */
package com.velberix.yixiou.model;

public class baseAPI<REQT, RESPT> {
    public String uri;
    public REQT req;

    public REQT getReq() {
        return req;
    }

    public void setReq(REQT req) {
        this.req = req;
    }

    public RESPT getRsp() {
        return rsp;
    }

    public void setRsp(RESPT rsp) {
        this.rsp = rsp;
    }

    public RESPT rsp;
}
