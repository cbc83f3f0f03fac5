/*
 * Base presenter that holds the attached view and gathers Rx subscriptions, so one detachView
 * drops the view and cancels them all.
 */
package com.ixrirel.wine.base;

import rx.Subscription;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    //管理订阅
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public BasePresenter() {
    }

    @Override
    public void detachView() {
        this.view = null;
        clearSubscriptions();
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    protected void addSubscription(Subscription subscription) {
        // Created on the first addSubscription.
        if (subscriptions == null)
            subscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(subscription);
    }

    public void clearSubscriptions() {
        // The composite is not reset, so in RxJava 1 any subscription added after this is
        // unsubscribed as soon as it is added.
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}
