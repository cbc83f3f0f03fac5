/*
 * A subscriber for responses that carry only a result code: code 0 calls onSuccess, and any other
 * code calls onFailure with the code and message.
 */
package com.ixrirel.wine.subscriber;

import android.text.TextUtils;

import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.http.BaseHttpRsp;

public abstract class CodeSubscriber extends BaseSubscriber<BaseHttpRsp> {
    private BaseView view;

    public CodeSubscriber(BaseView view) {
        super(view);
        this.view = view;
    }


    @Override
    protected void handleResult(BaseHttpRsp rsp) {
        if (rsp.getCode() == 0) {
            onSuccess();
        } else {
            int code = rsp.getCode();
            String message = rsp.getMsg();
            // Example: code 1 with an empty msg calls onFailure(1, "请求失败").
            onFailure(code, TextUtils.isEmpty(message) ? "请求失败" : message);
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFailure(int code, String message);
}
