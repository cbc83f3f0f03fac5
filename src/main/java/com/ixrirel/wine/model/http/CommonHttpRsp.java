package com.ixrirel.wine.model.http;

/**
 * Server reply {code, msg, data} with a typed payload; RxSchedulers.handleResult unwraps it.
 */
public class CommonHttpRsp<T> extends BaseHttpRsp {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
