package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;

/**
 * Invite list (ActMyInvites) and inviter binding (ActBindSup) callbacks. onError comes from
 * BaseActivity.
 */
public interface MyInvitesView extends BaseView {

    default void showInvites(Object object) {
    }

    default void onBindSuccess(Object o) {
    }

    void onError(String message);
}
