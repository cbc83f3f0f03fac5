/*
 * onSuccess is overloaded three ways (no argument, Object and CommonResponse), so an override only
 * runs if it matches the overload the caller invokes.
 */
package com.ixrirel.wine.model.http;

/**
 * des: 常用的回调，只需要实现自己感兴趣的方法即可
 */

public abstract class ResponseListener {

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onSuccess(Object datas) {
    }

    public void onFaild(CommonResponse errorData) {
    }

    public void onSuccess(CommonResponse data) {
    }
}
