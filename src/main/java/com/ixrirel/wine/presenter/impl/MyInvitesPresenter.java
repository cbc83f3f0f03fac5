/*
 * Serves two screens through one MyInvitesView. getInvites sends the Pager object to the server
 * and hands the unwrapped InviteList to showInvites. bindInviteCode posts a single inviteCode
 * field and branches on the response code itself. Both subscriptions are registered with
 * BasePresenter through addSubscription. The presenter keeps no paging state, so the caller owns
 * page numbers and any merging of pages.
 */
package com.ixrirel.wine.presenter.impl;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.bean.InviteList;
import com.ixrirel.wine.model.bean.request.Pager;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.MyInvitesView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Paged invite list and binding an inviter by invite code. The RealmHelper argument is not kept.
 */
public class MyInvitesPresenter extends BasePresenter<MyInvitesView> implements Presenter<MyInvitesView> {

    private RetrofitHelper retrofitHelper;

    public MyInvitesPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void getInvites(Pager pager) {
        // The Pager is sent as is and never advanced here, so the caller must change it between
        // pages.
        addSubscription(retrofitHelper.queryInvitedList(pager)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<InviteList>(view) {
                    @Override
                    protected void handleResult(InviteList result) {
                        view.showInvites(result);
                    }
                })
        );
    }

    public void bindInviteCode(String inviteCode) {
        Map<String, String> params = new HashMap<>();
        // inviteCode is sent as given, with no check for null, empty or format.
        params.put("inviteCode", inviteCode);
        // bindInvite answers a plain CommonResponse; its msg is what the screen toasts.
        addSubscription(retrofitHelper.bindInvite(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<CommonResponse>(view) {
                    @Override
                    protected void handleResult(CommonResponse result) {
                        // On success the server msg, a String, is passed through the Object-typed
                        // onBindSuccess. Any nonzero code instead sends that msg to onError.
                        if (result.getCode() == 0) {
                            view.onBindSuccess(result.getMsg());
                        } else {
                            view.onError(result.getMsg());
                        }
                    }
                })
        );
    }
}
