/*
 * Fetches two independent server payloads and pushes them to an InviteView. Each request unwraps
 * its envelope through RxSchedulers.handleResult and registers its subscription with BasePresenter
 * through addSubscription. getUserInfo and loadUserInfo send the same request, while loadTask
 * delivers a TaskMol. Because showData can receive either a UserInfo or a TaskMol, a view that
 * implements showData must check the type it gets.
 */
package com.ixrirel.wine.presenter.impl;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.bean.TaskMol;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.InviteView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

/**
 * Loads the user info (invite code, inviter) and the wine task. The RealmHelper argument is not
 * kept.
 */
public class InvitePresenter extends BasePresenter<InviteView> implements Presenter<InviteView> {

    private RetrofitHelper retrofitHelper;

    public InvitePresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void getUserInfo() {
        addSubscription(retrofitHelper.myInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<UserInfo>(view) {
                    @Override
                    protected void handleResult(UserInfo result) {
                        // Each screen implements one of the two; the other is a no-op.
                        view.showUserInfo(result);
                        view.showData(result);
                    }
                })
        );
    }

    public void loadUserInfo() {
        // Plain alias; each call starts a further independent request, and nothing here merges or
        // cancels earlier ones.
        getUserInfo();
    }

    public void loadTask() {
        addSubscription(retrofitHelper.wineTaskGet()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<TaskMol>(view) {
                    @Override
                    protected void handleResult(TaskMol result) {
                        // Goes only to showData, so a screen that implements only showUserInfo
                        // never sees the task.
                        view.showData(result);
                    }
                })
        );
    }
}
