package com.ixrirel.wine.model.http;

/**
 * Plain server reply {code, msg, data}; code 0 means success. Also built by hand as a JS bridge reply.
 */
public class CommonResponse extends CommonHttpRsp<Object> {

    public CommonResponse() {
    }

    public CommonResponse(int code, String msg) {
        setCode(code);
        setMsg(msg);
    }
}
