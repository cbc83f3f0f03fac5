package com.ixrirel.wine.model.http;

/**
 * Plain server reply {code, msg, data}; code 0 means success. Also built by hand as a JS bridge reply.
 */
public class CommonResponse {
    private int code;
    private String msg;
    private Object data;

    public CommonResponse() {
    }

    public CommonResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
