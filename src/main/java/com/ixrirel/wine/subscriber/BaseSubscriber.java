/*
 * A base RxJava subscriber that reports failures as messages on a BaseView and passes non-null
 * results to the subclass's handleResult. onError picks a message by exception type. onNext
 * reports a null result as an error instead of passing it on.
 */
package com.ixrirel.wine.subscriber;

import android.text.TextUtils;

import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.NoNetworkException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 订阅者
 *
 * @param <T> 请求得到的实体类
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    private BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    // 开始请求
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onCompleted() {
        LogUtil.log("onCompleted");
    }

    // 错误处理
    @Override
    public void onError(Throwable e) {

        String message;
        // The checks run in order and the first match wins; HttpException, UnknownHostException
        // and ConnectException all get the same network-disconnected message.
        if (e instanceof HttpException || e instanceof UnknownHostException) {
            message = "网络断开,请检查网络!";
        }else if (e instanceof NoNetworkException){
            message = "检测到您未开启网络，请开启网络后重试";
        }else if (e instanceof ConnectException){
            message = "网络断开,请检查网络!";
        }else if (e instanceof SocketTimeoutException){
            message = "网络连接超时!";
        }
        else {
            // Any other exception shows its own message, falling back to a server-error text when
            // that message is null or empty.
            message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = "服务器异常!";
            }
        }

        view.showError(message);

    }

    // 正常请求得到结果
    @Override
    public void onNext(T t) {
        if (t == null) {
            view.showError("请求失败!");
        } else {
            handleResult(t);
        }
    }

    /**
     * 处理结果的抽象函数,具体逻辑让子类自己 实现
     */
    protected abstract void handleResult(T t);
}
