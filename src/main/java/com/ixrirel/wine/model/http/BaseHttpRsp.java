package com.ixrirel.wine.model.http;

/**
 * Server reply without a payload: {code, msg}; code 0 means success.
 */
public class BaseHttpRsp {
    private int code;
    private String msg;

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
}
