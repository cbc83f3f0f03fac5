/*
 * Callback base whose four hooks are all empty, so a subclass overrides only the ones it needs.
 */
package com.ixrirel.wine.model.http;

public abstract class ResListener {

    public void onStart() {
    }

    public void onSuccess(CommonResponse data) {
    }

    public void onError(CommonResponse data) {
    }

    public void onCompleted() {
    }
}
